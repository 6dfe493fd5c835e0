/*
 * Read once, at class initialization, and then kept as a constant.
 */
package unnamed;

/** The Compose runtime's id of the main thread. */
public final class MainThread {
    public static final long ID = androidx.compose.runtime.internal.Thread_androidKt.getMainThreadId();

    private MainThread() {
    }
}
