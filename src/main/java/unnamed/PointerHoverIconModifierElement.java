package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.HoverIconModifierNode;
import androidx.compose.ui.input.pointer.PointerHoverIconModifierNode;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.node.ModifierNodeElement;
import java.lang.invoke.VarHandle;
import kotlin.jvm.internal.Intrinsics;

public final class PointerHoverIconModifierElement extends ModifierNodeElement {
    public PointerIcon icon;

    @Override
    public final Modifier.Node create() {
        PointerHoverIconModifierNode node = new PointerHoverIconModifierNode(icon, false);
        // The fence makes the stores that build the node complete before its reference can be seen
        // by another thread.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        return (this == other) || ((other instanceof PointerHoverIconModifierElement) && Intrinsics.areEqual(this.icon, ((PointerHoverIconModifierElement) other).icon));
    }

    @Override
    public final void update(Modifier.Node node) {
        HoverIconModifierNode node2 = (PointerHoverIconModifierNode) node;
        PointerIcon pointerIcon = this.icon;

        // The node is written only when the icon actually differs; setIcon shows the new icon at
        // once when the pointer is inside the node.
        if (!Intrinsics.areEqual(node2.getIcon(), pointerIcon)) {
            node2.setIcon(pointerIcon);
        }
    }

    @Override
    public final int hashCode() {
        // overrideDescendants is always false, so only the icon (its type) varies the hash.
        return Boolean.hashCode(false) + (this.icon.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=false)";
    }
}
