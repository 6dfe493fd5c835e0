/*
 * Static forwarders over Compose's packed Constraints: pack and constrain build them, and the
 * other three go through ComposeInterop.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Shared holder: Compose Constraints helpers on packed constraints.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) with the defaults whose mask bits are set. */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        int infinity = androidx.compose.ui.unit.Constraints.Infinity;
        // Each mask bit swaps one argument for its default: bit 1 sets minWidth to 0, bit 2
        // maxWidth to Infinity, bit 4 minHeight to 0, and bit 8 maxHeight to Infinity. For
        // example, mask 10 gives Constraints(minWidth, Infinity, minHeight, Infinity).
        return ConstraintsKt.Constraints((defaultsMask & 1) != 0 ? 0 : minWidth, (defaultsMask & 2) != 0 ? infinity : maxWidth,
                (defaultsMask & 4) != 0 ? 0 : minHeight, (defaultsMask & 8) != 0 ? infinity : maxHeight);
    }

    public static long constrain(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long offset(long constraints, int horizontal, int vertical) {
        return ComposeInterop.offset(constraints, horizontal, vertical);
    }

    public static int constrainWidth(long constraints, int width) {
        return ComposeInterop.constrainWidth(constraints, width);
    }

    public static int constrainHeight(long constraints, int height) {
        return ComposeInterop.constrainHeight(constraints, height);
    }
}
