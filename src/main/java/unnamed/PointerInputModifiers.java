/*
 * Compose pointer-input helpers: a shared PointerEvent with an empty change list, and a function
 * that appends a suspending pointer-input element to a modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputModifiers {
    public static final PointerEvent defaultPointerModifier = new PointerEvent(EmptyLists.EMPTY, null);

    public static final Modifier withPointerHandler(Modifier modifier, Object key, PointerInputEventHandler handler) {
        // The element is keyed by key alone, with both other key slots null, so Compose restarts
        // the handler whenever that key changes.
        return modifier.then(new SuspendPointerInputElement(key, null, null, handler));
    }
}
