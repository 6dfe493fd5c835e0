/*
 * Re-exports one Compose traversal action as a static field; a visitor that returns it skips the
 * current node's children and goes on with the rest of the tree.
 */
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

/** The actions a tree-traversal visitor returns (Compose's TraverseDescendantsAction). */
public final class TraversalResult {
    public static final TraverseDescendantsAction SkipSubtreeAndContinueTraversal =
            TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;

    private TraversalResult() {
    }
}
