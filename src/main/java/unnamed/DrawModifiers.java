/*
 * Lets Java callers reach Compose's drawBehind extension and wraps the result in a ModifierHandle.
 */
package unnamed;

/** Modifier.drawBehind for Java callers. */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    /** Modifier.drawBehind(onDraw). */
    @SuppressWarnings("unchecked")
    public static ModifierHandle drawBehind(androidx.compose.ui.Modifier modifier, UnaryLambda onDraw) {
        // onDraw must also be a Kotlin Function1 at runtime, or the cast throws
        // ClassCastException.
        return new ModifierHandle(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier,
                (kotlin.jvm.functions.Function1) onDraw));
    }
}
