/*
 * Immutable value holder: every setting is fixed in the constructor and nothing is derived from
 * it.
 */
package unnamed;

/**
 * A paragraph style (Compose's ParagraphStyle) under its callers' field names: type is the text
 * alignment, alpha the text direction, color the packed line height (see TextUnits), and the
 * other fields the remaining paragraph settings. 0 or null means unset.
 */
public final class TextStyleSpec {
    public final int type;
    public final int alpha;
    /**
     * Read as a packed TextUnit laid out as TextUnits describes, not as a colour, despite its
     * name.
     */
    public final long color;
    public final FontFamily fontFamily;
    public final PlatformParagraphStyle platformParagraphStyle;
    public final FontStyle fontStyle;
    /**
     * fontWeight and fontFeatureSettings are plain ints, so 0 marks them unset, while the
     * object-typed fields use null for unset.
     */
    public final int fontWeight;
    public final int fontFeatureSettings;
    public final FontSynthesis fontSynthesis;

    public TextStyleSpec(int type, int alpha, long color, FontFamily fontFamily, PlatformParagraphStyle platformParagraphStyle, FontStyle fontStyle, int fontWeight, int fontFeatureSettings, FontSynthesis fontSynthesis) {
        this.type = type;
        this.alpha = alpha;
        this.color = color;
        this.fontFamily = fontFamily;
        this.platformParagraphStyle = platformParagraphStyle;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFeatureSettings = fontFeatureSettings;
        this.fontSynthesis = fontSynthesis;
    }
}
