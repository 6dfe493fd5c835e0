/*
 * Carries a CompositionLocalMap unchanged from Composer.currentLocalMap to NodeUpdater.set, which
 * unwraps it.
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals that a layout node resolves (a CompositionLocalMap). */
public final class LocalMap {
    public final CompositionLocalMap map;

    public LocalMap(CompositionLocalMap map) {
        this.map = map;
    }
}
