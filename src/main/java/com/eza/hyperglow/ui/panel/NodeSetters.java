/*
 * Gives the hand-built panel column its node constructor and property setters as static fields,
 * each an alias of a TokenDefaults field under the name of the role it plays.
 */
package com.eza.hyperglow.ui.panel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.TokenDefaults;

/** ComposeUiNode's constructor and property setters, as the hand-built panel column uses them. */
public final class NodeSetters {
    private NodeSetters() {
    }

    /**
     * Wrapped in NodeFactory because that is the type Composer.createNode takes.
     */
    public static final NodeFactory factory = new NodeFactory(TokenDefaults.defaultVariant);
    /**
     * These setters take the node and a value, matching NodeUpdater.set's setter argument;
     * keyHashUpdate takes one argument, which matches NodeUpdater.apply.
     */
    public static final Function2 setMeasurePolicy = TokenDefaults.surfaceScheme;
    public static final Function2 setLocalMap = TokenDefaults.accentScheme;
    public static final Function2 setKeyHash = TokenDefaults.tonalSurface;
    public static final Function1 keyHashUpdate = TokenDefaults.defaultShape;
    public static final Function2 setModifier = TokenDefaults.neutralScheme;
}
