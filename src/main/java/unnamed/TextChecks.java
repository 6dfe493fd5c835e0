/*
 * Static text helpers; isBlank hands off to Kotlin's StringsKt.isBlank, so an empty text counts as
 * blank.
 */
package unnamed;

/** Small helpers shared by several files. */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
