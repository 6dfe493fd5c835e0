/*
 * Static forwarders to Kotlin's StringsKt, each passing ignoreCase false. The two index helpers
 * imitate Kotlin's default-argument bridges through the bits of mask.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Shared holder of Kotlin string helpers.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** True when text holds the character c. */
    public static boolean containsChar(CharSequence text, char c) {
        // An index of 0 or more means found; -1 means the character is absent.
        return StringsKt.indexOf(text, c, 0, false) >= 0;
    }

    /** True when text is empty or all whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Splits text at any of the delimiters. */
    public static List split(CharSequence text, char[] delimiters) {
        // Limit 0 means no limit, and adjacent delimiters produce empty strings in the list.
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The first n characters of text. */
    public static String take(String text, int n) {
        // Kotlin's take throws IllegalArgumentException when n is negative.
        return StringsKt.take(text, n);
    }

    /** Text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Kotlin's indexOf(char, startIndex); mask marks the defaulted parameters. */
    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        // Bit 2 set means startIndex was defaulted, so the search starts at 0. For example, mask 2
        // with startIndex 7 searches from index 0.
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** Kotlin's lastIndexOf(char, startIndex); mask marks the defaulted parameters. */
    public static int lastIndexOfChar(CharSequence text, char c, int startIndex, int mask) {
        // With bit 2 set, the backward search starts at the last index (length minus 1).
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }
}
