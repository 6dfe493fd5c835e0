/*
 * Lifecycle observer receiving lifecycle events; onReset defaults to doing nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public interface EventSink extends LifecycleObserver {
    default void onReset() {
    }

    void handleEvent(Lifecycle.Event event);
}
