/*
 * Abstract base holding a clickable node's interaction state; subclasses supply the focus callback
 * S0 and the scope z0.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A clickable/focusable node (Compose foundation): its interaction source {@code t}, the press
 * interactions in flight {@code G} and a pending one {@code H}.
 */
public abstract class ClickableNodeBase {
    public Object t;
    /**
     * Created eagerly, so it is never null on a new node.
     */
    public OpenAddressingMap G = new OpenAddressingMap();
    public InteractionHandle H;

    /** Called when the node gains focus. */
    public abstract void S0();

    /** The coroutine scope of the node. */
    public abstract CoroutineScope z0();
}
