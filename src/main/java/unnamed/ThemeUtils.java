/*
 * Normalizes theme names and alpha values. Names are trimmed and lower-cased with Locale.ROOT and
 * then matched against one of two fixed name sets. Any other input is accepted only as a #RRGGBB
 * colour, which is returned upper-cased. An unmatched general theme name yields null, while an
 * unmatched dark theme name falls back to "charcoal".
 */
package unnamed;

import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class ThemeUtils {
   public static final Set validThemeNames = ReflectUtil.asSet(new String[]{"default", "clock", "wallpaper", "white", "dimmed", "lavender", "mint"});
   public static final Set darkThemeNames = ReflectUtil.asSet(new String[]{"black", "charcoal", "deep_purple"});

   // NaN or infinite input falls back to the default alpha
   public static final float clampAlpha(float alpha) {
      Float finite = alpha;
      // Math.abs(x) <= Float.MAX_VALUE is false for NaN and for both infinities, so only finite
      // values pass.
      if (!(Math.abs(finite) <= Float.MAX_VALUE)) {
         finite = null;
      }

      // Examples: 1.7 clamps to 1.0 and -0.2 to 0.0, while NaN returns 0.8509804.
      alpha = 0.8509804F;
      if (finite != null) {
         alpha = MathUtils.clamp(finite, 0.0F, 1.0F);
      }

      return alpha;
   }

   public static final String normalizeDarkThemeName(String name) {
      name.getClass();
      // Example: "  Deep Purple " becomes "deep purple". That is not in the set, but the next
      // branch maps it to "deep_purple".
      String normalized = MarkdownText.trimmed(name).toString().toLowerCase(Locale.ROOT);
      normalized.getClass();
      if (darkThemeNames.contains(normalized)) {
         return normalized;
      } else if (normalized.equals("deep purple")) {
         return "deep_purple";
      } else {
         // Example: "#1a2b3c" returns "#1A2B3C", while "navy" matches nothing and becomes
         // "charcoal".
         String hexColor = parseHexColor(normalized);
         if (hexColor == null) {
            hexColor = "charcoal";
         }

         return hexColor;
      }
   }

   public static final String parseHexColor(String value) {
      String trimmed = MarkdownText.trimmed(value).toString();
      // matches() requires the whole trimmed string to be # followed by exactly six hex digits, so
      // "#abc" and "ff00ff" both return null.
      Pattern pattern = Pattern.compile("#[0-9a-fA-F]{6}");
      pattern.getClass();
      trimmed.getClass();
      String result;
      if (!pattern.matcher(trimmed).matches()) {
         result = null;
      } else {
         result = trimmed.toUpperCase(Locale.ROOT);
         result.getClass();
      }

      return result;
   }

   public static final String normalizeThemeName(String name) {
      name.getClass();
      String normalized = MarkdownText.trimmed(name).toString().toLowerCase(Locale.ROOT);
      normalized.getClass();
      String known = normalized;
      // Example: " Mint " gives "mint", which is in the set. "purple" is not, and parseHexColor
      // returns null for it.
      if (!validThemeNames.contains(normalized)) {
         known = null;
      }

      String result = known;
      if (known == null) {
         result = parseHexColor(normalized);
      }

      return result;
   }
}
