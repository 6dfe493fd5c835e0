/*
 * Renders an advanced-settings section as one composable body. It shows two toggle rows, for
 * hiding the launcher icon and hiding from recents, followed by export and import config buttons.
 * The caller fills the five public fields before invoke, and invoke copies them into locals so
 * each cached action wraps the values of this pass. Each click handler is kept in a composer slot
 * that L reads and g0 writes, and it is rebuilt only when its key changes or the slot is still
 * empty.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class AdvancedSettingsContent implements ComposableBodyFunction {
    public boolean hideLauncherIcon;
    public SettingsAutoSaver hideLauncherIconState;
    public boolean hideFromRecents;
    public ActivityResultLauncher exportConfigAction;
    public ActivityResultLauncher importConfigAction;

    @Override
    public final Object invoke(Object receiver, Object arg2) {
        final boolean captureHideLauncherIcon = this.hideLauncherIcon;
        final SettingsAutoSaver captureHideLauncherIconState = this.hideLauncherIconState;
        final boolean captureHideFromRecents = this.hideFromRecents;
        final ActivityResultLauncher captureExportConfig = this.exportConfigAction;
        final ActivityResultLauncher captureImportConfig = this.importConfigAction;
        ComposerHandle composer = (ComposerHandle) receiver;
        // Only the low two bits of the change flag matter. When O rejects them, the whole body is
        // skipped and R is called instead, so no label, row or button is emitted on that pass.
        int intValue = ((Integer) arg2).intValue() & 3;
        if (composer.O(intValue & 1, intValue != 2)) {
            // The cached action is rebuilt only when h reports a changed state or the slot still
            // holds EmptySlotHolder.a. g0 stores it for later passes.
            boolean shouldRecompute = composer.h(captureHideLauncherIconState);
            Object computedValue = composer.L();
            if (shouldRecompute || computedValue == EmptySlotHolder.a) {
                ValueChangeAction launcherAction = new ValueChangeAction(10);
                computedValue = launcherAction;
                launcherAction.saver = captureHideLauncherIconState;
                // The fence orders the write of the saver field before the action becomes
                // reachable through the slot written by g0.
                VarHandle.storeStoreFence();
                composer.g0(computedValue);
            }
            String hideLauncherText = StringResourceHelpers.stringResource(R.string.setting_hide_launcher_icon, composer);
            // The row takes the current flag value as its checked state and the cached action as
            // its change handler. Both rows pass false and two nulls in the same positions.
            ItemRenderer.j(
                    captureHideLauncherIcon,
                    (AnimationParams) computedValue,
                    hideLauncherText,
                    null, null,
                    false, composer,
                    0, 0, 0x3FF8);

            // The recents action is keyed on the same saver as the launcher action and wraps that
            // same saver, so a new saver rebuilds both. Kind 11 separates it from the launcher
            // action's kind 10.
            boolean recomputeRecents = composer.h(captureHideLauncherIconState);
            Object computedRecents = composer.L();
            if (recomputeRecents || computedRecents == EmptySlotHolder.a) {
                ValueChangeAction recentsAction = new ValueChangeAction(11);
                computedRecents = recentsAction;
                recentsAction.saver = captureHideLauncherIconState;
                VarHandle.storeStoreFence();
                composer.g0(computedRecents);
            }
            String recentsText = StringResourceHelpers.stringResource(R.string.setting_hide_from_recents, composer);
            ItemRenderer.j(
                    captureHideFromRecents,
                    (AnimationParams) computedRecents,
                    recentsText,
                    null, null,
                    false, composer,
                    0, 0, 0x3FF8);

            String exportText = StringResourceHelpers.stringResource(R.string.action_export_config, composer);
            // Here the key is the launcher itself, so a new export launcher replaces only this
            // cached action and leaves the toggle actions in place.
            boolean recomputeExport = composer.h(captureExportConfig);
            Object computedExport = composer.L();
            if (recomputeExport || computedExport == EmptySlotHolder.a) {
                // Kind 0 builds the export action and kind 1 below builds the import action. Each
                // wraps its own ActivityResultLauncher.
                ConfigBackupAction exportAction = new ConfigBackupAction(0);
                computedExport = exportAction;
                exportAction.handler = captureExportConfig;
                VarHandle.storeStoreFence();
                composer.g0(computedExport);
            }
            ActionButton.a(
                    exportText,
                    null, null, null,
                    (AnimationEndListener) computedExport,
                    false, composer,
                    0, 0xDFE);

            String importText = StringResourceHelpers.stringResource(R.string.action_import_config, composer);
            boolean recomputeImport = composer.h(captureImportConfig);
            Object computedImport = composer.L();
            if (recomputeImport || computedImport == EmptySlotHolder.a) {
                ConfigBackupAction importAction = new ConfigBackupAction(1);
                computedImport = importAction;
                importAction.handler = captureImportConfig;
                VarHandle.storeStoreFence();
                composer.g0(computedImport);
            }
            // Import mirrors export with its own launcher key and kind 1, so each button's action
            // stays bound to its own launcher.
            ActionButton.a(
                    importText,
                    null, null, null,
                    (AnimationEndListener) computedImport,
                    false, composer,
                    0, 0xDFE);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
