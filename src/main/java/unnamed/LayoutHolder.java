package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

/**
 * Mutable box for a single TextLayoutResult. layout stays null until assigned.
 */
public final class LayoutHolder {
    public TextLayoutResult layout;
}
