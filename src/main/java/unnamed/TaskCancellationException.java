/*
 * A cancellation exception that can carry a coroutine Job and captures no stack trace.
 * fillInStackTrace installs an empty trace and returns this, so throwing it repeatedly stays
 * cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class TaskCancellationException extends CancellationException {
    /**
     * Marked transient, so the job reference is left out when the exception is serialized.
     */
    public transient Job coroutine;

    public TaskCancellationException(String message) {
        super(message);
    }

    // Override to disable stack trace generation
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
