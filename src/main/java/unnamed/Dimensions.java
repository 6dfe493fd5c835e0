/*
 * A mutable record of one surface's settings: every field is public and non-final, equals and
 * hashCode cover all 32 fields, and toString lists them. The no-argument constructor fills in the
 * editor defaults and gives each instance its own widget list, Transition and colour map. The
 * positional constructor and the mask-driven copy store the references they receive, so a copy
 * shares its lists, maps and Transition with its source. textSize has no copy slot and is changed
 * on a copy through withTextSize. The Companion exposes the kotlinx.serialization serializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;

/**
 * One surface's profile in the customization document (key "aod" or "lockscreen" of
 * {@link CustomizationDocument#profiles}): layout, text, animation, theme, card and hand-off
 * settings as the editor stores them. {@code DefaultConfig.compile} turns it into a
 * {@link CompiledSurfaceProfile}. The positional constructor takes the fields in order with textSize
 * last; the copies take them in field order without textSize (the size key, mask bit 19), so the
 * slots from textSizeCustom on take bit 20 onwards, up to bit 31 (cardOpacity).
 */
public final class Dimensions {
    /**
     * The single shared instance through which callers reach the serializer.
     */
    public static final Companion Companion = new Companion();

    public boolean enabled;
    public String anchor;
    /**
     * Any float is stored as passed; the defaults are 0.9 for the width and 0.42 for the height.
     */
    public float widthFraction;
    public float maxHeightFraction;
    public float verticalBias;
    public String collisionPolicy;
    /**
     * The default list is an ArrayList. The constructors and copy keep the caller's list object
     * itself, so a change through one profile shows in every copy that shares the list.
     */
    public List<WidgetRef> widgets;
    public Transition transition;
    public String alignment;
    public String secondaryMode;
    public boolean secondaryTextBright;
    public int lyricLineLimit;
    public boolean metadataVisible;
    public String metadataAnchor;
    public String metadataLayout;
    public int metadataSizePercent;
    public int metadataArtistSizePercent;
    public boolean rubyVisible;
    public String weight;
    /**
     * The one field outside the copy slots: copy always takes it from source, and withTextSize
     * replaces it afterwards.
     */
    public String textSize;
    public int textSizeCustom;
    public String fontFamily;
    public String animation;
    public String glow;
    public String lineSyncFillMode;
    public String overflow;
    public boolean adaptiveSectioning;
    public boolean duetEnabled;
    /**
     * The default LinkedHashMap keeps insertion order. Like widgets, the map object is shared by
     * copies.
     */
    public Map<String, String> colorValues;
    public String cardStyle;
    public String cardColor;
    /**
     * The last copy slot, selected by the mask's sign bit (Integer.MIN_VALUE).
     */
    public float cardOpacity;

    /** The editor's defaults for a new surface. */
    public Dimensions() {
        this.enabled = true;
        this.anchor = "bottom";
        this.widthFraction = 0.9f;
        this.maxHeightFraction = 0.42f;
        this.verticalBias = 0.5f;
        this.collisionPolicy = "avoid";
        // List.of on its own is unmodifiable; copying it into an ArrayList lets the editor add and
        // remove widgets.
        this.widgets = new ArrayList<>(List.of(new WidgetRef("lyrics", 14), new WidgetRef("metadata", 10)));
        this.transition = new Transition();
        this.alignment = "auto";
        this.secondaryMode = "Main only";
        this.secondaryTextBright = false;
        this.lyricLineLimit = 3;
        this.metadataVisible = false;
        this.metadataAnchor = "top";
        this.metadataLayout = "stacked";
        this.metadataSizePercent = 100;
        this.metadataArtistSizePercent = 100;
        this.rubyVisible = true;
        this.weight = "Medium";
        this.textSizeCustom = 100;
        this.textSize = "normal";
        this.fontFamily = "spotify";
        this.animation = "Gradient";
        this.glow = "Off";
        this.lineSyncFillMode = "Top to bottom";
        this.overflow = "Wrap";
        this.adaptiveSectioning = true;
        this.duetEnabled = true;
        this.colorValues = new LinkedHashMap<>();
        this.cardStyle = "none";
        this.cardColor = "#000000";
        this.cardOpacity = 0.6f;
    }

