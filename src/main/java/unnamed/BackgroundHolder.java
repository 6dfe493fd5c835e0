/*
 * Plain mutable state: color starts at 0 and listeners starts empty; nothing here notifies the
 * listeners.
 */
package unnamed;

import java.util.ArrayList;

/** The last background colour a {@link BackgroundColorView} read, and who to tell when it changes. */
public final class BackgroundHolder {
    /** {@link ColorChangeListener}s. */
    public final ArrayList listeners = new ArrayList();
    public int color;
}
