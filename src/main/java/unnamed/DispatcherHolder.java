/*
 * Keeps Kotlin's Default coroutine dispatcher in one static field, read once when the class loads.
 */
package unnamed;

/** The coroutine dispatchers the app runs its jobs on. */
public final class DispatcherHolder {
    public static final kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();

    private DispatcherHolder() {
    }
}
