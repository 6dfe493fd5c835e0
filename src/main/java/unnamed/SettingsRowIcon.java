/*
 * Wraps one ImageVector so a settings row can take its icon as a single value, fixed once
 * constructed.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** An icon of the settings rows: the vector it draws. */
public final class SettingsRowIcon {
    public final ImageVector vector;

    public SettingsRowIcon(ImageVector vector) {
        this.vector = vector;
    }
}
