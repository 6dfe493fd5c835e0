/*
 * Gives Java code the empty modifier, Modifier.Companion, as a static constant.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion). */
public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static final Modifier INSTANCE = Modifier.Companion;
}
