/*
 * Static checks on report ids and text sizes; nothing is stored.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Rules for diagnostic report ids and texts.
 */
public final class Ids {
    private Ids() {
    }

    /** Base-32 digits (Crockford: no I, L, O, U) used in report ids. */
    public static final String REPORT_ID_DIGITS = "0123456789ABCDEFGHJKMNPQRSTVWXYZ";

    /** True for "R1-" followed by 26 base-32 digits, as DiagnosticCaptureAction makes them. */
    public static boolean isValidReportId(String id) {
        // 29 is the 3-character prefix plus 26 digits; null and any other length fail before the
        // loop.
        if (id == null || id.length() != 29 || !id.startsWith("R1-")) {
            return false;
        }
        for (int i = 3; i < 29; i++) {
            // The lookup is case-sensitive, so lowercase letters and characters left out of the
            // table are rejected.
            if (REPORT_ID_DIGITS.indexOf(id.charAt(i)) < 0) {
                return false;
            }
        }
        return true;
    }

    /** Length of text in UTF-8 bytes (descriptions are capped at 4000). */
    public static int textLength(String text) {
        // Counts encoded bytes, not chars: "é" is 1 char but 2 bytes.
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
