/*
 * A single shared factory whose a() builds a fresh y01 holding two new Bounds objects, plus a b11
 * that points back to it and is stored as the y01's q. Equality is identity, and hashCode is the
 * constant 1.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TreeNodeFactory implements b91 {
    public static final TreeNodeFactory INSTANCE = new TreeNodeFactory();

    @Override
    public final a91 a() {
        y01 delegate = new y01();
        Bounds defaultBounds = new Bounds();
        delegate.j = defaultBounds;
        Bounds extendedBounds = new Bounds();
        delegate.k = extendedBounds;
        b11 modifierNode = new b11();
        modifierNode.r = delegate;
        VarHandle.storeStoreFence();
        delegate.q = modifierNode;
        VarHandle.storeStoreFence();
        return delegate;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other;
    }

    @Override
    public final int hashCode() {
        return 1;
    }
}
