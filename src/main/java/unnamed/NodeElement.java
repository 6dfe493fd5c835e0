/*
 * Holds four state references and either creates or updates the AttachableDelegateNode that
 * carries them. d builds a fresh node, wires a c8 wrapper through StateUtils.q into y, and sets z.
 * f moves an existing node onto this element's states and links the new source state back to the
 * node. Equality and hashing use the same four references.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class NodeElement extends o11 {
    public vt1 sourceState;
    public v12 paddingState;
    public w12 pointerState;
    public iu clipState;

    @Override
    public final j11 d() {
        vt1 localSourceState = this.sourceState;
        v12 localPaddingState = this.paddingState;
        w12 localPointerState = this.pointerState;
        iu localClipState = this.clipState;
        
        AttachableDelegateNode newNode = new AttachableDelegateNode();
        newNode.t = localSourceState;
        newNode.u = localPaddingState;
        newNode.v = localPointerState;
        newNode.w = localClipState;

        c8 updateWrapper = new c8(23);
        updateWrapper.e = newNode;
        VarHandle.storeStoreFence();
        newNode.y = StateUtils.q(updateWrapper);
        
        newNode.z = fi1.e;
        VarHandle.storeStoreFence();
        
        return newNode;
    }

    @Override
    public final void f(j11 node) {
        AttachableDelegateNode targetNode = (AttachableDelegateNode) node;
        
        // Unset old target
        vt1 oldSourceState = targetNode.t;
        // The old source state drops its back reference first. If it is the same object as the new
        // one, the link set just below restores it.
        oldSourceState.e = null;
        
        // Set new target
        vt1 newSourceState = this.sourceState;
        targetNode.t = newSourceState;
        newSourceState.e = targetNode;
        boolean isAttached = targetNode.q;
        // The source state records Attached or Detached from the node's q flag at the moment of
        // the update.
        newSourceState.f = isAttached ? x42.Attached : x42.Detached;

        targetNode.u = this.paddingState;
        targetNode.v = this.pointerState;
        targetNode.w = this.clipState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NodeElement)) return false;
        NodeElement node = (NodeElement) other;
        // This is an identity comparison, so two elements holding equal but distinct state objects
        // are not equal.
        return this.sourceState != node.sourceState ? false
                : this.paddingState != node.paddingState ? false
                : this.pointerState != node.pointerState ? false
                : this.clipState == node.clipState;
    }

    @Override
    public final int hashCode() {
        // sourceState and clipState are hashed without null checks, so both must be non-null. The
        // two middle states may be null, and then they add 0.
        int hash = this.sourceState.hashCode() * 31;
        int paddingHash = 0;
        hash += (this.paddingState != null ? this.paddingState.hashCode() : 0);
        hash *= 31;
        paddingHash = this.pointerState != null ? this.pointerState.hashCode() : 0;
        hash += paddingHash;
        hash *= 31;
        return hash + this.clipState.hashCode();
    }

    public NodeElement() {}
}
