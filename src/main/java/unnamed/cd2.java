package unnamed;

/** Shared holder of helpers called under this name (append members only). */
public final class cd2 {
    private cd2() {
    }

    /** {@code text} cut to at most {@code max} chars without splitting a surrogate pair. */
    public static String K0(String text, int max) {
        return ComposeUtils.truncateToCodePoints(text, max);
    }

    /** Canvas(modifier, onDraw). */
    @SuppressWarnings("unchecked")
    public static void C(androidx.compose.ui.Modifier modifier, qc0 onDraw, md0 composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) onDraw,
                composer.composer, changed);
    }

    /** Modifier.focusable(enabled, interactionSource). */
    public static k11 X(androidx.compose.ui.Modifier modifier, s21 interactionSource, boolean enabled) {
        return new k11(androidx.compose.foundation.FocusableKt.focusable(modifier, enabled, interactionSource));
    }
}
