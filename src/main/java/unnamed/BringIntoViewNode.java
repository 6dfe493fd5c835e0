/*
 * Modifier node that, while attached, becomes the holder's active node and registers a callback
 * entry under its layout node's id in a rect manager's registry. Attach registers only when the
 * holder already has a request registry. Detach releases the entry and clears the active node only
 * if it still points here. registerRequest builds the callback, chains the entry onto any entry
 * already stored for the same key, marks the key visible when the node is tracked, then flushes
 * the manager.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class BringIntoViewNode extends ModifierNode {
    public final BringIntoViewHolder holder;
    public RegistryEntry request;

    public BringIntoViewNode(BringIntoViewHolder requester) {
        super();
        this.holder = requester;
    }

    @Override
    public final void onAttach() {
        BringIntoViewHolder holder = this.holder;
        holder.activeNode = this;
        if (holder.requestRegistry != null) {
            registerRequest();
        }
    }

    @Override
    public final void onDetach() {
        BringIntoViewHolder holder = this.holder;
        // Another node may have taken the holder over since attach, so the reference is cleared
        // only while it still points at this node.
        if (holder.activeNode == this) {
            holder.activeNode = null;
        }
        RegistryEntry registryEntry = this.request;
        if (registryEntry != null) {
            registryEntry.release();
        }
        // Clearing after release means a second detach finds no entry and does not release it
        // again.
        this.request = null;
    }

    public final void registerRequest() {
        BringIntoViewHolder holder = this.holder;
        // The callback captures this node and the holder; the fence orders these writes before the
        // callback is stored into the entry.
        MultiCaseLambda request = new MultiCaseLambda(2);
        request.first = this;
        request.second = holder;
        VarHandle.storeStoreFence();
        LayoutNodeRef layoutNode = StringUtils.findNode(this);
        int key = layoutNode.id;
        RectManager requestRegistry = ((RectOwner) NodeLookup.find(layoutNode)).getRectManager();
        CallbackRegistry registry = requestRegistry.registry;
        IntKeyMap map = registry.map;
        RegistryEntry entry = new RegistryEntry();
        entry.registry = registry;
        entry.key = key;
        entry.owner = this;
        entry.callback = request;
        entry.timestamp = Long.MIN_VALUE;
        VarHandle.storeStoreFence();
        Object found = map.get(key);
        // With no prior entry the new one becomes the head, and the append step below is skipped
        // because existing is then the entry itself.
        if (found == null) {
            map.put(key, entry);
            found = entry;
        }
        // append to the chain of entries registered under the same key
        RegistryEntry existing = (RegistryEntry) found;
        if (existing != entry) {
            while (existing.next != null) {
                existing = existing.next;
            }
            existing.next = entry;
        }
        boolean tracked = StringUtils.findNode(this.node).isTracked;
        if (tracked) {
            requestRegistry.visibility.setVisible(key, true);
        }
        requestRegistry.dirty = true;
        requestRegistry.flush();
        // Stored last, so onDetach can release it; if any earlier step throws, no entry is
        // remembered.
        this.request = entry;
    }
}