    /**
     * Takes every field in declaration order except textSize, which comes last; palette,
     * backgroundStyle and cardAlpha fill colorValues, cardStyle and cardOpacity. The arguments are
     * stored without copying or null checks.
     */
    public Dimensions(boolean enabled, String anchor, float widthFraction, float maxHeightFraction, float verticalBias, String collisionPolicy, List<WidgetRef> widgets, Transition transition, String alignment, String secondaryMode, boolean secondaryTextBright, int lyricLineLimit, boolean metadataVisible, String metadataAnchor, String metadataLayout, int metadataSizePercent, int metadataArtistSizePercent, boolean rubyVisible, String weight, int textSizeCustom, String fontFamily, String animation, String glow, String lineSyncFillMode, String overflow, boolean adaptiveSectioning, boolean duetEnabled, Map<String, String> palette, String backgroundStyle, String cardColor, float cardAlpha, String textSize) {
        this.enabled = enabled;
        this.anchor = anchor;
        this.widthFraction = widthFraction;
        this.maxHeightFraction = maxHeightFraction;
        this.verticalBias = verticalBias;
        this.collisionPolicy = collisionPolicy;
        this.widgets = widgets;
        this.transition = transition;
        this.alignment = alignment;
        this.secondaryMode = secondaryMode;
        this.secondaryTextBright = secondaryTextBright;
        this.lyricLineLimit = lyricLineLimit;
        this.metadataVisible = metadataVisible;
        this.metadataAnchor = metadataAnchor;
        this.metadataLayout = metadataLayout;
        this.metadataSizePercent = metadataSizePercent;
        this.metadataArtistSizePercent = metadataArtistSizePercent;
        this.rubyVisible = rubyVisible;
        this.weight = weight;
        this.textSizeCustom = textSizeCustom;
        this.fontFamily = fontFamily;
        this.animation = animation;
        this.glow = glow;
        this.lineSyncFillMode = lineSyncFillMode;
        this.overflow = overflow;
        this.adaptiveSectioning = adaptiveSectioning;
        this.duetEnabled = duetEnabled;
        this.colorValues = palette;
        this.cardStyle = backgroundStyle;
        this.cardColor = cardColor;
        this.cardOpacity = cardAlpha;
        this.textSize = textSize;
    }

