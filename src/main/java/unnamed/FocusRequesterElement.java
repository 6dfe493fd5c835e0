/*
 * A Compose modifier element that carries a FocusRequester into a FocusRequesterNode. create hands
 * a new node the current requester. update moves an existing node out of its old requester's node
 * set and into this element's. Equality and hash depend only on the requester.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ModifierNodeElement;

// Modifier元素，持有focusRequester并据此创建/更新节点
final class FocusRequesterElement extends ModifierNodeElement {
    public FocusRequester focusRequester;

    @Override
    public Modifier.Node create() {
        FocusRequesterNode node = new FocusRequesterNode();
        node.focusRequester = focusRequester;
        return node;
    }

    /**
     * The node is removed from the previous requester before it is added to the new one, so it
     * stays registered with a single requester. The cast assumes Compose passes the node that
     * create built.
     */
    @Override
    public void update(Modifier.Node element) {
        FocusRequesterNode node = (FocusRequesterNode) element;
        FocusRequester previousRefReference = node.focusRequester;
        previousRefReference.getFocusRequesterNodes$ui().remove(node);
        node.focusRequester = focusRequester;
        focusRequester.getFocusRequesterNodes$ui().add(node);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusRequesterElement)) {
            return false;
        }
        FocusRequesterElement element = (FocusRequesterElement) other;
        if (!StringUtils.areEqual(focusRequester, element.focusRequester)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Requires a non-null focusRequester; equals, by contrast, goes through
        // StringUtils.areEqual.
        return focusRequester.hashCode();
    }

    @Override
    public String toString() {
        return "FocusRequesterElement(focusRequester=" + focusRequester + ")";
    }

    public FocusRequesterElement() {}
}
