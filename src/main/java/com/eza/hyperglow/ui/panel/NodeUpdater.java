/*
 * Passes the values of hand-built panel nodes on to ComposeUpdater. It first unwraps the Java
 * holder types, so the node setters receive plain Compose objects.
 */
package com.eza.hyperglow.ui.panel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeUpdater;

/** Compose's node Updater for the hand-built panel column (see {@link ComposeUpdater}). */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set: the wrapped policy, locals or modifier (or the value itself) goes to setter. */
    public static void set(Function2 setter, Composer composer, Object value) {
        // Each holder is unwrapped to the object it carries, and any other value goes through as
        // given, so a new holder type needs its own branch here.
        Object raw = value;
        if (value instanceof ColumnPolicy) {
            raw = ((ColumnPolicy) value).policy;
        } else if (value instanceof LocalMap) {
            raw = ((LocalMap) value).map;
        } else if (value instanceof UiModifier) {
            raw = ((UiModifier) value).modifier;
        }
        // Hands the real composer, not this wrapper, to ComposeUpdater.
        ComposeUpdater.l(setter, composer.composer, raw);
    }

    /** Updater.init: runs block on the node when it is inserted. */
    public static void apply(Function1 block, Composer composer) {
        // Again passes the real composer rather than the wrapper.
        ComposeUpdater.k(block, composer.composer);
    }
}