    /**
     * A copy with the given slots: a set bit k of mask keeps field k of source (the generated
     * copy's default), a clear bit takes the argument. textSize (bit 19) has no slot and is kept.
     */
    public static Dimensions copy(Dimensions source, boolean enabled, String anchor, float widthFraction, float maxHeightFraction, float verticalBias, String collisionPolicy, List<WidgetRef> widgets, Transition transition, String alignment, String secondaryMode, boolean secondaryTextBright, int lyricLineLimit, boolean metadataVisible, String metadataAnchor, String metadataLayout, int metadataSizePercent, int metadataArtistSizePercent, boolean rubyVisible, String weight, int textSizeCustom, String fontFamily, String animation, String glow, String lineSyncFillMode, String overflow, boolean adaptiveSectioning, boolean duetEnabled, Map<String, String> palette, String backgroundStyle, String cardColor, float cardAlpha, int mask) {
        // Mask bit k, for k from 0 to 31 but skipping 19, picks source's field k when set and the
        // argument when clear. Mask 0xFFFFFFFD (every bit but bit 1) keeps everything from source
        // except anchor, which comes from the argument, and mask 0 takes every argument. Bit 19
        // (0x80000) changes nothing, since textSize always comes from source. Kept slots pass
        // references, so the copy shares source's objects.
        return new Dimensions(
                (mask & 0x1) != 0 ? source.enabled : enabled,
                (mask & 0x2) != 0 ? source.anchor : anchor,
                (mask & 0x4) != 0 ? source.widthFraction : widthFraction,
                (mask & 0x8) != 0 ? source.maxHeightFraction : maxHeightFraction,
                (mask & 0x10) != 0 ? source.verticalBias : verticalBias,
                (mask & 0x20) != 0 ? source.collisionPolicy : collisionPolicy,
                (mask & 0x40) != 0 ? source.widgets : widgets,
                (mask & 0x80) != 0 ? source.transition : transition,
                (mask & 0x100) != 0 ? source.alignment : alignment,
                (mask & 0x200) != 0 ? source.secondaryMode : secondaryMode,
                (mask & 0x400) != 0 ? source.secondaryTextBright : secondaryTextBright,
                (mask & 0x800) != 0 ? source.lyricLineLimit : lyricLineLimit,
                (mask & 0x1000) != 0 ? source.metadataVisible : metadataVisible,
                (mask & 0x2000) != 0 ? source.metadataAnchor : metadataAnchor,
                (mask & 0x4000) != 0 ? source.metadataLayout : metadataLayout,
                (mask & 0x8000) != 0 ? source.metadataSizePercent : metadataSizePercent,
                (mask & 0x10000) != 0 ? source.metadataArtistSizePercent : metadataArtistSizePercent,
                (mask & 0x20000) != 0 ? source.rubyVisible : rubyVisible,
                (mask & 0x40000) != 0 ? source.weight : weight,
                (mask & 0x100000) != 0 ? source.textSizeCustom : textSizeCustom,
                (mask & 0x200000) != 0 ? source.fontFamily : fontFamily,
                (mask & 0x400000) != 0 ? source.animation : animation,
                (mask & 0x800000) != 0 ? source.glow : glow,
                (mask & 0x1000000) != 0 ? source.lineSyncFillMode : lineSyncFillMode,
                (mask & 0x2000000) != 0 ? source.overflow : overflow,
                (mask & 0x4000000) != 0 ? source.adaptiveSectioning : adaptiveSectioning,
                (mask & 0x8000000) != 0 ? source.duetEnabled : duetEnabled,
                (mask & 0x10000000) != 0 ? source.colorValues : palette,
                (mask & 0x20000000) != 0 ? source.cardStyle : backgroundStyle,
                (mask & 0x40000000) != 0 ? source.cardColor : cardColor,
                (mask & Integer.MIN_VALUE) != 0 ? source.cardOpacity : cardAlpha,
                source.textSize);
    }

    /** Same as {@link #copy}. */
    public static Dimensions copy$default(Dimensions source, boolean enabled, String anchor, float widthFraction, float maxHeightFraction, float verticalBias, String collisionPolicy, List<WidgetRef> widgets, Transition transition, String alignment, String secondaryMode, boolean secondaryTextBright, int lyricLineLimit, boolean metadataVisible, String metadataAnchor, String metadataLayout, int metadataSizePercent, int metadataArtistSizePercent, boolean rubyVisible, String weight, int textSizeCustom, String fontFamily, String animation, String glow, String lineSyncFillMode, String overflow, boolean adaptiveSectioning, boolean duetEnabled, Map<String, String> palette, String backgroundStyle, String cardColor, float cardAlpha, int mask) {
        // Forwards every argument to copy untouched, so the mask follows the same bit layout.
        return copy(source, enabled, anchor, widthFraction, maxHeightFraction, verticalBias, collisionPolicy, widgets, transition, alignment, secondaryMode, secondaryTextBright, lyricLineLimit, metadataVisible, metadataAnchor, metadataLayout, metadataSizePercent, metadataArtistSizePercent, rubyVisible, weight, textSizeCustom, fontFamily, animation, glow, lineSyncFillMode, overflow, adaptiveSectioning, duetEnabled, palette, backgroundStyle, cardColor, cardAlpha, mask);
    }

