package unnamed;

/**
 * Immutable set of display settings with 44 fields, compared and hashed by value. A new field has
 * to go in the same position in both constructors' argument lists, in copy$default with its own
 * mask bit, and in equals, hashCode and toString. If any of these misses it, copies and
 * comparisons silently drop it.
 */
public final class AodRenderConfig {

    /**
     * Shared instance holding the values of the no-argument constructor. It can be shared because
     * every field is final and holds a primitive or a String.
     */
    public static final AodRenderConfig DEFAULT = new AodRenderConfig();

    public final boolean aodEnabled;
    public final boolean lockscreenEnabled;
    public final boolean seamlessTransitionEnabled;
    public final String alignment;
    public final String secondaryMode;
    public final String overflowMode;
    public final String metadataVisible;
    public final String metadataAnchor;
    public final String metadataLayout;
    public final String weight;
    public final String textSize;
    public final int textSizeCustom;
    public final String fontFamily;
    public final String animation;
    public final String glow;
    public final boolean adaptiveSectioning;
    public final boolean keepAwake;
    public final boolean keepAwakeUnsynced;
    public final long keepAwakeDurationMs;
    public final boolean experimentalPositionFollowing;
    public final String burnInPattern;
    public final long burnInIntervalMs;
    public final boolean suppressStockAodContent;
    public final boolean aodRotateWithDevice;
    public final String aodRotationMode;
    public final float aodCanvasAnchor;
    public final long aodRotationSettleMs;
    public final float aodCanvasAnchorLandscape;
    public final float aodLandscapeTextScale;
    public final float aodCanvasPaddingPortraitXPercent;
    public final float aodCanvasPaddingPortraitYPercent;
    public final float aodCanvasPaddingLandscapeXPercent;
    public final float aodCanvasPaddingLandscapeYPercent;
    public final long pauseLingerMs;
    public final boolean lockscreenKeepAwake;
    public final boolean raiseToAod;
    public final boolean suppressLockscreenEditorLongPress;
    public final boolean songChangeInfoEnabled;
    public final long songIntroDurationMs;
    public final boolean hideLauncherIcon;
    public final boolean hideFromRecents;
    public final boolean duetEnabled;
    public final boolean aodBrightnessOverride;
    public final int aodBrightnessLevel;

    /**
     * Delegates to the full constructor with fixed starting values. Durations are in milliseconds:
     * 60000 is one minute between burn-in steps and 1_000 is one second of rotation settling. 5000
     * gives five seconds for both the pause linger and the song intro. The four padding values are
     * percentages, so 2 means two percent.
     */
    public AodRenderConfig() {
        // Arguments are matched by position only, and neighbours often share a type (runs of
        // booleans, runs of Strings, several floats), so swapping two of them still compiles. The
        // trailing comments name the parameter each value lands in and must stay aligned with it.
        this(
                true,                         // aodEnabled
                false,                        // lockscreenEnabled
                true,                         // seamlessTransitionEnabled
                "auto",                       // alignment
                "Main only",                  // secondaryMode
                "Wrap",                       // overflowMode
                "hide",                       // metadataVisible
                "top",                        // metadataAnchor
                "stacked",                    // metadataLayout
                "Medium",                     // weight
                "normal",                     // textSize
                100,                          // textSizeCustom
                "spotify",                    // fontFamily
                "Gradient",                   // animation
                "Off",                        // glow
                true,                         // adaptiveSectioning
                true,                         // keepAwake
                false,                        // keepAwakeUnsynced
                -1L,                          // keepAwakeDurationMs
                false,                        // experimentalPositionFollowing
                "static_bottom",              // burnInPattern
                60000L,                       // burnInIntervalMs
                false,                        // suppressStockAodContent
                false,                        // aodRotateWithDevice
                "portrait",                   // aodRotationMode
                0.5f,                         // aodCanvasAnchor
                1_000L,                       // aodRotationSettleMs
                0.5f,                         // aodCanvasAnchorLandscape
                1.0f,                         // aodLandscapeTextScale
                2f,                           // aodCanvasPaddingPortraitXPercent
                2f,                           // aodCanvasPaddingPortraitYPercent
                2f,                           // aodCanvasPaddingLandscapeXPercent
                2f,                           // aodCanvasPaddingLandscapeYPercent
                5000L,                        // pauseLingerMs
                false,                        // lockscreenKeepAwake
                false,                        // raiseToAod
                false,                        // suppressLockscreenEditorLongPress
                true,                         // songChangeInfoEnabled
                5000L,                        // songIntroDurationMs
                false,                        // hideLauncherIcon
                false,                        // hideFromRecents
                true,                         // duetEnabled
                false,                        // aodBrightnessOverride
                255                           // aodBrightnessLevel
        );
    }

