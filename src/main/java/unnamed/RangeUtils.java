/*
 * Thin static wrappers over Kotlin's range functions.
 */
package unnamed;

/**
 * Shared holder of Kotlin range helpers.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** start until end (end exclusive); empty when end is not above start. */
    public static SliderRange until(int start, int end) {
        // Guards the end - 1 below: at Integer.MIN_VALUE it would overflow to MAX_VALUE, so the
        // shared default range is returned instead.
        if (end <= Integer.MIN_VALUE) {
            return SliderRange.DEFAULT;
        }
        // The range's last value is inclusive, so end is lowered by one: until(2, 5) gives 2..4
        // with step 1.
        return new SliderRange(start, end - 1, 1);
    }

    /** The value held to min..max. */
    public static int coerceInInt(int value, int min, int max) {
        // Kotlin's coerceIn throws IllegalArgumentException when min is above max; the same holds
        // for all three overloads.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** The value held to min..max. */
    public static float coerceInFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** The value held to min..max. */
    public static long coerceIn(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
