/*
 * Wraps Compose's columnMeasurePolicy for Java callers: it takes the panel Composer and returns
 * the policy held in a ColumnPolicy.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column layout helpers for the surface panels. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** columnMeasurePolicy(arrangement, alignment) in the running composition. */
    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment,
            Composer composer, int changed) {
        // Passes the real composer to Compose. The result is wrapped so that NodeUpdater.set can
        // recognise it and hand the raw MeasurePolicy to the node.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, changed));
    }
}
