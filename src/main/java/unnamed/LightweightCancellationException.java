/*
 * Cancellation exception that skips stack capture. fillInStackTrace installs a shared array
 * instead of walking the stack and returns without calling the superclass. The kind given at
 * construction chooses which array: 1 selects the one held by Coroutines, and every other value
 * selects the one held by StateLookup.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class LightweightCancellationException extends CancellationException {
    public final int kind;
    public LightweightCancellationException(String message, final int variant) {
        super(message);
        this.kind = variant;
    }
    @Override
    public final Throwable fillInStackTrace() {
        int code = this.kind;
        if (code == 1) {
            this.setStackTrace(Coroutines.emptyStackTrace);
        } else if (code == 0) {
            this.setStackTrace(StateLookup.emptyStackTrace);
        } else {
            this.setStackTrace(StateLookup.emptyStackTrace);
        }
        return this;
    }
}
