/*
 * Exposes Compose UI's ComposeUiNode companion through one static field, so Java code can reach
 * it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** Holder of compose-ui's ComposeUiNode.Companion (node constructor and setters), read as b. */
public final class DispatchHolder {
    private DispatchHolder() {
    }

    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
