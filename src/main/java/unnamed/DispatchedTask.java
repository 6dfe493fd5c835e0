/*
 * Wraps a Runnable so it can be scheduled with a timeout in nanoseconds and a blocking flag, and
 * describes itself for debugging.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/**
 * A TimedTask that runs the wrapped Runnable block.
 */
public final class DispatchedTask extends TimedTask {
    public Runnable block;
    public DispatchedTask(long timeoutNanos, boolean blocking) {
        super(timeoutNanos, blocking);
    }

    @Override
    public final void run() {
        block.run();
    }

    /**
     * Prints the block's simple class name, its hex address and the timeout, then Blocking when
     * the repeating flag is set and Non-blocking otherwise.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = block;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(runnable));
        sb.append(", ");
        sb.append(timeoutNanos);
        sb.append(", ");
        sb.append(repeating ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
