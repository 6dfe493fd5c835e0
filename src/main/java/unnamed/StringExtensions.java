/*
 * Static wrapper that forwards isBlank to Kotlin's StringsKt, so Java callers need not refer to
 * the Kotlin class.
 */
package unnamed;

/** Kotlin's String helpers under the name their callers use. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** True when the text is empty or only whitespace (Kotlin's isBlank). */
    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