    /** Same as {@link #copy}. */
    public static Dimensions copyWith(Dimensions source, boolean enabled, String anchor, float widthFraction, float maxHeightFraction, float verticalBias, String collisionPolicy, List<WidgetRef> widgets, Transition transition, String alignment, String secondaryMode, boolean secondaryTextBright, int lyricLineLimit, boolean metadataVisible, String metadataAnchor, String metadataLayout, int metadataSizePercent, int metadataArtistSizePercent, boolean rubyVisible, String weight, int textSizeCustom, String fontFamily, String animation, String glow, String lineSyncFillMode, String overflow, boolean adaptiveSectioning, boolean duetEnabled, Map<String, String> palette, String backgroundStyle, String cardColor, float cardAlpha, int mask) {
        return copy(source, enabled, anchor, widthFraction, maxHeightFraction, verticalBias, collisionPolicy, widgets, transition, alignment, secondaryMode, secondaryTextBright, lyricLineLimit, metadataVisible, metadataAnchor, metadataLayout, metadataSizePercent, metadataArtistSizePercent, rubyVisible, weight, textSizeCustom, fontFamily, animation, glow, lineSyncFillMode, overflow, adaptiveSectioning, duetEnabled, palette, backgroundStyle, cardColor, cardAlpha, mask);
    }

