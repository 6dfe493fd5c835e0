/*
 * Static text helpers: blank checks and trimming are handed to the Kotlin standard library, and
 * truncate cuts a string to a length.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class MarkdownText {
    private MarkdownText() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** Kotlin's trim(CharSequence): the text without leading and trailing whitespace. */
    public static CharSequence trimmed(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** The first {@code count} characters of {@code text} (all of it when shorter). */
    public static String truncate(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested character count " + count + " is less than zero.");
        }
        // Math.min keeps the end inside the string, so truncate("abc", 5) gives "abc" and a count
        // of 0 gives an empty string.
        return text.substring(0, Math.min(count, text.length()));
    }
}
