/*
 * Modifier element that creates and updates oriented layout nodes by copying its direction and
 * body into the node's orientation and alignment. Equality and hashing use only the direction and
 * the tag, so two elements that differ only in body compare equal.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class TransitionKey extends ModifierNodeElement {
    public final Direction owner;
    public final ComposableBody layout;
    public final Object tag;

    public TransitionKey(Direction transition, ComposableBody scope, Object info) {
        this.owner = transition;
        this.layout = scope;
        this.tag = info;
    }

    @Override
    public final Modifier.Node create() {
        OrientedLayoutModifier node = new OrientedLayoutModifier();
        node.orientation = this.owner;
        node.alignment = this.layout;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, compares direction by reference and compares tag with equals,
        // so tag must be non-null.
        return other != null && TransitionKey.class == other.getClass() && this.owner == ((TransitionKey) other).owner && this.tag.equals(((TransitionKey) other).tag);
    }

    @Override
    public final int hashCode() {
        // Folds a constant false into the direction hash and then adds the tag hash, matching the
        // two fields equals compares.
        int h = HashUtils.combineBoolean(this.owner.hashCode() * 31, 31, false);
        return h + this.tag.hashCode();
    }

    /**
     * Reuses the existing node rather than creating one and overwrites both properties; the tag
     * never reaches the node.
     */
    @Override
    public final void update(Modifier.Node node) {
        OrientedLayoutModifier alignmentLineNode = (OrientedLayoutModifier) node;
        alignmentLineNode.orientation = this.owner;
        alignmentLineNode.alignment = this.layout;
    }
}
