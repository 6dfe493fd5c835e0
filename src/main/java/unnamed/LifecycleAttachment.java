/*
 * Registers a saved-state provider under tag and observes a lifecycle, allowing only one
 * attachment at a time. On ON_DESTROY it stops observing and can be attached again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleAttachment implements ActionHandler, AutoCloseable {

    public String tag;
    public SavedStateHandle registration;

    public boolean attached;

    @Override
    public final void close() {
    }

    /**
     * tag and registration must be set first. Calling again while attached throws
     * IllegalStateException before anything is registered.
     */
    public final void attachTo(SavedStateRegistry channel, Lifecycle lifecycleOwner) {
        if (!this.attached) {
            this.attached = true;
            lifecycleOwner.addObserver(this);
            channel.registerSavedStateProvider(this.tag, this.registration.savedStateProvider());
            return;
        }
        throw new IllegalStateException("Already attached to lifecycleOwner");
    }

    @Override
    public final void handle(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Other lifecycle events are ignored.
            this.attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }
}
