package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A node that can show a context menu (Compose foundation): its menu controller and the scope it launches in. */
public abstract class AnchorHost extends MenuController {
    /** The coroutine scope of the node. */
    public abstract CoroutineScope z0();
}
