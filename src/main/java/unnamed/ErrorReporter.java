package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Reports a broken precondition (Compose's InlineClassHelper error reporting): logged as a warning. */
    public static void report(String message) {
        android.util.Log.w("HyperGlow", message);
    }
}
