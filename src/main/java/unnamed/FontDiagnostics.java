/*
 * report hands its message unchanged to foundation's InlineClassHelperKt helper, so callers need
 * no Compose internal imports.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;

/** Reports a failed font precondition through Compose foundation's precondition helper. */
public final class FontDiagnostics {
    /**
     * Static-only; never instantiated.
     */
    private FontDiagnostics() {
    }

    public static void report(String message) {
        InlineClassHelperKt.throwIllegalArgumentExceptionForNullCheck(message);
    }
}
