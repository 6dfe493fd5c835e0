/*
 * Builds a fresh ModifierHandle around ModifierFactory.c's modifier on each call.
 */
package unnamed;

/** Row-scope modifiers as the decompiled bodies call them. */
public final class RowScopeModifiers {
    private RowScopeModifiers() {
    }

    /** Modifier.weight(1f) in a Row (see {@link ModifierFactory#c()}). */
    public static ModifierHandle equalWeight() {
        return new ModifierHandle(ModifierFactory.c());
    }
}
