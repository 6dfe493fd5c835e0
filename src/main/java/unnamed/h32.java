package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class h32 {
    private h32() {
    }

    /** Whether two packed text ranges are equal (Compose's TextRange.equals). */
    public static boolean c(long a, long b) {
        return a == b;
    }
}
