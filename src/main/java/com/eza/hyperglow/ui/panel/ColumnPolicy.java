/*
 * Carries a MeasurePolicy unchanged; NodeUpdater.set unwraps it before passing it to a node
 * setter.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.ui.layout.MeasurePolicy;

/** A Column's measure policy, as {@link ColumnLayout#measurePolicy} gives it. */
public final class ColumnPolicy {
    public final MeasurePolicy policy;

    public ColumnPolicy(MeasurePolicy policy) {
        this.policy = policy;
    }
}
