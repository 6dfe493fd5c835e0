/*
 * One static helper that forwards take to Kotlin's StringsKt, which throws when n is negative.
 */
package unnamed;

/**
 * Small helpers shared by several files.
 */
public final class StringTools {
    private StringTools() {
    }

    /** The first {@code n} characters of {@code text} (all of it when shorter). */
    public static String take(String text, int n) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
