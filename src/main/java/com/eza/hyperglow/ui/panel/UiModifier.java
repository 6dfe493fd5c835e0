/*
 * Carries a materialized Modifier from Modifiers.materialize to NodeUpdater.set, which unwraps it.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.ui.Modifier;

/** A materialized modifier for a layout node (see {@link Modifiers#materialize}). */
public final class UiModifier {
    public final Modifier modifier;

    public UiModifier(Modifier modifier) {
        this.modifier = modifier;
    }
}
