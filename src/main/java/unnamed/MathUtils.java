package unnamed;

import android.util.Log;

/**
 * Shared holder of small helpers that many files call under this name. Append members only.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Reports a failure that the caller goes past (logged, not thrown); returns it as a failed Result. */
    public static Object reportError(Throwable error) {
        Log.w("HyperGlow", "Ignored failure", error);
        return kotlin.ResultKt.createFailure(error);
    }

    /** Kotlin's runCatching failure: wraps the error as a failed Result value. */
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** The value held to min..max. */
    public static float clampFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** The value held to min..max. */
    public static int clampInt(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
    /** A hook point by name; no parameter types means any method of that name. */
    public static MethodSpec hookSpec(String className, String methodName, String... parameterTypes) {
        return new MethodSpec(className, methodName, parameterTypes.length == 0 ? null : java.util.Arrays.asList(parameterTypes));
    }

    /** The value held to min..max. */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
