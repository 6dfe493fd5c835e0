package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode's companion as the decompiled bodies reach it before emitting a node. */
public final class dr {
    private dr() {
    }

    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;
}
