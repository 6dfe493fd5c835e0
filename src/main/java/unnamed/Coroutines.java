package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class Coroutines {
    private Coroutines() {
    }

    /** Logs an error line "[tag] message" under the app's log tag. */
    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e("HyperGlow", "[" + tag + "] " + message, error);
    }

    /** The empty stack trace that cheap cancellation exceptions install instead of capturing one. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    /** Logs a warning line "[tag] message" under the app's log tag. */
    public static void warn(String tag, String message, Throwable error) {
        android.util.Log.w("HyperGlow", "[" + tag + "] " + message, error);
    }

    /** The two contexts combined (the right one wins for keys both hold). */
    public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext left,
            kotlin.coroutines.CoroutineContext right) {
        return left.plus(right);
    }

    /**
     * Kotlin's launch: starts {@code block} (a suspend lambda) in the scope; {@code mask} bit 1 takes
     * the default context, bit 2 the default start.
     */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return kotlinx.coroutines.BuildersKt.launch(scope,
                (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