    /** This profile with another size key. */
    public Dimensions withTextSize(String textSize) {
        // Mask -1 sets all 32 bits, so every placeholder argument is ignored and each slot comes
        // from this profile. Only the copy's textSize is then replaced, which leaves this profile
        // unchanged. The copy still shares this profile's widgets list, Transition and colour map.
        Dimensions copy = copy(this, false, null, 0f, 0f, 0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0f, -1);
        copy.textSize = textSize;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Dimensions)) {
            return false;
        }
        Dimensions that = (Dimensions) other;
        // Floats go through Float.compare, so NaN matches NaN while 0.0f and -0.0f differ.
        // textSize is compared too, so two profiles that differ only in their size key are
        // unequal.
        return enabled == that.enabled
                && StringUtils.areEqual(anchor, that.anchor)
                && Float.compare(widthFraction, that.widthFraction) == 0
                && Float.compare(maxHeightFraction, that.maxHeightFraction) == 0
                && Float.compare(verticalBias, that.verticalBias) == 0
                && StringUtils.areEqual(collisionPolicy, that.collisionPolicy)
                && StringUtils.areEqual(widgets, that.widgets)
                && StringUtils.areEqual(transition, that.transition)
                && StringUtils.areEqual(alignment, that.alignment)
                && StringUtils.areEqual(secondaryMode, that.secondaryMode)
                && secondaryTextBright == that.secondaryTextBright
                && lyricLineLimit == that.lyricLineLimit
                && metadataVisible == that.metadataVisible
                && StringUtils.areEqual(metadataAnchor, that.metadataAnchor)
                && StringUtils.areEqual(metadataLayout, that.metadataLayout)
                && metadataSizePercent == that.metadataSizePercent
                && metadataArtistSizePercent == that.metadataArtistSizePercent
                && rubyVisible == that.rubyVisible
                && StringUtils.areEqual(weight, that.weight)
                && textSizeCustom == that.textSizeCustom
                && StringUtils.areEqual(fontFamily, that.fontFamily)
                && StringUtils.areEqual(animation, that.animation)
                && StringUtils.areEqual(glow, that.glow)
                && StringUtils.areEqual(lineSyncFillMode, that.lineSyncFillMode)
                && StringUtils.areEqual(overflow, that.overflow)
                && adaptiveSectioning == that.adaptiveSectioning
                && duetEnabled == that.duetEnabled
                && StringUtils.areEqual(colorValues, that.colorValues)
                && StringUtils.areEqual(cardStyle, that.cardStyle)
                && StringUtils.areEqual(cardColor, that.cardColor)
                && Float.compare(cardOpacity, that.cardOpacity) == 0
                && StringUtils.areEqual(textSize, that.textSize);
    }

    @Override
    public int hashCode() {
        // Folds in the fields that equals compares, in the same order, multiplying by 31 at each
        // step. A field added to equals needs a matching step here, or equal profiles may hash
        // differently.
        int h = 0;
        h = HashUtils.hashBoolean(h, 31, enabled);
        h = HashUtils.combineObject(h, 31, anchor);
        h = HashUtils.hashFloat(widthFraction, h, 31);
        h = HashUtils.hashFloat(maxHeightFraction, h, 31);
        h = HashUtils.hashFloat(verticalBias, h, 31);
        h = HashUtils.combineObject(h, 31, collisionPolicy);
        h = HashUtils.combineObject(h, 31, widgets);
        h = HashUtils.combineObject(h, 31, transition);
        h = HashUtils.combineObject(h, 31, alignment);
        h = HashUtils.combineObject(h, 31, secondaryMode);
        h = HashUtils.hashBoolean(h, 31, secondaryTextBright);
        // Int fields are folded inline, and Integer.hashCode returns the value itself: with h at
        // 10 and a limit of 3, the step gives (10 + 3) * 31 = 403.
        h = (h + Integer.hashCode(lyricLineLimit)) * 31;
        h = HashUtils.hashBoolean(h, 31, metadataVisible);
        h = HashUtils.combineObject(h, 31, metadataAnchor);
        h = HashUtils.combineObject(h, 31, metadataLayout);
        h = (h + Integer.hashCode(metadataSizePercent)) * 31;
        h = (h + Integer.hashCode(metadataArtistSizePercent)) * 31;
        h = HashUtils.hashBoolean(h, 31, rubyVisible);
        h = HashUtils.combineObject(h, 31, weight);
        h = (h + Integer.hashCode(textSizeCustom)) * 31;
        h = HashUtils.combineObject(h, 31, fontFamily);
        h = HashUtils.combineObject(h, 31, animation);
        h = HashUtils.combineObject(h, 31, glow);
        h = HashUtils.combineObject(h, 31, lineSyncFillMode);
        h = HashUtils.combineObject(h, 31, overflow);
        h = HashUtils.hashBoolean(h, 31, adaptiveSectioning);
        h = HashUtils.hashBoolean(h, 31, duetEnabled);
        h = HashUtils.combineObject(h, 31, colorValues);
        h = HashUtils.combineObject(h, 31, cardStyle);
        h = HashUtils.combineObject(h, 31, cardColor);
        h = HashUtils.hashFloat(cardOpacity, h, 31);
        h = HashUtils.combineObject(h, 31, textSize);
        return h;
    }

    @Override
    public String toString() {
        // Labels the colour map, card style and card opacity with the constructor's parameter
        // names (palette, backgroundStyle, cardAlpha) rather than with the field names.
        return "Dimensions(" + "enabled=" + enabled + ", anchor=" + anchor + ", widthFraction=" + widthFraction + ", maxHeightFraction=" + maxHeightFraction + ", verticalBias=" + verticalBias + ", collisionPolicy=" + collisionPolicy + ", widgets=" + widgets + ", transition=" + transition + ", alignment=" + alignment + ", secondaryMode=" + secondaryMode + ", secondaryTextBright=" + secondaryTextBright + ", lyricLineLimit=" + lyricLineLimit + ", metadataVisible=" + metadataVisible + ", metadataAnchor=" + metadataAnchor + ", metadataLayout=" + metadataLayout + ", metadataSizePercent=" + metadataSizePercent + ", metadataArtistSizePercent=" + metadataArtistSizePercent + ", rubyVisible=" + rubyVisible + ", weight=" + weight + ", textSizeCustom=" + textSizeCustom + ", fontFamily=" + fontFamily + ", animation=" + animation + ", glow=" + glow + ", lineSyncFillMode=" + lineSyncFillMode + ", overflow=" + overflow + ", adaptiveSectioning=" + adaptiveSectioning + ", duetEnabled=" + duetEnabled + ", palette=" + colorValues + ", backgroundStyle=" + cardStyle + ", cardColor=" + cardColor + ", cardAlpha=" + cardOpacity + ", textSize=" + textSize + ")";
    }

    public static final class Companion {
        /**
         * Private, so the static Companion field stays the only instance.
         */
        private Companion() {
        }

        /**
         * Returns the serializer that ModelJsonSerializer.of supplies for Dimensions.
         */
        public KSerializer serializer() {
            return ModelJsonSerializer.of(Dimensions.class);
        }
    }
}