    /**
     * Every String parameter must be non-null. The primitives are stored as given with no range
     * check, so negative durations or odd percentages pass through unchanged.
     */
    public AodRenderConfig(boolean aodEnabled, boolean lockscreenEnabled, boolean seamlessTransitionEnabled, String alignment, String secondaryMode, String overflowMode, String metadataVisible, String metadataAnchor, String metadataLayout, String weight, String textSize, int textSizeCustom, String fontFamily, String animation, String glow, boolean adaptiveSectioning, boolean keepAwake, boolean keepAwakeUnsynced, long keepAwakeDurationMs, boolean experimentalPositionFollowing, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, long pauseLingerMs, boolean lockscreenKeepAwake, boolean raiseToAod, boolean suppressLockscreenEditorLongPress, boolean songChangeInfoEnabled, long songIntroDurationMs, boolean hideLauncherIcon, boolean hideFromRecents, boolean duetEnabled, boolean aodBrightnessOverride, int aodBrightnessLevel) {
        DataClassUtils.requireNonNull(alignment, secondaryMode, overflowMode, metadataVisible, metadataAnchor);
        DataClassUtils.requireNonNull(metadataLayout, weight, textSize, fontFamily, animation);
        // getClass() is called only for the NullPointerException it throws on a null receiver; the
        // three Strings not passed to requireNonNull above are checked this way. All checks run
        // before any field is assigned.
        glow.getClass();
        burnInPattern.getClass();
        aodRotationMode.getClass();
        this.aodEnabled = aodEnabled;
        this.lockscreenEnabled = lockscreenEnabled;
        this.seamlessTransitionEnabled = seamlessTransitionEnabled;
        this.alignment = alignment;
        this.secondaryMode = secondaryMode;
        this.overflowMode = overflowMode;
        this.metadataVisible = metadataVisible;
        this.metadataAnchor = metadataAnchor;
        this.metadataLayout = metadataLayout;
        this.weight = weight;
        this.textSize = textSize;
        this.textSizeCustom = textSizeCustom;
        this.fontFamily = fontFamily;
        this.animation = animation;
        this.glow = glow;
        this.adaptiveSectioning = adaptiveSectioning;
        this.keepAwake = keepAwake;
        this.keepAwakeUnsynced = keepAwakeUnsynced;
        this.keepAwakeDurationMs = keepAwakeDurationMs;
        this.experimentalPositionFollowing = experimentalPositionFollowing;
        this.burnInPattern = burnInPattern;
        this.burnInIntervalMs = burnInIntervalMs;
        this.suppressStockAodContent = suppressStockAodContent;
        this.aodRotateWithDevice = aodRotateWithDevice;
        this.aodRotationMode = aodRotationMode;
        this.aodCanvasAnchor = aodCanvasAnchor;
        this.aodRotationSettleMs = aodRotationSettleMs;
        this.aodCanvasAnchorLandscape = aodCanvasAnchorLandscape;
        this.aodLandscapeTextScale = aodLandscapeTextScale;
        this.aodCanvasPaddingPortraitXPercent = aodCanvasPaddingPortraitXPercent;
        this.aodCanvasPaddingPortraitYPercent = aodCanvasPaddingPortraitYPercent;
        this.aodCanvasPaddingLandscapeXPercent = aodCanvasPaddingLandscapeXPercent;
        this.aodCanvasPaddingLandscapeYPercent = aodCanvasPaddingLandscapeYPercent;
        this.pauseLingerMs = pauseLingerMs;
        this.lockscreenKeepAwake = lockscreenKeepAwake;
        this.raiseToAod = raiseToAod;
        this.suppressLockscreenEditorLongPress = suppressLockscreenEditorLongPress;
        this.songChangeInfoEnabled = songChangeInfoEnabled;
        this.songIntroDurationMs = songIntroDurationMs;
        this.hideLauncherIcon = hideLauncherIcon;
        this.hideFromRecents = hideFromRecents;
        this.duetEnabled = duetEnabled;
        this.aodBrightnessOverride = aodBrightnessOverride;
        this.aodBrightnessLevel = aodBrightnessLevel;
    }

