/*
 * A public, unsynchronized list of registered listeners that callers add to and remove from
 * directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Listeners registered while an effect is active; disposing the effect removes its listener (ReleaseTask kind 6). */
public final class ListenerRegistry {
    public final List<RegisteredListener> listeners = new ArrayList<>();
}
