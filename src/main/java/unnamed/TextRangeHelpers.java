package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class TextRangeHelpers {
    private TextRangeHelpers() {
    }

    /** Whether two packed text ranges are equal (Compose's TextRange.equals). */
    public static boolean rangesEqual(long a, long b) {
        return a == b;
    }
}
