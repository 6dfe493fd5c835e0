/*
 * Maps Android key actions onto Compose's numeric key event types for text field code.
 */
package unnamed;

import android.view.KeyEvent;

/** Key event helpers for the decompiled text field code. */
public final class KeyEventHelpers {
    private KeyEventHelpers() {
    }

    /** The type of a key event as Compose numbers it (KeyEventType): 2 key down, 1 key up, 0 unknown. */
    public static int keyEventType(KeyEvent event) {
        // Example: ACTION_MULTIPLE, or any other action, returns 0, the unknown type.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
