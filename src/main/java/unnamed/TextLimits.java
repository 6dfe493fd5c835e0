/*
 * take forwards to Kotlin's StringsKt.take, which throws for a negative n and returns s whole when
 * n exceeds its length.
 */
package unnamed;

import kotlin.text.StringsKt;

/** String length limits under the name MiuiSystemInfo calls. */
public final class TextLimits {
    private TextLimits() {
    }

    /** The first {@code n} characters of {@code s} (all of it when shorter). */
    public static String take(String s, int n) {
        return StringsKt.take(s, n);
    }
}
