/*
 * Adds one to the shared pass counter per dispatch, holding HookRegistry's monitor so two threads
 * cannot interleave their increments and lose one.
 */
package unnamed;

/**
 * Counts the hook passes of {@link HookRegistry}: each class loader that comes up starts one
 * (HookInterceptor), and {@link HookRegistry#getCounter()} reads the count.
 */
public final class HookScheduler {
    public void dispatch() {
        synchronized (HookRegistry.INSTANCE) {
            HookRegistry.counter += 1L;
        }
    }
}
