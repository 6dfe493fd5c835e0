package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eza.hyperglow.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

/**
 * Composes two toggle rows, hide launcher icon and hide from recents, followed by export and
 * import buttons.
 */
public final class AdvancedSettingsContent implements uc0 {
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
        Composer composer = (Composer) receiver;
        // Only the low two flag bits matter. When O returns false, the whole pass is skipped with
        // R.
        int intValue = ((Integer) arg2).intValue() & 3;
        if (composer.shouldExecute(intValue != 2, intValue & 1)) {
            // The cached action is rebuilt only when h reports a changed state or the slot still
            // holds ComposeHelpers.emptyMarker. g0 stores it for later passes.
            boolean shouldRecompute = composer.changed(captureHideLauncherIconState);
            Object computedValue = composer.rememberedValue();
            if (shouldRecompute || computedValue == ComposeHelpers.emptyMarker) {
                ValueChangeAction launcherAction = new ValueChangeAction(10);
                computedValue = launcherAction;
                launcherAction.saver = captureHideLauncherIconState;
                // The fence publishes the field store before the action is cached.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(computedValue);
            }
            String hideLauncherText = StringResources_androidKt.stringResource(R.string.setting_hide_launcher_icon, composer, 0);
            ItemRenderer.j(
                    captureHideLauncherIcon,
                    (AnimationParams) computedValue,
                    hideLauncherText,
                    null, null,
                    false, composer,
                    0, 0, 0x3FF8);

            // The recents action is also keyed on and holds hideLauncherIconState. Only its kind,
            // 11 against 10, tells the two apart.
            boolean recomputeRecents = composer.changed(captureHideLauncherIconState);
            Object computedRecents = composer.rememberedValue();
            if (recomputeRecents || computedRecents == ComposeHelpers.emptyMarker) {
                ValueChangeAction recentsAction = new ValueChangeAction(11);
                computedRecents = recentsAction;
                recentsAction.saver = captureHideLauncherIconState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(computedRecents);
            }
            String recentsText = StringResources_androidKt.stringResource(R.string.setting_hide_from_recents, composer, 0);
            ItemRenderer.j(
                    captureHideFromRecents,
                    (AnimationParams) computedRecents,
                    recentsText,
                    null, null,
                    false, composer,
                    0, 0, 0x3FF8);

            String exportText = StringResources_androidKt.stringResource(R.string.action_export_config, composer, 0);
            boolean recomputeExport = composer.changed(captureExportConfig);
            Object computedExport = composer.rememberedValue();
            if (recomputeExport || computedExport == ComposeHelpers.emptyMarker) {
                // Kind 0 builds the export action and kind 1 below builds the import action. Each
                // wraps its own ActivityResultLauncher.
                ConfigBackupAction exportAction = new ConfigBackupAction(0);
                computedExport = exportAction;
                exportAction.handler = captureExportConfig;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(computedExport);
            }
            ActionButton.show(
                    exportText,
                    null, null, null,
                    (AnimationEndListener) computedExport,
                    false, composer,
                    0, 0xDFE);

            String importText = StringResources_androidKt.stringResource(R.string.action_import_config, composer, 0);
            boolean recomputeImport = composer.changed(captureImportConfig);
            Object computedImport = composer.rememberedValue();
            if (recomputeImport || computedImport == ComposeHelpers.emptyMarker) {
                ConfigBackupAction importAction = new ConfigBackupAction(1);
                computedImport = importAction;
                importAction.handler = captureImportConfig;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(computedImport);
            }
            ActionButton.show(
                    importText,
                    null, null, null,
                    (AnimationEndListener) computedImport,
                    false, composer,
                    0, 0xDFE);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
