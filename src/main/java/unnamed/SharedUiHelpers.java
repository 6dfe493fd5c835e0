/*
 * Static pass-throughs that let Java code call Compose and ComposeUtils functions, wrapping
 * modifier results in ModifierHandle.
 */
package unnamed;

/** Shared helpers. */
public final class SharedUiHelpers {
    private SharedUiHelpers() {
    }

    /** {@code text} cut to at most {@code max} chars without splitting a surrogate pair. */
    public static String truncateToCodePoints(String text, int max) {
        return ComposeUtils.truncateToCodePoints(text, max);
    }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings("unchecked")
    public static void canvas(androidx.compose.ui.Modifier modifier, UnaryLambda onDraw, ComposerHandle composer, int changed) {
        // Unlike the other helpers, canvas passes the caller's changed flags on to Canvas
        // unchanged; onDraw is cast unchecked to Function1 and receives the draw scope.
        androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) onDraw,
                composer.composer, changed);
    }

    /** Modifier.focusable(enabled, interactionSource). */
    public static ModifierHandle focusable(androidx.compose.ui.Modifier modifier, InteractionSourceHandle interactionSource, boolean enabled) {
        // The helper takes interactionSource before enabled, but focusable takes enabled first, so
        // the two are swapped here.
        return new ModifierHandle(androidx.compose.foundation.FocusableKt.focusable(modifier, enabled, interactionSource));
    }
}
