/*
 * Forwards every argument to TextRenderer.render unchanged, except that the ComposerHandle is
 * unwrapped to its composer field. The changed, changed1 and defaults bit masks pass straight
 * through, so the parameter order here must stay identical to TextRenderer.render's order, or
 * their bits would refer to the wrong arguments.
 */
package unnamed;

/** Plain text as the decompiled bodies call it through {@link ComposerHandle} (see {@link TextRenderer}). */
public final class PlainTextComposable {
    private PlainTextComposable() {
    }

    public static void render(String text, ModifierHandle modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, ComposerHandle composer, int changed, int changed1, int defaults) {
        TextRenderer.render(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer.composer, changed, changed1,
                defaults);
    }
}
