/*
 * Adapts Compose's runtime Composer to the calls that panel bodies make, forwarding each one to
 * the composer held by ComposerHandle. Most methods pass straight through. rememberedValue
 * translates the empty-slot marker, shouldExecute reorders its arguments, and the node methods
 * work with the NodeFactory and LocalMap holders. A hand-built layout node follows Compose's usual
 * order: startNode, then createNode while inserting() is true or useNode otherwise, then the
 * NodeUpdater setters, then end(true).
 */
package com.eza.hyperglow.ui.panel;

import androidx.compose.runtime.CompositionLocalMap;

import unnamed.ComposeHelpers;
import unnamed.ComposerHandle;

/**
 * The composer as the surface panels ({@code unnamed.ContentSettingsPage}) call it: the same thin
 * handle on the real composer as {@link ComposerHandle}, under the member names those bodies use. The page that
 * runs a panel passes {@code new Composer(currentComposer)}.
 */
public final class Composer extends ComposerHandle {
    public Composer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }

    /** Whether the body runs; the decompiled order is (flags, parametersChanged). */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // Compose takes (parametersChanged, flags), the reverse of this method's order; for
        // example, shouldExecute(0, true) calls composer.shouldExecute(true, 0).
        return composer.shouldExecute(parametersChanged, flags);
    }

    /** Composer.changed(Object). */
    public boolean changed(Object value) {
        return composer.changed(value);
    }

    /** Composer.changed(Object), for the panels' String keys and options. */
    public boolean changedValue(Object value) {
        // Behaves exactly like changed(Object).
        return composer.changed(value);
    }

    /** Composer.rememberedValue(); a slot never written reads as {@link ComposeHelpers#EMPTY}. */
    public Object rememberedValue() {
        Object value = composer.rememberedValue();
        // Compared by identity because the empty marker is a single shared object; panel bodies
        // test against ComposeHelpers.EMPTY instead, and every other value is returned as stored.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposeHelpers.EMPTY : value;
    }

    /** Composer.updateRememberedValue(Object). */
    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    /** Composer.startReplaceGroup(int). */
    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
    }

    /** Ends the current group: the node opened by {@link #startNode()} when isNode, else a replace group. */
    public void end(boolean isNode) {
        p(isNode);
    }

    /** Composer.skipToGroupEnd(). */
    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }

    /** Composer.getCompositeKeyHashCode(). */
    public long compoundKeyHash() {
        return composer.getCompositeKeyHashCode();
    }

    /** Composer.getInserting(). */
    public boolean inserting() {
        return composer.getInserting();
    }

    /** Composer.getCurrentCompositionLocalMap(). */
    public LocalMap currentLocalMap() {
        CompositionLocalMap map = composer.getCurrentCompositionLocalMap();
        // Wrapped in LocalMap so that NodeUpdater.set can recognise it and pass the raw map to the
        // node setter.
        return new LocalMap(map);
    }

    /** Composer.startReusableNode(): opens a layout node (a Column's). */
    public void startNode() {
        composer.startReusableNode();
    }

    /** Composer.createNode(factory). */
    public void createNode(NodeFactory factory) {
        // Passes the NodeFactory's Function0 to Compose, which calls it to build the node; call
        // this only while inserting.
        composer.createNode(factory.constructor);
    }

    /** Composer.useNode(). */
    public void useNode() {
        // Used instead of createNode when not inserting, to reuse the node already present at this
        // position.
        composer.useNode();
    }

    /** Composer.changedInstance(Object). */
    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }
}