    public final boolean getAdaptiveSectioning() {
        return adaptiveSectioning;
    }

    public final String getAlignment() {
        return alignment;
    }

    public final String getAnimation() {
        return animation;
    }

    public final String getFontFamily() {
        return fontFamily;
    }

    /** The name the callers use for {@link #copy$default}. */
    public static AodRenderConfig copy(AodRenderConfig config, boolean aodEnabled, boolean lockscreenEnabled, String alignment, String secondaryMode, String overflowMode, String metadataVisible, String metadataAnchor, String metadataLayout, String weight, String textSize, int textSizeCustom, String fontFamily, String animation, String glow, boolean adaptiveSectioning, boolean keepAwake, boolean keepAwakeUnsynced, long keepAwakeDurationMs, boolean experimentalPositionFollowing, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, long pauseLingerMs, boolean lockscreenKeepAwake, boolean raiseToAod, boolean suppressLockscreenEditorLongPress, boolean songChangeInfoEnabled, long songIntroDurationMs, boolean hideLauncherIcon, boolean hideFromRecents, boolean duetEnabled, boolean aodBrightnessOverride, int aodBrightnessLevel, int mask, int mask2) {
        return copy$default(config, aodEnabled, lockscreenEnabled, alignment, secondaryMode, overflowMode, metadataVisible, metadataAnchor, metadataLayout, weight, textSize, textSizeCustom, fontFamily, animation, glow, adaptiveSectioning, keepAwake, keepAwakeUnsynced, keepAwakeDurationMs, experimentalPositionFollowing, burnInPattern, burnInIntervalMs, suppressStockAodContent, aodRotateWithDevice, aodRotationMode, aodCanvasAnchor, aodRotationSettleMs, aodCanvasAnchorLandscape, aodLandscapeTextScale, aodCanvasPaddingPortraitXPercent, aodCanvasPaddingPortraitYPercent, aodCanvasPaddingLandscapeXPercent, aodCanvasPaddingLandscapeYPercent, pauseLingerMs, lockscreenKeepAwake, raiseToAod, suppressLockscreenEditorLongPress, songChangeInfoEnabled, songIntroDurationMs, hideLauncherIcon, hideFromRecents, duetEnabled, aodBrightnessOverride, aodBrightnessLevel, mask, mask2);
    }

