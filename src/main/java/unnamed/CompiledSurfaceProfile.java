/*
 * Holds one surface's compiled display settings as a value object: 33 public mutable fields set by
 * the all-arguments constructor. Equality, the hash and toString all walk those fields in
 * declaration order. copy builds a new instance, using bit masks to choose for each field between
 * the source profile and the supplied argument. $childSerializers follows the same field order and
 * holds lazily created serializers only for the widgets list and the palette map.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import java.util.List;
import java.util.Map;

public final class CompiledSurfaceProfile {
	public static final ProfileCompanion Companion = new ProfileCompanion();
	/**
	 * Holds one slot per field in declaration order, 33 in all. Null slots keep no stored
	 * serializer; slot 7 is widgets and slot 24 is palette.
	 */
	public static final Lazy[] $childSerializers;
	public String surface;
	public boolean enabled;
	public String anchor;
	public float widthFraction;
	public float maxHeightFraction;
	public float verticalBias;
	public String collisionPolicy;
	public List<WidgetRef> widgets;
	public Transition transition;
	public String alignment;
	public String secondaryMode;
	public boolean metadataVisible;
	public String metadataAnchor;
	public String metadataLayout;
	public String weight;
	public String textSize;
	public int textSizeCustom;
	public String fontFamily;
	public String animation;
	public String glow;
	public String lineSyncFillMode;
	public String overflow;
	public boolean adaptiveSectioning;
	public boolean duetEnabled;
	public Map<String, String> palette;
	public String backgroundStyle;
	public int metadataSizePercent;
	public int metadataArtistSizePercent;
	public boolean rubyVisible;
	public boolean secondaryTextBright;
	public int lyricLineLimit;
	public String cardColor;
	public float cardAlpha;

	static {
		// In PUBLICATION mode, threads that read a slot for the first time at once may each run
		// its initializer, but only the first finished value is published and returned to all of
		// them.
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
		$childSerializers = new Lazy[]{
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			LazyKt.lazy(mode, new CaseLambda(7)),
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			LazyKt.lazy(mode, new CaseLambda(8)),
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null
		};
	}

	/**
	 * Parameters follow field order, the same order used by copy's mask bits and by
	 * $childSerializers. Nothing is checked, and the list and map references are stored as given,
	 * so the caller's collections are shared.
	 */
	public CompiledSurfaceProfile(String surface, boolean enabled, String anchor, float widthFraction, float maxHeightFraction, float verticalBias, String collisionPolicy, List widgets, Transition transition, String alignment, String secondaryMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, String weight, String textSize, int textSizeCustom, String fontFamily, String animation, String glow, String lineSyncFillMode, String overflow, boolean adaptiveSectioning, boolean duetEnabled, Map palette, String backgroundStyle, int metadataSizePercent, int metadataArtistSizePercent, boolean rubyVisible, boolean secondaryTextBright, int lyricLineLimit, String cardColor, float cardAlpha) {
		this.surface = surface;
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
		this.metadataVisible = metadataVisible;
		this.metadataAnchor = metadataAnchor;
		this.metadataLayout = metadataLayout;
		this.weight = weight;
		this.textSize = textSize;
		this.textSizeCustom = textSizeCustom;
		this.fontFamily = fontFamily;
		this.animation = animation;
		this.glow = glow;
		this.lineSyncFillMode = lineSyncFillMode;
		this.overflow = overflow;
		this.adaptiveSectioning = adaptiveSectioning;
		this.duetEnabled = duetEnabled;
		this.palette = palette;
		this.backgroundStyle = backgroundStyle;
		this.metadataSizePercent = metadataSizePercent;
		this.metadataArtistSizePercent = metadataArtistSizePercent;
		this.rubyVisible = rubyVisible;
		this.secondaryTextBright = secondaryTextBright;
		this.lyricLineLimit = lyricLineLimit;
		this.cardColor = cardColor;
		this.cardAlpha = cardAlpha;
	}

	// Bits of mask and mask2 select the source profile's value; adaptiveSectioning, duetEnabled,
	// rubyVisible and secondaryTextBright are always taken from the source profile.
	public static CompiledSurfaceProfile copy(CompiledSurfaceProfile profile, String surface, boolean enabled, String anchor, float widthFraction, float maxHeightFraction, float verticalBias, String collisionPolicy, List widgets, Transition transition, String alignment, String secondaryMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, String weight, String textSize, int textSizeCustom, String fontFamily, String animation, String glow, String lineSyncFillMode, String overflow, Map palette, String backgroundStyle, int metadataSizePercent, int metadataArtistSizePercent, int lyricLineLimit, String cardColor, float cardAlpha, int mask, int mask2) {
		// Bit n of mask matches field n in constructor order; a clear bit takes the argument
		// instead. Example: mask 0x5 keeps surface and anchor from profile and uses the arguments
		// for every other masked field.
		String newSurface = (mask & 1) != 0 ? profile.surface : surface;
		boolean newEnabled = (mask & 2) != 0 ? profile.enabled : enabled;
		String newAnchor = (mask & 4) != 0 ? profile.anchor : anchor;
		float newWidthFraction = (mask & 8) != 0 ? profile.widthFraction : widthFraction;
		float newMaxHeightFraction = (mask & 0x10) != 0 ? profile.maxHeightFraction : maxHeightFraction;
		float newVerticalBias = (mask & 0x20) != 0 ? profile.verticalBias : verticalBias;
		String newCollisionPolicy = (mask & 0x40) != 0 ? profile.collisionPolicy : collisionPolicy;
		List newWidgets = (mask & 0x80) != 0 ? profile.widgets : widgets;
		Transition newTransition = (mask & 0x100) != 0 ? profile.transition : transition;
		String newAlignment = (mask & 0x200) != 0 ? profile.alignment : alignment;
		String newSecondaryMode = (mask & 0x400) != 0 ? profile.secondaryMode : secondaryMode;
		boolean newMetadataVisible = (mask & 0x800) != 0 ? profile.metadataVisible : metadataVisible;
		String newMetadataAnchor = (mask & 0x1000) != 0 ? profile.metadataAnchor : metadataAnchor;
		String newMetadataLayout = (mask & 0x2000) != 0 ? profile.metadataLayout : metadataLayout;
		String newWeight = (mask & 0x4000) != 0 ? profile.weight : weight;
		String newTextSize = (mask & 0x8000) != 0 ? profile.textSize : textSize;
		int newTextSizeCustom = (mask & 0x10000) != 0 ? profile.textSizeCustom : textSizeCustom;
		String newFontFamily = (mask & 0x20000) != 0 ? profile.fontFamily : fontFamily;
		String newAnimation = (mask & 0x40000) != 0 ? profile.animation : animation;
		String newGlow = (mask & 0x80000) != 0 ? profile.glow : glow;
		String newLineSyncFillMode = (mask & 0x100000) != 0 ? profile.lineSyncFillMode : lineSyncFillMode;
		String newOverflow = (mask & 0x200000) != 0 ? profile.overflow : overflow;
		// Bits 22 and 23 are never read, and neither are bits 28 and 29 below, because copy has no
		// parameters for these four fields.
		boolean newAdaptiveSectioning = profile.adaptiveSectioning;
		boolean newDuetEnabled = profile.duetEnabled;
		Map newPalette = (mask & 0x1000000) != 0 ? profile.palette : palette;
		String newBackgroundStyle = (mask & 0x2000000) != 0 ? profile.backgroundStyle : backgroundStyle;
		int newMetadataSizePercent = (mask & 0x4000000) != 0 ? profile.metadataSizePercent : metadataSizePercent;
		int newMetadataArtistSizePercent = (mask & 0x8000000) != 0 ? profile.metadataArtistSizePercent : metadataArtistSizePercent;
		boolean newRubyVisible = profile.rubyVisible;
		boolean newSecondaryTextBright = profile.secondaryTextBright;
		int newLyricLineLimit = (mask & 0x40000000) != 0 ? profile.lyricLineLimit : lyricLineLimit;
		// 0x80000000 is the int sign bit, so any negative mask keeps the source cardColor.
		String newCardColor = (mask & 0x80000000) != 0 ? profile.cardColor : cardColor;
		// The 33rd field does not fit in the 32 bits of mask, so its flag is bit 0 of mask2; the
		// other bits of mask2 are ignored.
		float newCardAlpha = (mask2 & 1) != 0 ? profile.cardAlpha : cardAlpha;
		return new CompiledSurfaceProfile(newSurface, newEnabled, newAnchor, newWidthFraction, newMaxHeightFraction, newVerticalBias, newCollisionPolicy, newWidgets, newTransition, newAlignment, newSecondaryMode, newMetadataVisible, newMetadataAnchor, newMetadataLayout, newWeight, newTextSize, newTextSizeCustom, newFontFamily, newAnimation, newGlow, newLineSyncFillMode, newOverflow, newAdaptiveSectioning, newDuetEnabled, newPalette, newBackgroundStyle, newMetadataSizePercent, newMetadataArtistSizePercent, newRubyVisible, newSecondaryTextBright, newLyricLineLimit, newCardColor, newCardAlpha);
	}

	@Override
	public final boolean equals(Object other) {
		// Fields are compared in declaration order, and the first mismatch returns false. Object
		// fields go through StringUtils.areEqual, and booleans and ints are compared with !=.
		if (this == other) {
			return true;
		} else if (!(other instanceof CompiledSurfaceProfile)) {
			return false;
		} else {
			CompiledSurfaceProfile profile = (CompiledSurfaceProfile)other;
			if (!StringUtils.areEqual(this.surface, profile.surface)) {
				return false;
			} else if (this.enabled != profile.enabled) {
				return false;
			} else if (!StringUtils.areEqual(this.anchor, profile.anchor)) {
				return false;
			} else if (Float.compare(this.widthFraction, profile.widthFraction) != 0) {
				return false;
			} else if (Float.compare(this.maxHeightFraction, profile.maxHeightFraction) != 0) {
				return false;
			} else if (Float.compare(this.verticalBias, profile.verticalBias) != 0) {
				return false;
			} else if (!StringUtils.areEqual(this.collisionPolicy, profile.collisionPolicy)) {
				return false;
			} else if (!StringUtils.areEqual(this.widgets, profile.widgets)) {
				return false;
			} else if (!StringUtils.areEqual(this.transition, profile.transition)) {
				return false;
			} else if (!StringUtils.areEqual(this.alignment, profile.alignment)) {
				return false;
			} else if (!StringUtils.areEqual(this.secondaryMode, profile.secondaryMode)) {
				return false;
			} else if (this.metadataVisible != profile.metadataVisible) {
				return false;
			} else if (!StringUtils.areEqual(this.metadataAnchor, profile.metadataAnchor)) {
				return false;
			} else if (!StringUtils.areEqual(this.metadataLayout, profile.metadataLayout)) {
				return false;
			} else if (!StringUtils.areEqual(this.weight, profile.weight)) {
				return false;
			} else if (!StringUtils.areEqual(this.textSize, profile.textSize)) {
				return false;
			} else if (this.textSizeCustom != profile.textSizeCustom) {
				return false;
			} else if (!StringUtils.areEqual(this.fontFamily, profile.fontFamily)) {
				return false;
			} else if (!StringUtils.areEqual(this.animation, profile.animation)) {
				return false;
			} else if (!StringUtils.areEqual(this.glow, profile.glow)) {
				return false;
			} else if (!StringUtils.areEqual(this.lineSyncFillMode, profile.lineSyncFillMode)) {
				return false;
			} else if (!StringUtils.areEqual(this.overflow, profile.overflow)) {
				return false;
			} else if (this.adaptiveSectioning != profile.adaptiveSectioning) {
				return false;
			} else if (this.duetEnabled != profile.duetEnabled) {
				return false;
			} else if (!StringUtils.areEqual(this.palette, profile.palette)) {
				return false;
			} else if (!StringUtils.areEqual(this.backgroundStyle, profile.backgroundStyle)) {
				return false;
			} else if (this.metadataSizePercent != profile.metadataSizePercent) {
				return false;
			} else if (this.metadataArtistSizePercent != profile.metadataArtistSizePercent) {
				return false;
			} else if (this.rubyVisible != profile.rubyVisible) {
				return false;
			} else if (this.secondaryTextBright != profile.secondaryTextBright) {
				return false;
			} else if (this.lyricLineLimit != profile.lyricLineLimit) {
				return false;
			} else {
				// cardColor and cardAlpha must both match for the profiles to be equal.
				return !StringUtils.areEqual(this.cardColor, profile.cardColor) ? false : Float.compare(this.cardAlpha, profile.cardAlpha) == 0;
			}
		}
	}

	@Override
	public final int hashCode() {
		// The hash starts from surface's hash, and each helper call folds in the next field with
		// multiplier 31, covering the same 33 fields as equals in the same order. surface,
		// transition and palette are dereferenced directly, so all three must be non-null; an
		// instance from the no-argument constructor throws here until they are set.
		int hash = HashUtils.hashBoolean(this.surface.hashCode() * 31, 31, this.enabled);
		hash = HashUtils.hashString(hash, 31, this.anchor);
		hash = HashUtils.hashFloat(this.widthFraction, hash, 31);
		hash = HashUtils.hashFloat(this.maxHeightFraction, hash, 31);
		hash = HashUtils.hashFloat(this.verticalBias, hash, 31);
		hash = HashUtils.hashString(hash, 31, this.collisionPolicy);
		hash = HashUtils.combineObject(hash, 31, this.widgets);
		// transition's hash is added directly and multiplied by 31 before alignment is folded in,
		// without going through a helper.
		hash = HashUtils.hashString((this.transition.hashCode() + hash) * 31, 31, this.alignment);
		hash = HashUtils.hashString(hash, 31, this.secondaryMode);
		hash = HashUtils.hashBoolean(hash, 31, this.metadataVisible);
		hash = HashUtils.hashString(hash, 31, this.metadataAnchor);
		hash = HashUtils.hashString(hash, 31, this.metadataLayout);
		hash = HashUtils.hashString(hash, 31, this.weight);
		hash = HashUtils.hashString(hash, 31, this.textSize);
		hash = HashUtils.hashInt(this.textSizeCustom, hash, 31);
		hash = HashUtils.hashString(hash, 31, this.fontFamily);
		hash = HashUtils.hashString(hash, 31, this.animation);
		hash = HashUtils.hashString(hash, 31, this.glow);
		hash = HashUtils.hashString(hash, 31, this.lineSyncFillMode);
		hash = HashUtils.hashString(hash, 31, this.overflow);
		hash = HashUtils.hashBoolean(hash, 31, this.adaptiveSectioning);
		hash = HashUtils.hashBoolean(hash, 31, this.duetEnabled);
		// palette's hash is combined the same way as transition's before backgroundStyle is folded
		// in.
		hash = HashUtils.hashString((this.palette.hashCode() + hash) * 31, 31, this.backgroundStyle);
		hash = HashUtils.hashInt(this.metadataSizePercent, hash, 31);
		hash = HashUtils.hashInt(this.metadataArtistSizePercent, hash, 31);
		hash = HashUtils.hashBoolean(hash, 31, this.rubyVisible);
		hash = HashUtils.hashBoolean(hash, 31, this.secondaryTextBright);
		hash = HashUtils.hashInt(this.lyricLineLimit, hash, 31);
		hash = HashUtils.hashString(hash, 31, this.cardColor);
		// cardAlpha's hash is added last, with no further multiplication.
		return Float.hashCode(this.cardAlpha) + hash;
	}

	@Override
	public final String toString() {
		// Output takes the form CompiledSurfaceProfile(surface=…, enabled=…, …), with fields in
		// declaration order.
		StringBuilder builder = new StringBuilder("CompiledSurfaceProfile(surface=");
		builder.append(this.surface);
		builder.append(", enabled=");
		builder.append(this.enabled);
		builder.append(", anchor=");
		builder.append(this.anchor);
		builder.append(", widthFraction=");
		builder.append(this.widthFraction);
		builder.append(", maxHeightFraction=");
		builder.append(this.maxHeightFraction);
		builder.append(", verticalBias=");
		builder.append(this.verticalBias);
		builder.append(", collisionPolicy=");
		builder.append(this.collisionPolicy);
		builder.append(", widgets=");
		builder.append(this.widgets);
		builder.append(", transition=");
		builder.append(this.transition);
		builder.append(", alignment=");
		builder.append(this.alignment);
		builder.append(", secondaryMode=");
		builder.append(this.secondaryMode);
		builder.append(", metadataVisible=");
		builder.append(this.metadataVisible);
		builder.append(", metadataAnchor=");
		// appendPair and appendFlags are given a value, a label, a value and the next label, so
		// each call writes two fields and leaves the label of the following field in place.
		HashUtils.appendPair(builder, this.metadataAnchor, ", metadataLayout=", this.metadataLayout, ", weight=");
		HashUtils.appendPair(builder, this.weight, ", textSize=", this.textSize, ", textSizeCustom=");
		builder.append(this.textSizeCustom);
		builder.append(", fontFamily=");
		builder.append(this.fontFamily);
		builder.append(", animation=");
		HashUtils.appendPair(builder, this.animation, ", glow=", this.glow, ", lineSyncFillMode=");
		HashUtils.appendPair(builder, this.lineSyncFillMode, ", overflow=", this.overflow, ", adaptiveSectioning=");
		// The two boolean fields are written by one helper call, which ends with the palette
		// label.
		HashUtils.appendFlags(builder, this.adaptiveSectioning, ", duetEnabled=", this.duetEnabled, ", palette=");
		builder.append(this.palette);
		builder.append(", backgroundStyle=");
		builder.append(this.backgroundStyle);
		builder.append(", metadataSizePercent=");
		builder.append(this.metadataSizePercent);
		builder.append(", metadataArtistSizePercent=");
		builder.append(this.metadataArtistSizePercent);
		builder.append(", rubyVisible=");
		HashUtils.appendFlags(builder, this.rubyVisible, ", secondaryTextBright=", this.secondaryTextBright, ", lyricLineLimit=");
		builder.append(this.lyricLineLimit);
		builder.append(", cardColor=");
		builder.append(this.cardColor);
		builder.append(", cardAlpha=");
		builder.append(this.cardAlpha);
		builder.append(")");
		return builder.toString();
	}

	/**
	 * Leaves every field at its Java default (null, false, 0 or 0f), so fields must be filled
	 * before hashCode is used.
	 */
	public CompiledSurfaceProfile() {
	}
}
