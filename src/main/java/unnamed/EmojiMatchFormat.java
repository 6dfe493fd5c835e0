/*
 * Formats an EmojiSupportMatch raw int by calling the value class's static text method through
 * reflection.
 */
package unnamed;

import androidx.compose.ui.text.EmojiSupportMatch;

/** Text of Compose's EmojiSupportMatch value class, under the name PlatformParagraphStyle calls. */
public final class EmojiMatchFormat {
    private EmojiMatchFormat() {
    }

    /** EmojiSupportMatch's own toString of the raw value (its static toString-impl). */
    public static String toString(int value) {
        try {
            // The method is looked up by name on every call, with null as the receiver because it
            // is static.
            return (String) EmojiSupportMatch.class.getMethod("toString-impl", int.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // A missing or failing method surfaces as an IllegalStateException that wraps the
            // reflective error.
            throw new IllegalStateException(e);
        }
    }
}
