package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** An icon of the settings rows: the vector it draws. */
public final class hq {
    public final ImageVector vector;

    public hq(ImageVector vector) {
        this.vector = vector;
    }
}
