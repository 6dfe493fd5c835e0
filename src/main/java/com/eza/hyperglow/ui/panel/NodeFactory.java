/*
 * Holds the Function0 that builds a layout node; Composer.createNode hands it to Compose.
 */
package com.eza.hyperglow.ui.panel;

import kotlin.jvm.functions.Function0;

/** The constructor of a layout node (ComposeUiNode.Constructor). */
public final class NodeFactory {
    public final Function0 constructor;

    public NodeFactory(Function0 constructor) {
        this.constructor = constructor;
    }
}
