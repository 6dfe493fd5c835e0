/*
 * Lets Java code resolve a modifier chain against the running composition before the chain is set
 * on a hand-built node.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier helpers for nodes the surface panels build by hand. */
public final class Modifiers {
    private Modifiers() {
    }

    /** materializeModifier: resolves composed modifiers for a node. */
    public static UiModifier materialize(Composer composer, Modifier modifier) {
        // The result is wrapped in UiModifier so that NodeUpdater.set passes the raw modifier to
        // the node's setter.
        return new UiModifier(ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }
}
