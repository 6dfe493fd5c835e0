package unnamed;

import com.eza.hyperglow.ui.panel.PanelIcons;

/** Icons of the settings rows called under this name (several helpers may add members here). */
public final class v4 {
    private v4() {
    }

    /** The restart icon of the "restart SystemUI" row. */
    public static final hq j = new hq(PanelIcons.restart);

    /** Whether a Boolean state is on (the draft screen's "upload running"). */
    public static boolean N(n31 state) {
        return Boolean.TRUE.equals(state.getValue());
    }

    /** The draft's device row: phone, ROM and app version. */
    public static void K(kg0 report, md0 composer, int changed) {
        DiagnosticDraft.DeviceInfo device = report.device;
        String title = (device.manufacturer + " " + device.model).trim();
        String summary = device.romVersion + " \u00b7 HyperGlow " + device.hyperGlowVersion + " (" + device.versionCode + ")";
        hyperwidgets.Widgets.BasicComponent(title, summary, null, false, null, true, composer.composer, 0);
    }

    /** The draft's header row: report id, category and description. */
    public static void D(DiagnosticsState state, md0 composer, int changed) {
        DiagnosticDraft draft = state.draft;
        hyperwidgets.Widgets.BasicComponent(draft.reportId, draft.category + " \u00b7 " + draft.description, null,
                false, null, true, composer.composer, 0);
    }

    /** Modifier.clip(shape). */
    public static k11 c0(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return new k11(androidx.compose.ui.draw.ClipKt.clip(modifier, shape));
    }
}
