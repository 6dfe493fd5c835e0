package unnamed;

import java.lang.invoke.VarHandle;

public final class PointerHoverIconModifierElement extends o11 {
    public d7 icon;

    @Override // unnamed.o11
    public final j11 d() {
        ee1 node = new ee1(icon, null);
        // The fence makes the stores that build the node complete before its reference can be seen
        // by another thread.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        return (this == other) || ((other instanceof PointerHoverIconModifierElement) && gk0.k(this.icon, ((PointerHoverIconModifierElement) other).icon));
    }

    @Override // unnamed.o11
    public final void f(j11 node) {
        wf0 node2 = (ee1) node;
        d7 pointerIcon = this.icon;

        // The node is written only when the icon actually differs, and N0 runs only when t is also
        // set.
        if (!gk0.k(node2.s, pointerIcon)) {
            node2.s = pointerIcon;
            if (node2.t) {
                node2.N0();
            }
        }
    }

    @Override
    public final int hashCode() {
        // overrideDescendants is always false, so only icon.b varies the hash.
        return Boolean.hashCode(false) + (this.icon.b * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
