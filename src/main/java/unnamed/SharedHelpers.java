/*
 * Wraps Modifier.onSizeChanged in a ModifierHandle for Java callers. The given UnaryLambda is cast
 * unchecked to Function1 and is called with the new size whenever the node's measured size
 * changes.
 */
package unnamed;

/** Modifier.onSizeChanged for Java callers. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Modifier.onSizeChanged(onSizeChanged). */
    @SuppressWarnings("unchecked")
    public static ModifierHandle onSizeChangedModifier(androidx.compose.ui.Modifier modifier, UnaryLambda onSizeChanged) {
        return new ModifierHandle(androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(modifier,
                (kotlin.jvm.functions.Function1) onSizeChanged));
    }
}
