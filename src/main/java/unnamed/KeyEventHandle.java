/*
 * A mutable holder that wraps a platform KeyEvent for key handlers.
 */
package unnamed;

import android.view.KeyEvent;

/** A key event as Compose hands it to a key handler (Compose's KeyEvent wrapper). */
public final class KeyEventHandle {
    public KeyEvent a;
}