    // A set bit in mask or mask2 keeps the value of config instead of the given argument.
    // seamlessTransitionEnabled is always taken from config.
    public static AodRenderConfig copy$default(AodRenderConfig config, boolean aodEnabled, boolean lockscreenEnabled, String alignment, String secondaryMode, String overflowMode, String metadataVisible, String metadataAnchor, String metadataLayout, String weight, String textSize, int textSizeCustom, String fontFamily, String animation, String glow, boolean adaptiveSectioning, boolean keepAwake, boolean keepAwakeUnsynced, long keepAwakeDurationMs, boolean experimentalPositionFollowing, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, long pauseLingerMs, boolean lockscreenKeepAwake, boolean raiseToAod, boolean suppressLockscreenEditorLongPress, boolean songChangeInfoEnabled, long songIntroDurationMs, boolean hideLauncherIcon, boolean hideFromRecents, boolean duetEnabled, boolean aodBrightnessOverride, int aodBrightnessLevel, int mask, int mask2) {
        // Bits follow the constructor's field order, one per field: aodEnabled is value 1,
        // lockscreenEnabled 2, alignment 8, and so on by doubling. Value 4 is the position of
        // seamlessTransitionEnabled, which has no argument here, so that bit changes nothing.
        aodEnabled = (mask & 1) != 0 ? config.aodEnabled : aodEnabled;
        if ((mask & 2) != 0) {
            lockscreenEnabled = config.lockscreenEnabled;
        }
        // config is read here whatever the masks hold, so a null config throws
        // NullPointerException at this line.
        boolean seamlessTransitionEnabled = config.seamlessTransitionEnabled;
        if ((mask & 8) != 0) {
            alignment = config.alignment;
        }
        secondaryMode = (mask & 16) != 0 ? config.secondaryMode : secondaryMode;
        overflowMode = (mask & 32) != 0 ? config.overflowMode : overflowMode;
        metadataVisible = (mask & 64) != 0 ? config.metadataVisible : metadataVisible;
        metadataAnchor = (mask & 128) != 0 ? config.metadataAnchor : metadataAnchor;
        metadataLayout = (mask & 256) != 0 ? config.metadataLayout : metadataLayout;
        weight = (mask & 512) != 0 ? config.weight : weight;
        textSize = (mask & 1024) != 0 ? config.textSize : textSize;
        textSizeCustom = (mask & 2048) != 0 ? config.textSizeCustom : textSizeCustom;
        fontFamily = (mask & 4096) != 0 ? config.fontFamily : fontFamily;
        animation = (mask & 8192) != 0 ? config.animation : animation;
        glow = (mask & 16384) != 0 ? config.glow : glow;
        adaptiveSectioning = (mask & 32768) != 0 ? config.adaptiveSectioning : adaptiveSectioning;
        keepAwake = (mask & 65536) != 0 ? config.keepAwake : keepAwake;
        keepAwakeUnsynced = (mask & 131072) != 0 ? config.keepAwakeUnsynced : keepAwakeUnsynced;
        keepAwakeDurationMs = (mask & 262144) != 0 ? config.keepAwakeDurationMs : keepAwakeDurationMs;
        experimentalPositionFollowing = (mask & 524288) != 0 ? config.experimentalPositionFollowing : experimentalPositionFollowing;
        burnInPattern = (mask & 1048576) != 0 ? config.burnInPattern : burnInPattern;
        burnInIntervalMs = (mask & 2097152) != 0 ? config.burnInIntervalMs : burnInIntervalMs;
        suppressStockAodContent = (mask & 4194304) != 0 ? config.suppressStockAodContent : suppressStockAodContent;
        aodRotateWithDevice = (mask & 8388608) != 0 ? config.aodRotateWithDevice : aodRotateWithDevice;
        aodRotationMode = (mask & 16777216) != 0 ? config.aodRotationMode : aodRotationMode;
        aodCanvasAnchor = (mask & 33554432) != 0 ? config.aodCanvasAnchor : aodCanvasAnchor;
        aodRotationSettleMs = (67108864 & mask) != 0 ? config.aodRotationSettleMs : aodRotationSettleMs;
        aodCanvasAnchorLandscape = (134217728 & mask) != 0 ? config.aodCanvasAnchorLandscape : aodCanvasAnchorLandscape;
        aodLandscapeTextScale = (mask & 268435456) != 0 ? config.aodLandscapeTextScale : aodLandscapeTextScale;
        aodCanvasPaddingPortraitXPercent = (536870912 & mask) != 0 ? config.aodCanvasPaddingPortraitXPercent : aodCanvasPaddingPortraitXPercent;
        aodCanvasPaddingPortraitYPercent = (1073741824 & mask) != 0 ? config.aodCanvasPaddingPortraitYPercent : aodCanvasPaddingPortraitYPercent;
        // Integer.MIN_VALUE is bit 31, the sign bit, used for the 32nd field. A mask with it set
        // is negative, and the test still works because it checks for a non-zero result rather
        // than a positive one.
        aodCanvasPaddingLandscapeXPercent = (mask & Integer.MIN_VALUE) != 0 ? config.aodCanvasPaddingLandscapeXPercent : aodCanvasPaddingLandscapeXPercent;
        // Fields from the 33rd onward continue in mask2 from bit 0, up to 2048 for
        // aodBrightnessLevel, so only the low twelve bits of mask2 are read. Example: mask = -2
        // with mask2 = 4095 takes every value from config except aodEnabled, which comes from the
        // argument.
        aodCanvasPaddingLandscapeYPercent = (mask2 & 1) != 0 ? config.aodCanvasPaddingLandscapeYPercent : aodCanvasPaddingLandscapeYPercent;
        pauseLingerMs = (mask2 & 2) != 0 ? config.pauseLingerMs : pauseLingerMs;
        lockscreenKeepAwake = (mask2 & 4) != 0 ? config.lockscreenKeepAwake : lockscreenKeepAwake;
        raiseToAod = (mask2 & 8) != 0 ? config.raiseToAod : raiseToAod;
        suppressLockscreenEditorLongPress = (mask2 & 16) != 0 ? config.suppressLockscreenEditorLongPress : suppressLockscreenEditorLongPress;
        songChangeInfoEnabled = (mask2 & 32) != 0 ? config.songChangeInfoEnabled : songChangeInfoEnabled;
        songIntroDurationMs = (mask2 & 64) != 0 ? config.songIntroDurationMs : songIntroDurationMs;
        hideLauncherIcon = (mask2 & 128) != 0 ? config.hideLauncherIcon : hideLauncherIcon;
        hideFromRecents = (mask2 & 256) != 0 ? config.hideFromRecents : hideFromRecents;
        duetEnabled = (mask2 & 512) != 0 ? config.duetEnabled : duetEnabled;
        aodBrightnessOverride = (mask2 & 1024) != 0 ? config.aodBrightnessOverride : aodBrightnessOverride;
        aodBrightnessLevel = (mask2 & 2048) != 0 ? config.aodBrightnessLevel : aodBrightnessLevel;
        config.getClass();
        // These checks run after merging. A null argument whose bit is set has already been
        // replaced by the config value and passes. A null String whose bit is clear throws
        // NullPointerException before any object is built.
        alignment.getClass();
        secondaryMode.getClass();
        overflowMode.getClass();
        metadataVisible.getClass();
        DataClassUtils.requireNonNull(metadataAnchor, metadataLayout, weight, textSize, fontFamily);
        animation.getClass();
        glow.getClass();
        burnInPattern.getClass();
        aodRotationMode.getClass();
        // Always a new instance, even when every bit is set and the result equals config. The
        // constructor repeats the String checks.
        return new AodRenderConfig(aodEnabled, lockscreenEnabled, seamlessTransitionEnabled, alignment, secondaryMode, overflowMode, metadataVisible, metadataAnchor, metadataLayout, weight, textSize, textSizeCustom, fontFamily, animation, glow, adaptiveSectioning, keepAwake, keepAwakeUnsynced, keepAwakeDurationMs, experimentalPositionFollowing, burnInPattern, burnInIntervalMs, suppressStockAodContent, aodRotateWithDevice, aodRotationMode, aodCanvasAnchor, aodRotationSettleMs, aodCanvasAnchorLandscape, aodLandscapeTextScale, aodCanvasPaddingPortraitXPercent, aodCanvasPaddingPortraitYPercent, aodCanvasPaddingLandscapeXPercent, aodCanvasPaddingLandscapeYPercent, pauseLingerMs, lockscreenKeepAwake, raiseToAod, suppressLockscreenEditorLongPress, songChangeInfoEnabled, songIntroDurationMs, hideLauncherIcon, hideFromRecents, duetEnabled, aodBrightnessOverride, aodBrightnessLevel);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // a match means exactly this type.
        if (!(other instanceof AodRenderConfig)) {
            return false;
        }
        AodRenderConfig that = (AodRenderConfig) other;
        // Fields are compared in declaration order and the first difference returns false. Every
        // field takes part, the same set folded into hashCode, so equal configs get equal hashes.
        if (this.aodEnabled != that.aodEnabled) {
            return false;
        }
        if (this.lockscreenEnabled != that.lockscreenEnabled) {
            return false;
        }
        if (this.seamlessTransitionEnabled != that.seamlessTransitionEnabled) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.alignment, that.alignment)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.secondaryMode, that.secondaryMode)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.overflowMode, that.overflowMode)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.metadataVisible, that.metadataVisible)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.metadataAnchor, that.metadataAnchor)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.metadataLayout, that.metadataLayout)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.weight, that.weight)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.textSize, that.textSize)) {
            return false;
        }
        if (this.textSizeCustom != that.textSizeCustom) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.fontFamily, that.fontFamily)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.animation, that.animation)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.glow, that.glow)) {
            return false;
        }
        if (this.adaptiveSectioning != that.adaptiveSectioning) {
            return false;
        }
        if (this.keepAwake != that.keepAwake) {
            return false;
        }
        if (this.keepAwakeUnsynced != that.keepAwakeUnsynced) {
            return false;
        }
        if (this.keepAwakeDurationMs != that.keepAwakeDurationMs) {
            return false;
        }
        if (this.experimentalPositionFollowing != that.experimentalPositionFollowing) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.burnInPattern, that.burnInPattern)) {
            return false;
        }
        if (this.burnInIntervalMs != that.burnInIntervalMs) {
            return false;
        }
        if (this.suppressStockAodContent != that.suppressStockAodContent) {
            return false;
        }
        if (this.aodRotateWithDevice != that.aodRotateWithDevice) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.aodRotationMode, that.aodRotationMode)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        // Two configs holding NaN anchors therefore still compare equal.
        if (Float.compare(this.aodCanvasAnchor, that.aodCanvasAnchor) != 0) {
            return false;
        }
        if (this.aodRotationSettleMs != that.aodRotationSettleMs) {
            return false;
        }
        if (Float.compare(this.aodCanvasAnchorLandscape, that.aodCanvasAnchorLandscape) != 0) {
            return false;
        }
        if (Float.compare(this.aodLandscapeTextScale, that.aodLandscapeTextScale) != 0) {
            return false;
        }
        if (Float.compare(this.aodCanvasPaddingPortraitXPercent, that.aodCanvasPaddingPortraitXPercent) != 0) {
            return false;
        }
        if (Float.compare(this.aodCanvasPaddingPortraitYPercent, that.aodCanvasPaddingPortraitYPercent) != 0) {
            return false;
        }
        if (Float.compare(this.aodCanvasPaddingLandscapeXPercent, that.aodCanvasPaddingLandscapeXPercent) != 0) {
            return false;
        }
        if (Float.compare(this.aodCanvasPaddingLandscapeYPercent, that.aodCanvasPaddingLandscapeYPercent) != 0) {
            return false;
        }
        if (this.pauseLingerMs != that.pauseLingerMs) {
            return false;
        }
        if (this.lockscreenKeepAwake != that.lockscreenKeepAwake) {
            return false;
        }
        if (this.raiseToAod != that.raiseToAod) {
            return false;
        }
        if (this.suppressLockscreenEditorLongPress != that.suppressLockscreenEditorLongPress) {
            return false;
        }
        if (this.songChangeInfoEnabled != that.songChangeInfoEnabled) {
            return false;
        }
        if (this.songIntroDurationMs != that.songIntroDurationMs) {
            return false;
        }
        if (this.hideLauncherIcon != that.hideLauncherIcon) {
            return false;
        }
        if (this.hideFromRecents != that.hideFromRecents) {
            return false;
        }
        if (this.duetEnabled != that.duetEnabled) {
            return false;
        }
        if (this.aodBrightnessOverride != that.aodBrightnessOverride) {
            return false;
        }
        return this.aodBrightnessLevel == that.aodBrightnessLevel;
    }

    public final String getGlow() {
        return glow;
    }

    public final String getMetadataAnchor() {
        return metadataAnchor;
    }

    public final String getMetadataLayout() {
        return metadataLayout;
    }

    @Override
    public final int hashCode() {
        // Each step folds the next field into the running value with multiplier 31 in wrapping int
        // arithmetic, in the same field order as equals. The seed is Boolean.hashCode(aodEnabled)
        // * 31: 1231 * 31 = 38161 when true, 1237 * 31 = 38347 when false.
        int result = DataClassUtils.hashBoolean(Boolean.hashCode(this.aodEnabled) * 31, 31, this.lockscreenEnabled);
        result = DataClassUtils.hashBoolean(result, 31, this.seamlessTransitionEnabled);
        result = DataClassUtils.hashString(result, 31, this.alignment);
        result = DataClassUtils.hashString(result, 31, this.secondaryMode);
        result = DataClassUtils.hashString(result, 31, this.overflowMode);
        result = DataClassUtils.hashString(result, 31, this.metadataVisible);
        result = DataClassUtils.hashString(result, 31, this.metadataAnchor);
        result = DataClassUtils.hashString(result, 31, this.metadataLayout);
        result = DataClassUtils.hashString(result, 31, this.weight);
        result = DataClassUtils.hashString(result, 31, this.textSize);
        result = DataClassUtils.hashInt(this.textSizeCustom, result, 31);
        result = DataClassUtils.hashString(result, 31, this.fontFamily);
        result = DataClassUtils.hashString(result, 31, this.animation);
        result = DataClassUtils.hashString(result, 31, this.glow);
        result = DataClassUtils.hashBoolean(result, 31, this.adaptiveSectioning);
        result = DataClassUtils.hashBoolean(result, 31, this.keepAwake);
        result = DataClassUtils.hashBoolean(result, 31, this.keepAwakeUnsynced);
        result = DataClassUtils.hashLong(this.keepAwakeDurationMs, result, 31);
        result = DataClassUtils.hashBoolean(result, 31, this.experimentalPositionFollowing);
        result = DataClassUtils.hashString(result, 31, this.burnInPattern);
        result = DataClassUtils.hashLong(this.burnInIntervalMs, result, 31);
        result = DataClassUtils.hashBoolean(result, 31, this.suppressStockAodContent);
        result = DataClassUtils.hashBoolean(result, 31, this.aodRotateWithDevice);
        result = DataClassUtils.hashString(result, 31, this.aodRotationMode);
        result = DataClassUtils.hashFloat(this.aodCanvasAnchor, result, 31);
        result = DataClassUtils.hashLong(this.aodRotationSettleMs, result, 31);
        result = DataClassUtils.hashFloat(this.aodCanvasAnchorLandscape, result, 31);
        result = DataClassUtils.hashFloat(this.aodLandscapeTextScale, result, 31);
        result = DataClassUtils.hashFloat(this.aodCanvasPaddingPortraitXPercent, result, 31);
        result = DataClassUtils.hashFloat(this.aodCanvasPaddingPortraitYPercent, result, 31);
        result = DataClassUtils.hashFloat(this.aodCanvasPaddingLandscapeXPercent, result, 31);
        result = DataClassUtils.hashFloat(this.aodCanvasPaddingLandscapeYPercent, result, 31);
        result = DataClassUtils.hashLong(this.pauseLingerMs, result, 31);
        result = DataClassUtils.hashBoolean(result, 31, this.lockscreenKeepAwake);
        result = DataClassUtils.hashBoolean(result, 31, this.raiseToAod);
        result = DataClassUtils.hashBoolean(result, 31, this.suppressLockscreenEditorLongPress);
        result = DataClassUtils.hashBoolean(result, 31, this.songChangeInfoEnabled);
        result = DataClassUtils.hashLong(this.songIntroDurationMs, result, 31);
        result = DataClassUtils.hashBoolean(result, 31, this.hideLauncherIcon);
        result = DataClassUtils.hashBoolean(result, 31, this.hideFromRecents);
        result = DataClassUtils.hashBoolean(result, 31, this.duetEnabled);
        result = DataClassUtils.hashBoolean(result, 31, this.aodBrightnessOverride);
        // The last field is added without a final multiply. Integer.hashCode returns the int
        // itself, so the starting level 255 adds 255.
        return Integer.hashCode(this.aodBrightnessLevel) + result;
    }

    public final String getOverflowMode() {
        return overflowMode;
    }

    public final String getSecondaryMode() {
        return secondaryMode;
    }

    public final String getTextSize() {
        return textSize;
    }

    public final int getTextSizeCustom() {
        return textSizeCustom;
    }

    public final String getWeight() {
        return weight;
    }

    @Override
    public final String toString() {
        // Output starts with the class name and lists every field as name=value in declaration
        // order.
        StringBuilder builder = new StringBuilder("AodRenderConfig(aodEnabled=");
        builder.append(aodEnabled);
        builder.append(", lockscreenEnabled=");
        builder.append(lockscreenEnabled);
        builder.append(", seamlessTransitionEnabled=");
        builder.append(seamlessTransitionEnabled);
        builder.append(", alignment=");
        builder.append(alignment);
        builder.append(", secondaryMode=");
        // Each appendStrings call takes value, label, value, label. Its last label belongs to the
        // value that opens the following line, so moving a field means moving its label with it.
        DataClassUtils.appendStrings(builder, secondaryMode, ", overflowMode=", overflowMode, ", metadataVisible=");
        DataClassUtils.appendStrings(builder, metadataVisible, ", metadataAnchor=", metadataAnchor, ", metadataLayout=");
        DataClassUtils.appendStrings(builder, metadataLayout, ", weight=", weight, ", textSize=");
        builder.append(textSize);
        builder.append(", textSizeCustom=");
        builder.append(textSizeCustom);
        builder.append(", fontFamily=");
        DataClassUtils.appendStrings(builder, fontFamily, ", animation=", animation, ", glow=");
        builder.append(glow);
        builder.append(", adaptiveSectioning=");
        builder.append(adaptiveSectioning);
        builder.append(", keepAwake=");
        DataClassUtils.appendBooleans(builder, keepAwake, ", keepAwakeUnsynced=", keepAwakeUnsynced, ", keepAwakeDurationMs=");
        builder.append(keepAwakeDurationMs);
        builder.append(", experimentalPositionFollowing=");
        builder.append(experimentalPositionFollowing);
        builder.append(", burnInPattern=");
        builder.append(burnInPattern);
        builder.append(", burnInIntervalMs=");
        builder.append(burnInIntervalMs);
        builder.append(", suppressStockAodContent=");
        builder.append(suppressStockAodContent);
        builder.append(", aodRotateWithDevice=");
        builder.append(aodRotateWithDevice);
        builder.append(", aodRotationMode=");
        builder.append(aodRotationMode);
        builder.append(", aodCanvasAnchor=");
        builder.append(aodCanvasAnchor);
        builder.append(", aodRotationSettleMs=");
        builder.append(aodRotationSettleMs);
        builder.append(", aodCanvasAnchorLandscape=");
        builder.append(aodCanvasAnchorLandscape);
        builder.append(", aodLandscapeTextScale=");
        builder.append(aodLandscapeTextScale);
        builder.append(", aodCanvasPaddingPortraitXPercent=");
        builder.append(aodCanvasPaddingPortraitXPercent);
        builder.append(", aodCanvasPaddingPortraitYPercent=");
        builder.append(aodCanvasPaddingPortraitYPercent);
        builder.append(", aodCanvasPaddingLandscapeXPercent=");
        builder.append(aodCanvasPaddingLandscapeXPercent);
        builder.append(", aodCanvasPaddingLandscapeYPercent=");
        builder.append(aodCanvasPaddingLandscapeYPercent);
        builder.append(", pauseLingerMs=");
        builder.append(pauseLingerMs);
        builder.append(", lockscreenKeepAwake=");
        builder.append(lockscreenKeepAwake);
        builder.append(", raiseToAod=");
        builder.append(raiseToAod);
        builder.append(", suppressLockscreenEditorLongPress=");
        builder.append(suppressLockscreenEditorLongPress);
        builder.append(", songChangeInfoEnabled=");
        builder.append(songChangeInfoEnabled);
        builder.append(", songIntroDurationMs=");
        builder.append(songIntroDurationMs);
        builder.append(", hideLauncherIcon=");
        builder.append(hideLauncherIcon);
        builder.append(", hideFromRecents=");
        builder.append(hideFromRecents);
        builder.append(", duetEnabled=");
        builder.append(duetEnabled);
        builder.append(", aodBrightnessOverride=");
        builder.append(aodBrightnessOverride);
        builder.append(", aodBrightnessLevel=");
        builder.append(aodBrightnessLevel);
        builder.append(")");
        return builder.toString();
    }
}
