/*
 * Turns a theme colour name or a #rrggbb string plus a float alpha into a packed ARGB int, and
 * converts ARGB ints to packed Compose Color longs and back to text.
 */
package unnamed;

import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.SetsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class ColorUtils {
    public static final Set exemptViews;

    static {
        exemptViews = SetsKt.setOf(new String[]{"ExpandableNotificationRow", "MiuiMediaHeaderView", "ZenModeView"});
    }

    /**
     * Two normalized names map to fixed colours and a six-digit hex string is parsed; anything
     * else, including #rgb or #rrggbbaa, gets the fixed default. The alpha byte then replaces the
     * top 8 bits.
     */
    public static final int parseColorWithAlpha(String str, float alpha) {
        str.getClass();
        String normalized = ThemeUtils.normalizeDarkThemeName(str);
        int color;
        if (normalized.equals("charcoal")) {
            color = -15066598;
        } else if (normalized.equals("deep_purple")) {
            color = -13883584;
        } else {
            String hex = ThemeUtils.normalizeDarkThemeName(str);
            Pattern pattern = Pattern.compile("#[0-9a-fA-F]{6}");
            pattern.getClass();
            if (pattern.matcher(hex).matches()) {
                Long value = StringsKt.toLongOrNull(hex.substring(1), 16);
                if (value != null) {
                    // OR-ing 0xff000000 sets the top byte, which the last step overwrites with the
                    // alpha byte anyway.
                    color = (int) value.longValue() | 0xff000000;
                } else {
                    color = -16777216;
                }
            } else {
                color = -16777216;
            }
        }
        // NaN and both infinities fail this test and take the 0.8509804 fallback; finite values
        // are clamped to [0, 1].
        Float finiteAlpha = Math.abs(alpha) <= Float.MAX_VALUE ? Float.valueOf(alpha) : null;
        float clamped = finiteAlpha != null ? RangesKt.coerceIn(finiteAlpha.floatValue(), 0.0f, 1.0f) : 0.8509804f;
        // Example: #112233 with alpha 0.5 gives round(127.5) = 128, so the result is 0x80112233, a
        // negative int because the top bit is set.
        return (RangesKt.coerceIn(MathKt.roundToInt(clamped * 255.0f), 0, 255) << 24) | (color & 16777215);
    }

    /** Compose Color equality of two packed colour values (Color.equals-impl0). */
    public static boolean isEqualLong(long a, long b) {
        return a == b;
    }

    /** Compose Color's text of a packed colour value (its static toString-impl). */
    public static String format(long color) {
        try {
            return (String) androidx.compose.ui.graphics.Color.class.getMethod("toString-impl", long.class).invoke(null, color);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A packed Compose Color (sRGB) from an ARGB int, as Compose's Color(Int). */
    public static long fromArgb(int argb) {
        // The int is widened without sign extension and moved to the high 32 bits, so 0xFF112233
        // becomes 0xFF11223300000000.
        return ((long) argb & 0xffffffffL) << 32;
    }
}
