/*
 * Holds a mutable, unsynchronized list that callers add to and read directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps the listeners added through DispatchLambda 26 (a subscribe reference). */
public class ListenerHolder {
    public final List listeners = new ArrayList();
}
