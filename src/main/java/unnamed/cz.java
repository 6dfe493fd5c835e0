package unnamed;

import android.view.KeyEvent;

/** Shared holder of small helpers called under this name (append members only). */
public final class cz {
    private cz() {
    }

    /** The type of a key event as Compose numbers it (KeyEventType): 2 key down, 1 key up, 0 unknown. */
    public static int J(KeyEvent event) {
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
