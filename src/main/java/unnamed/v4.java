package unnamed;

import com.eza.hyperglow.ui.panel.PanelIcons;

/** Icons of the settings rows called under this name (several helpers may add members here). */
public final class v4 {
    private v4() {
    }

    /** The restart icon of the "restart SystemUI" row. */
    public static final hq j = new hq(PanelIcons.restart);
}
