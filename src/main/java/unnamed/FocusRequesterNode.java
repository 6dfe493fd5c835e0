/*
 * Implements FocusRequesterModifierNode, the marker through which a FocusRequester reaches focus
 * targets beneath this node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierNode;

/**
 * The focus-requester node that FocusRequesterElement creates and updates (compose-ui keeps its own
 * one package-private); it holds the requester it is registered with.
 */
final class FocusRequesterNode extends Modifier.Node implements FocusRequesterModifierNode {
    /**
     * Public and non-final, so it can be reassigned when the node is updated.
     */
    public FocusRequester focusRequester;
}
