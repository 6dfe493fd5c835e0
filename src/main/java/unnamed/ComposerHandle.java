/*
 * Wraps the running Composer behind short method names so Java bodies can open and close groups,
 * remember values, emit nodes and check parameter changes. Each method calls straight through to
 * the Composer, except O, which swaps its arguments into shouldExecute's order, L, which swaps the
 * empty marker, and q, which does nothing. The calls still follow Compose's pairing rules: each
 * opened group or node is closed by p or r in reverse order, and slot reads through L pair with
 * writes through g0.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composer as the decompiled settings bodies call it (ComposableContent's canvas and diagnostics
 * sections): a thin handle on the real {@link Composer} whose members hand on to it. The page that runs
 * such a body passes {@code new ComposerHandle(currentComposer)} as the body's composer argument.
 */
public class ComposerHandle {
    /** The real composer of the running composition. */
    public final Composer composer;

    public ComposerHandle(Composer composer) {
        this.composer = composer;
    }

    /**
     * Whether the body runs (Composer.shouldExecute); the decompiled order is (flags, parametersChanged),
     * the real one (parametersChanged, flags).
     */
    public final boolean O(int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    /** Composer.changed(Object). */
    public final boolean f(Object value) {
        return composer.changed(value);
    }

    /** Composer.changedInstance(Object). */
    public final boolean h(Object value) {
        return composer.changedInstance(value);
    }

    /** Composer.rememberedValue(), with the composer's empty marker given as {@link EmptySlotHolder#a}. */
    public final Object L() {
        Object value = composer.rememberedValue();
        // Callers test for an unfilled slot against EmptySlotHolder.a, so Compose's own marker is
        // replaced here; any other value, including null, passes through unchanged.
        return value == Composer.Companion.getEmpty() ? EmptySlotHolder.a : value;
    }

    /** Composer.updateRememberedValue(Object). */
    public final void g0(Object value) {
        composer.updateRememberedValue(value);
    }

    /** Composer.startReplaceGroup(int). */
    public final void W(int key) {
        composer.startReplaceGroup(key);
    }

    /** Ends the current group: a node when isNode, else a replace group. */
    public final void p(boolean isNode) {
        // The caller picks the end that matches what it opened: true for a node opened with Z,
        // false for a replace group opened with W.
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** Composer.skipToGroupEnd(). */
    public final void R() {
        // Leaves the group's existing slots and nodes as they are and moves to its end.
        composer.skipToGroupEnd();
    }

    /** Composer.startReusableNode(): opens the layout node a decompiled body emits. */
    public final void Z() {
        composer.startReusableNode();
    }

    /** Composer.getInserting(): whether the current group is being inserted. */
    public final boolean S() {
        return composer.getInserting();
    }

    /** Composer.getCompositeKeyHashCode(). */
    public final long T() {
        return composer.getCompositeKeyHashCode();
    }

    /** Composer.getCurrentCompositionLocalMap(). */
    public final androidx.compose.runtime.CompositionLocalMap l() {
        return composer.getCurrentCompositionLocalMap();
    }

    /** Composer.createNode(factory). */
    @SuppressWarnings("unchecked")
    public final void k(kotlin.jvm.functions.Function0 factory) {
        // This is valid only while inserting (S returns true), between Z and p(true); the factory
        // is called when the node is inserted.
        composer.createNode(factory);
    }

    /** Composer.useNode(). */
    public final void j0() {
        // This is the reuse path when S returns false: the existing node stays current and no new
        // one is made.
        composer.useNode();
    }

    /** Composer.startRestartGroup(int). */
    public final void X(int key) {
        composer.startRestartGroup(key);
    }

    /** Composer.changed(float). */
    public final boolean c(float value) {
        return composer.changed(value);
    }

    /** Composer.changed(int). */
    public final boolean d(int value) {
        return composer.changed(value);
    }

    /** Composer.changed(long). */
    public final boolean e(long value) {
        return composer.changed(value);
    }

    /** Composer.changed(boolean). */
    public final boolean g(boolean value) {
        return composer.changed(value);
    }

    /** Composer.getDefaultsInvalid(). */
    public final boolean y() {
        return composer.getDefaultsInvalid();
    }

    /** Reads a composition local through its decompiled handle (Composer.consume, then the handle's view). */
    public final Object j(CompositionLocalHandle local) {
        // The local decides how the consumed value is presented; this method only supplies the
        // real composer.
        return local.read(composer);
    }

    /**
     * Closes the defaults block. The decompiled bodies open it with {@code T()}, which here is the key
     * hash read ({@link #T()}), so no defaults group is opened and none is closed.
     */
    public final void q() {
    }

    /** Composer.endRestartGroup(), as a {@link RestartScopeHandle} the body stores its restart block in (null when none). */
    public final RestartScopeHandle r() {
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means the group read no state and needs no restart block.
        return scope == null ? null : new RestartScopeHandle(scope);
    }

    /** Derived-state computations running under this composer (CounterHandle kind 0 counts them). */
    public int activeCount;
}
