/*
 * Static helpers that forward to the Kotlin standard library: range clamping for int and float,
 * rounding, building a MethodSpec, and the Result failure values that runCatching would make, with
 * ways to read or rethrow their error. Several methods give the same result under different names:
 * clamp, clampInt and coerceIn; and failure, createFailure, logWarning and w. Of the failure
 * wrappers, only reportError writes a log entry before wrapping.
 */
package unnamed;

import android.util.Log;

/**
 * Small helpers shared by many files.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** Reports a failure that the caller goes past (logged, not thrown); returns it as a failed Result. */
    public static Object reportError(Throwable error) {
        // The error is logged at warning level with its stack trace and is not thrown, so the
        // caller carries on with the returned failure value.
        Log.w("HyperGlow", "Ignored failure", error);
        return kotlin.ResultKt.createFailure(error);
    }

    /** Kotlin's runCatching failure: wraps the error as a failed Result value. */
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** The value held to min..max. */
    public static float clampFloat(float value, float min, float max) {
        // coerceIn throws IllegalArgumentException when min is greater than max, so callers must
        // pass an ordered range to every clamp here.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** The value held to min..max. */
    public static int clampInt(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
    /** A hook point by name; no parameter types means any method of that name. */
    public static MethodSpec hookSpec(String className, String methodName, String... parameterTypes) {
        // An empty varargs array becomes null rather than an empty list. So hookSpec("A", "m")
        // prints as "A#m", while hookSpec("A", "m", "int") prints as "A#m(int)".
        return new MethodSpec(className, methodName, parameterTypes.length == 0 ? null : java.util.Arrays.asList(parameterTypes));
    }

    /** The value held to min..max. */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /**
     * The song intro's minimum duration as the settings allow it: -1 (no time limit), 0, 5, 10 or
     * 30 seconds; anything else is 5 seconds.
     */
    public static long sanitizeDuration(long ms) {
        // Only the five listed values pass unchanged; for example 7000 ms and -5 ms both become
        // 5000 ms.
        return ms == -1L || ms == 0L || ms == 5_000L || ms == 10_000L || ms == 30_000L ? ms : 5_000L;
    }

    /** Kotlin's coerceIn: the value held to min..max. */
    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Kotlin's runCatching failure: wraps the error as a failed Result value. */
    public static Object createFailure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** Kotlin's Result.exceptionOrNull: the error of a failed Result value, else null. */
    public static Throwable exceptionOrNull(Object result) {
        // A successful Result is the bare value rather than a Failure wrapper, so any argument
        // that is not a Failure, null included, gives null.
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** The value held to min..max (Kotlin's coerceIn on floats). */
    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** Rounds half up to the nearest int, as Kotlin's roundToInt. */
    public static int roundToInt(float value) {
        // roundToInt throws IllegalArgumentException for NaN, and values beyond the int range
        // become Int.MAX_VALUE or Int.MIN_VALUE.
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** A swallowed failure, wrapped as Kotlin's Result.failure (the same as createFailure). */
    public static Object logWarning(Throwable error) {
        return createFailure(error);
    }

    /** Kotlin's throwOnFailure: rethrows the error held by a failed Result value. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Kotlin's coerceIn on floats: the value held to min..max. */
    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** The failure of a runCatching block under the name some callers use (see failure). */
    public static Object w(Throwable error) {
        return failure(error);
    }
}
