/*
 * Wraps Compose's Modifier.semantics so callers holding a UnaryLambda get back a ModifierHandle.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

/** Modifier.semantics. */
public final class SemanticsModifierFactory {
    private SemanticsModifierFactory() {
    }

    @SuppressWarnings("unchecked")
    public static ModifierHandle semantics(Modifier modifier, UnaryLambda properties) {
        // mergeDescendants is false, so this node's semantics stay separate from its children's.
        return new ModifierHandle(SemanticsModifierKt.semantics(modifier, false, (kotlin.jvm.functions.Function1) properties));
    }
}
