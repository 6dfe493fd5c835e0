package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers called under this name from many files (several helpers add members here).
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- equality and comparison (data classes' equals and compareTo) ----

    /** Null-safe equality: both null, or a.equals(b). */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean equalsSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean equalsNullSafe(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean objectsEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Same as {@link #areEqual(Object, Object)}. */
    public static boolean k(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** Negative, zero or positive as a is below, equal to or above b. */
    public static int compare(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** Same as {@link #compare(int, int)}. */
    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** The CAM16 matrix from CIE XYZ to cone responses (CAT16), as CamViewingConditions reads it. */
    public static final double[][] CONVERSION_MATRIX = {
            {0.401288, 0.650173, -0.051461},
            {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127}};
}
