/*
 * Reads the minimum and maximum width and height out of packed Compose Constraints by handing each
 * call to the ComposeInterop functions, which rebuild the value class from the long.
 */
package unnamed;

/**
 * Shared holder: the bounds of packed Compose Constraints.
 */
public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    public static int minWidth(long constraints) {
        return ComposeInterop.minWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return ComposeInterop.maxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return ComposeInterop.minHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return ComposeInterop.maxHeight(constraints);
    }
}
