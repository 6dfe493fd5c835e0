/*
 * Sends precondition messages to the Android log at warning level instead of throwing, so
 * execution continues after a report.
 */
package unnamed;

/** Reports of broken preconditions. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Reports a broken precondition (Compose's InlineClassHelper error reporting): logged as a warning. */
    public static void report(String message) {
        android.util.Log.w("HyperGlow", message);
    }
}
