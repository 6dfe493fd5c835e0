/*
 * Base for modifier nodes. node starts as this, kindSet as 0 and isAttached as false, and the
 * attach hooks do nothing unless a subclass overrides them.
 */
package unnamed;

/**
 * A node of a modifier chain (Compose's Modifier.Node): node is the node the chain links (this
 * node itself), kindSet the bit set of the node kinds it implements, isAttached whether it is
 * attached to a layout node. onAttach and onDetach run when that changes.
 */
public abstract class ModifierNode {
    public ModifierNode node = this;
    public int kindSet;
    public boolean isAttached;

    public void onAttach() {
    }

    public void onDetach() {
    }
}
