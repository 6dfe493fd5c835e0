/*
 * rangesEqual compares the packed longs directly, so two ranges are equal only when both start and
 * end match.
 */
package unnamed;

/** Helpers over packed text ranges. */
public final class TextRangeHelpers {
    private TextRangeHelpers() {
    }

    /** Whether two packed text ranges are equal (Compose's TextRange.equals). */
    public static boolean rangesEqual(long a, long b) {
        return a == b;
    }
}
