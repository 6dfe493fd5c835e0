/*
 * Static helpers for the diagnostics and settings screens. The row helpers build a title and
 * summary string from report data and hand them to the widget library's BasicComponent through the
 * composer handle. isOn reads a state handle as a flag, and clip wraps Modifier.clip in a
 * ModifierHandle.
 */
package unnamed;

import com.eza.hyperglow.ui.panel.PanelIcons;

/** Icons of the settings rows. */
public final class SettingsUiHelpers {
    private SettingsUiHelpers() {
    }

    /** The restart icon of the "restart SystemUI" row. */
    public static final SettingsRowIcon restartIcon = new SettingsRowIcon(PanelIcons.restart);

    /** Whether a Boolean state is on (the draft screen's "upload running"). */
    public static boolean isOn(ComposeStateHandle state) {
        // Boolean.TRUE.equals is false for null or any non-Boolean value, so an unset state reads
        // as off.
        return Boolean.TRUE.equals(state.getValue());
    }

    /** The draft's device row: phone, ROM and app version. */
    public static void deviceRow(DraftDeviceSummary report, ComposerHandle composer, int changed) {
        DiagnosticDraft.DeviceInfo device = report.device;
        // trim drops the space left over when the manufacturer or model is empty, so an empty
        // manufacturer and model "X" give "X".
        String title = (device.manufacturer + " " + device.model).trim();
        String summary = device.romVersion + " \u00b7 HyperGlow " + device.hyperGlowVersion + " (" + device.versionCode + ")";
        hyperwidgets.Widgets.BasicComponent(title, summary, null, false, null, true, composer.composer, 0);
    }

    /** The draft's header row: report id, category and description. */
    public static void draftHeaderRow(DiagnosticsState state, ComposerHandle composer, int changed) {
        DiagnosticDraft draft = state.draft;
        // The summary joins category and description with a middle dot.
        hyperwidgets.Widgets.BasicComponent(draft.reportId, draft.category + " \u00b7 " + draft.description, null,
                false, null, true, composer.composer, 0);
    }

    /** Modifier.clip(shape). */
    public static ModifierHandle clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return new ModifierHandle(androidx.compose.ui.draw.ClipKt.clip(modifier, shape));
    }
}
