/*
 * Coroutine event loop that reports whatever thread is stored in its field as its own thread.
 */
package unnamed;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadDispatcher extends EventLoopImplBase {
    public Thread thread;

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
