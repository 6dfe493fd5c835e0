/*
 * Plain mutable fields with no logic of their own. Whoever queues requests into tracker and posts
 * pending is responsible for keeping the two in step.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.collection.MutableVector;

/**
 * compose-ui's Android text input service (private there): its view, the queued IME requests
 * (ImeRequest) and the posted runnable that applies them; registry holds the lazy
 * InputMethodManager (guard), the view to restart input on (store) and the ImeController (host).
 */
public class TextInputServiceState {
    public View view;
    public ServiceRegistry registry;
    public MutableVector tracker;
    public Runnable pending;
}
