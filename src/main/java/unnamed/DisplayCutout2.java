/*
 * Wraps a platform DisplayCutout so that wrappers compare and hash by the cutout they hold.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/**
 * A display cutout as {@link InsetsCompat#getDisplayCutout()} hands it out: a wrapper of the
 * platform cutout.
 */
public final class DisplayCutout2 {
    public DisplayCutout platformCutout;

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when both cutouts are null or the two platform cutouts are equal.
        return other instanceof DisplayCutout2 && Objects.equals(platformCutout, ((DisplayCutout2) other).platformCutout);
    }

    @Override
    public int hashCode() {
        // A null cutout hashes to 0, which agrees with equals treating two null cutouts as equal.
        return platformCutout == null ? 0 : platformCutout.hashCode();
    }
}
