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
}
