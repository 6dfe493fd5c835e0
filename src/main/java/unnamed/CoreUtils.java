/*
 * Static Java entry points to Kotlin stdlib functions; each calls the stdlib directly, so its
 * behaviour matches Kotlin code exactly.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Shared holder of Kotlin stdlib helpers.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Kotlin's Char.isWhitespace. */
    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }

    /** A read-only list of the one element. */
    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** Rounds half up to the nearest int, as Kotlin's roundToInt. */
    public static int roundToInt(float value) {
        // Throws IllegalArgumentException for NaN; values beyond the int range clamp to
        // Int.MAX_VALUE or Int.MIN_VALUE.
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** The valid indices of the collection, 0..size-1. */
    public static SliderRange indices(Collection collection) {
        // An empty collection gives first 0 and last -1, while three elements give 0 to 2 in steps
        // of 1.
        return new SliderRange(0, collection.size() - 1, 1);
    }

    /** Throws the ArithmeticException Kotlin raises when an element index overflows. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** kotlin.ResultKt.throwOnFailure: rethrows the exception a resumed coroutine was handed. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Throws the exception Kotlin raises when no branch of an exhaustive when matches. */
    public static void throwNoWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** Kotlin's Long.coerceIn(min, max). */
    public static long coerceIn(long value, long min, long max) {
        // Throws IllegalArgumentException when min is greater than max; e.g. 15 in 0..10 gives 10.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
