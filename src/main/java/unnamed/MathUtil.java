/*
 * Forwards clamp to MathUtils.clamp and asResult to MathUtils.createFailure, so both class names
 * give the same results; the private constructor leaves only the static methods.
 */
package unnamed;

/** Alias of MathUtils for the callers that name it MathUtil. */
public final class MathUtil {
    private MathUtil() {
    }

    /** value clamped into [min, max]. */
    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    /** Wraps a throwable as a failed result (see MathUtils.createFailure). */
    public static Object asResult(Throwable error) {
        return MathUtils.createFailure(error);
    }
}
