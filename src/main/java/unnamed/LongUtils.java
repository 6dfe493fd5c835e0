/*
 * Static helpers on long values: a linger countdown, plus pointer-id equality and text.
 */
package unnamed;

/** Shared holder: time arithmetic on longs. */
public final class LongUtils {
    private LongUtils() {
    }

    /**
     * How long, from now, until a linger of lingerMs that started at startMs is over: null when it
     * is over (or has no start time), Long.MAX_VALUE when it never ends (a negative linger, "no
     * time limit"). Example: start 1000, linger 5000, now 4000 gives 2000.
     */
    public static Long remainingDelay(long startMs, long lingerMs, long nowMs) {
        // The negative check runs first, so an endless linger wins even when startMs is 0 or
        // negative.
        if (lingerMs < 0L) {
            return Long.MAX_VALUE;
        }
        if (startMs <= 0L) {
            return null;
        }
        // Example: start 1000, linger 5000 and now 7000 give -1000, which is returned as null
        // because the linger has passed.
        long remaining = startMs + lingerMs - nowMs;
        return remaining <= 0L ? null : remaining;
    }

    /** Compose's PointerId equality: the packed ids are equal. */
    public static boolean longEquals(long a, long b) {
        return a == b;
    }

    /** Compose's PointerId text, e.g. "PointerId(value=3)". */
    public static String idToString(long id) {
        return PointerTypes.idToString(id);
    }
}
