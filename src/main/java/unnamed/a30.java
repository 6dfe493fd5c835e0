package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class a30 {
    private a30() {
    }

    /** Kotlin's coerceIn for floats. */
    public static float q(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's coerceIn for longs. */
    public static long t(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's coerceIn for ints. */
    public static int r(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's createFailure: the failed result of a call that threw (see kj1). */
    public static Object w(Throwable exception) {
        return new kj1(exception);
    }
}
