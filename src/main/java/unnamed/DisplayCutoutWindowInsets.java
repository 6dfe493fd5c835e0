/*
 * Answers display-cutout queries from the platform WindowInsets held in platformInsets. Consuming
 * the cutout yields a fresh WindowInsetsCompat built from the platform's result.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public abstract class DisplayCutoutWindowInsets extends WindowInsetsImpl {
    public DisplayCutoutWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        return WindowInsetsCompat.fromWindowInsets(null, platformInsets.consumeDisplayCutout());
    }

    @Override
    public DisplayCutout2 getDisplayCutout() {
        DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        // A new wrapper is made on each call around the platform cutout; null means the insets
        // carry no cutout.
        DisplayCutout2 cutout = new DisplayCutout2();
        cutout.platformCutout = displayCutout;
        return cutout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        DisplayCutoutWindowInsets that = (DisplayCutoutWindowInsets) other;
        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(null, null)
                && WindowInsetsCompatEquality.stateEquals(insetsState, that.insetsState);
    }

    /**
     * Hashes only platformInsets, which equals also requires to match, so equal objects hash
     * alike.
     */
    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
