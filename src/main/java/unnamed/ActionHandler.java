/*
 * Declares a lifecycle observer whose handle method receives both the owner and each lifecycle
 * event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface ActionHandler extends LifecycleObserver {
   void handle(LifecycleOwner owner, Lifecycle.Event event);
}
