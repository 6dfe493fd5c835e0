/*
 * Carries a host, a long-press position, the menu state and an anchor into a coroutine body that
 * runs as a Kotlin Function2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Opens a context menu at a long-press position: the anchor is handed to the menu state. */
public final class AnchorUpdateJob implements Function2<Object, Object, Object> {
    public final AnchorHost host;
    public final long position;
    public final AnchorHandle handle;
    public final ContextMenuAnchor anchor;

    public AnchorUpdateJob(AnchorHost host, long position, AnchorHandle handle, ContextMenuAnchor anchor,
            Object continuation) {
        this.host = host;
        this.position = position;
        this.handle = handle;
        this.anchor = anchor;
    }

    /**
     * Returns Unit at once, so a caller awaiting it sees the job finish immediately.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
