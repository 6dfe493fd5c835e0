/*
 * Merges optional overrides into a TextStyleSpec, and returns the base object itself when no
 * override would change anything, so a caller can detect a no-op merge by reference.
 */
package unnamed;

/**
 * In mergeTextStyle, an int argument of UnsetInt (0) or a null object argument keeps the base
 * value; as a result, 0 can never be set explicitly for type, alpha, fontWeight or
 * fontFeatureSettings. Example: type 3 over a base of type 3, with everything else unset, returns
 * baseStyle unchanged.
 */
public abstract class TextStyleUtils {

    // 单位常量，表示“未设置”
    public static final int UnsetInt = 0;
    public static final long UnsetColor = TextUnits.UNSPECIFIED;

    // 合并两个文本样式对象
    public static final TextStyleSpec mergeTextStyle(TextStyleSpec baseStyle, int type, int alpha, long color, FontFamily fontFamily, PlatformParagraphStyle platformParagraphStyle, FontStyle fontStyle, int fontWeight, int fontFeatureSettings, FontSynthesis fontSynthesis) {
        // 合并条件：传入的属性和基础样式对应的属性都相同，则直接返回基础样式
        // (color & 0xff00000000L) == 0 表示color未设置
        return ((UnsetInt == type || type == baseStyle.type) && ((color & 0xff00000000L) == 0L || TextUnits.same(color, baseStyle.color)) && (fontFamily == null || fontFamily.equals(baseStyle.fontFamily)) && ((UnsetInt == alpha || alpha == baseStyle.alpha) && (platformParagraphStyle == null || platformParagraphStyle.equals(baseStyle.platformParagraphStyle)) && (fontStyle == null || fontStyle.equals(baseStyle.fontStyle)) && ((UnsetInt == fontWeight || fontWeight == baseStyle.fontWeight) && (fontFeatureSettings == UnsetInt || fontFeatureSettings == baseStyle.fontFeatureSettings) && (fontSynthesis == null || fontSynthesis.equals(baseStyle.fontSynthesis))))) ? baseStyle : new TextStyleSpec(UnsetInt == type ? baseStyle.type : type, UnsetInt == alpha ? baseStyle.alpha : alpha, (color & 0xff00000000L) == 0L ? baseStyle.color : color, fontFamily == null ? baseStyle.fontFamily : fontFamily, baseStyle.platformParagraphStyle != null && platformParagraphStyle == null ? baseStyle.platformParagraphStyle : platformParagraphStyle, fontStyle == null ? baseStyle.fontStyle : fontStyle, UnsetInt == fontWeight ? baseStyle.fontWeight : fontWeight, fontFeatureSettings == UnsetInt ? baseStyle.fontFeatureSettings : fontFeatureSettings, fontSynthesis == null ? baseStyle.fontSynthesis : fontSynthesis);
    }
}
