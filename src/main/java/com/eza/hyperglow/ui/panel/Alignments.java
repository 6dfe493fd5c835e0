/*
 * Exposes Compose's start alignment to Java as a static constant for the surface panels' column
 * layout.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.ui.Alignment;

/** Alignments the surface panels lay their rows out with. */
public final class Alignments {
    private Alignments() {
    }

    /** Alignment.Start: rows start at the column's start edge. */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
}
