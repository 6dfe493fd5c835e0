/*
 * current asks the Compose runtime for the calling thread's id; the class holds no state.
 */
package unnamed;

/** The Compose runtime's id of the running thread. */
public final class ThreadIdSource {
    private ThreadIdSource() {
    }

    public static long current() {
        return androidx.compose.runtime.internal.Thread_jvmKt.currentThreadId();
    }
}
