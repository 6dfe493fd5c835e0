/*
 * Holds one immutable snapshot of 57 values: display flags, AOD canvas layout, playback timing,
 * the texts and lists of the current lyric line, and text styling. Equality, hashing and printing
 * go field by field. Instances come from three paths: the primary constructor, which rejects null
 * references and stores its arguments; a mask constructor that swaps chosen arguments for fixed
 * defaults and then delegates to it; and copy, which rebuilds from an existing row with chosen
 * fields replaced. Both mask paths number their bits by position in the primary constructor's
 * parameter list, the first 32 in the first mask and the rest in the second.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and final, and there are no setters, so any change means building a new
 * instance, either directly or through copy.
 */
public final class AodDisplayState {
    /**
     * The mask constructor has no default for this field, so bit 0x1 of its first mask is ignored
     * there, while copy does honour that bit.
     */
    public final boolean visible;
    /**
     * copy has no parameter for this field and always carries it over from the source row. The
     * mask constructor likewise passes it through, so bit 0x2 has no effect in either path.
     */
    public final boolean playbackActive;
    /**
     * Defaults to false in the mask constructor (bit 0x4).
     */
    public final boolean pauseRetentionEligible;
    /**
     * The mask constructor passes this through even when bit 0x8 is set, while copy keeps the
     * row's value when that bit is set.
     */
    public final int userId;
    /**
     * Defaults to 0 (bit 0x10). It takes part in equals and hashCode like every other field, so
     * states that differ only here are unequal.
     */
    public final long trackGeneration;
    /**
     * Defaults to true (bit 0x20). copy cannot change it and always takes the row's value.
     */
    public final boolean aodEnabled;
    /**
     * Defaults to false (bit 0x40), and copy always takes it from the row.
     */
    public final boolean lockscreenEnabled;
    /**
     * Defaults to true (bit 0x80), and copy always takes it from the row.
     */
    public final boolean seamlessTransitionEnabled;
    /**
     * Has no default in the mask constructor (bit 0x100 passes the argument through), and copy
     * always keeps the row's value.
     */
    public final boolean keepAlive;
    /**
     * Defaults to false (bit 0x200). copy has no parameter for it.
     */
    public final boolean positionFollowingEnabled;
    /**
     * Must be non-null. Defaults to "static_bottom" (bit 0x400).
     */
    public final String burnInPattern;
    /**
     * Defaults to 60000 ms (bit 0x800). No range check is made, so zero or negative values are
     * stored as given.
     */
    public final long burnInIntervalMs;
    /**
     * Defaults to false (bit 0x1000), and copy always takes it from the row.
     */
    public final boolean suppressStockAodContent;
    /**
     * Defaults to false (bit 0x2000), and copy always takes it from the row.
     */
    public final boolean aodRotateWithDevice;
    /**
     * Must be non-null. Defaults to "portrait" (bit 0x4000).
     */
    public final String aodRotationMode;
    /**
     * Defaults to 0.5 (bit 0x8000). It is compared with Float.compare, so NaN equals NaN and 0.0F
     * differs from -0.0F.
     */
    public final float aodCanvasAnchor;
    /**
     * Defaults to 1000 ms (bit 0x10000).
     */
    public final long aodRotationSettleMs;
    /**
     * Defaults to 0.5 (bit 0x20000), the same as the portrait anchor.
     */
    public final float aodCanvasAnchorLandscape;
    /**
     * Defaults to 1.0 (bit 0x40000). The value is stored without any range check.
     */
    public final float aodLandscapeTextScale;
    /**
     * Each of the four padding percents defaults to 2.0, on bits 0x80000 through 0x400000 in field
     * order.
     */
    public final float aodCanvasPaddingPortraitXPercent;
    public final float aodCanvasPaddingPortraitYPercent;
    public final float aodCanvasPaddingLandscapeXPercent;
    public final float aodCanvasPaddingLandscapeYPercent;
    /**
     * The only object field that the primary constructor does not null-check. It defaults to null
     * (bit 0x800000), and hashCode counts a null here as 0.
     */
    public final LyricSecondLine secondLine;
    /**
     * Defaults to 0 (bit 0x1000000). copy has no parameter for it and always keeps the row's
     * value.
     */
    public final long wakeSignal;
    /**
     * The four text fields must be non-null and default to "" on bits 0x2000000 through
     * 0x10000000. A default therefore yields empty text, never null.
     */
    public final String original;
    public final String romanized;
    public final String translated;
    public final String metadata;
    /**
     * Defaults to false (bit 0x20000000), and copy always takes it from the row.
     */
    public final boolean alignedRight;
    /**
     * Defaults to false (bit 0x40000000), and copy always takes it from the row.
     */
    public final boolean lineLevelSync;
    /**
     * Defaults to 0 on bit 0x80000000, the int sign bit of the first mask, which makes it the last
     * field that mask covers.
     */
    public final long lineStartMs;
    /**
     * lineEndMs, durationMs, positionMs and sampledAtElapsedMs default to 0 on bits 0x1, 0x2, 0x4
     * and 0x8 of the second mask. Nothing checks that start comes before end.
     */
    public final long lineEndMs;
    public final long durationMs;
    /**
     * positionMs and sampledAtElapsedMs take part in equality, so two snapshots of the same line
     * taken at different moments are unequal.
     */
    public final long positionMs;
    public final long sampledAtElapsedMs;
    /**
     * Defaults to 1.0 (bit 0x10 of the second mask). It is compared with Float.compare like the
     * other floats.
     */
    public final float speed;
    /**
     * The three lists are raw, untyped Lists, must be non-null, and default to
     * EmptyListHolder.EMPTY (bits 0x20, 0x40, 0x80). The constructor stores the list object it is
     * given, so a caller who later changes that list changes this state's equals and hashCode
     * results.
     */
    public final List words;
    public final List ruby;
    public final List layoutGroups;
    /**
     * The styling strings must all be non-null. weight defaults to "Medium" and textSizeMode to
     * "normal" (bits 0x100, 0x200).
     */
    public final String weight;
    public final String textSizeMode;
    /**
     * Defaults to 100 (bit 0x400 of the second mask). The int is stored without a range check.
     */
    public final int textSizeCustom;
    /**
     * Defaults to "Main only" (0x800). animationMode defaults to "Gradient" (0x1000) and glowMode
     * to "Off" (0x2000).
     */
    public final String secondaryMode;
    public final String animationMode;
    public final String glowMode;
    /**
     * The mask constructor has no parameter for this field and always sets "Fluid". copy also
     * resets it to "Fluid" unless bit 0x4000 of the second mask is set.
     */
    public final String motionMode;
    /**
     * The defaults, in order, are "Top to bottom", "Wrap", "Fade up", "noto" and "auto", on bits
     * 0x8000 through 0x80000 of the second mask.
     */
    public final String lineSyncFillMode;
    public final String overflowMode;
    public final String transitionMode;
    public final String fontFamily;
    public final String alignmentMode;
    /**
     * Defaults to true (bit 0x100000). copy always keeps the row's value.
     */
    public final boolean metadataVisible;
    /**
     * Defaults to "top" (0x200000), and metadataLayout defaults to "stacked" (0x400000). Both must
     * be non-null.
     */
    public final String metadataAnchor;
    public final String metadataLayout;
    /**
     * Defaults to true (bit 0x800000), and copy always keeps the row's value.
     */
    public final boolean adaptiveSectioning;
    /**
     * Defaults to -1 (bit 0x1000000, the highest bit used in the second mask). copy always keeps
     * the row's value.
     */
    public final int sourceRowOrdinal;

    /**
     * Calling getClass on each checked reference throws NullPointerException before any field is
     * assigned, so a null argument stops construction and no half-built instance escapes. The
     * remaining arguments are stored exactly as passed, with no range or consistency checks.
     */
    public AodDisplayState(boolean visible, boolean playbackActive, boolean pauseRetentionEligible, int userId, long trackGeneration, boolean aodEnabled, boolean lockscreenEnabled, boolean seamlessTransitionEnabled, boolean keepAlive, boolean positionFollowingEnabled, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, LyricSecondLine secondLine, long wakeSignal, String original, String romanized, String translated, String metadata, boolean alignedRight, boolean lineLevelSync, long lineStartMs, long lineEndMs, long durationMs, long positionMs, long sampledAtElapsedMs, float speed, List words, List ruby, List layoutGroups, String weight, String textSizeMode, int textSizeCustom, String secondaryMode, String animationMode, String glowMode, String motionMode, String lineSyncFillMode, String overflowMode, String transitionMode, String fontFamily, String alignmentMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, boolean adaptiveSectioning, int sourceRowOrdinal) {
        burnInPattern.getClass();
        aodRotationMode.getClass();
        original.getClass();
        romanized.getClass();
        translated.getClass();
        metadata.getClass();
        words.getClass();
        ruby.getClass();
        layoutGroups.getClass();
        weight.getClass();
        textSizeMode.getClass();
        secondaryMode.getClass();
        animationMode.getClass();
        glowMode.getClass();
        lineSyncFillMode.getClass();
        overflowMode.getClass();
        transitionMode.getClass();
        fontFamily.getClass();
        alignmentMode.getClass();
        metadataAnchor.getClass();
        metadataLayout.getClass();
        // Assignments follow the parameter order, and every object argument, including the three
        // lists, is stored by reference.
        this.visible = visible;
        this.playbackActive = playbackActive;
        this.pauseRetentionEligible = pauseRetentionEligible;
        this.userId = userId;
        this.trackGeneration = trackGeneration;
        this.aodEnabled = aodEnabled;
        this.lockscreenEnabled = lockscreenEnabled;
        this.seamlessTransitionEnabled = seamlessTransitionEnabled;
        this.keepAlive = keepAlive;
        this.positionFollowingEnabled = positionFollowingEnabled;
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
        this.secondLine = secondLine;
        this.wakeSignal = wakeSignal;
        this.original = original;
        this.romanized = romanized;
        this.translated = translated;
        this.metadata = metadata;
        this.alignedRight = alignedRight;
        this.lineLevelSync = lineLevelSync;
        this.lineStartMs = lineStartMs;
        this.lineEndMs = lineEndMs;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.sampledAtElapsedMs = sampledAtElapsedMs;
        this.speed = speed;
        this.words = words;
        this.ruby = ruby;
        this.layoutGroups = layoutGroups;
        this.weight = weight;
        this.textSizeMode = textSizeMode;
        this.textSizeCustom = textSizeCustom;
        this.secondaryMode = secondaryMode;
        this.animationMode = animationMode;
        this.glowMode = glowMode;
        this.motionMode = motionMode;
        this.lineSyncFillMode = lineSyncFillMode;
        this.overflowMode = overflowMode;
        this.transitionMode = transitionMode;
        this.fontFamily = fontFamily;
        this.alignmentMode = alignmentMode;
        this.metadataVisible = metadataVisible;
        this.metadataAnchor = metadataAnchor;
        this.metadataLayout = metadataLayout;
        this.adaptiveSectioning = adaptiveSectioning;
        this.sourceRowOrdinal = sourceRowOrdinal;
    }

    // Each set bit in the two masks replaces the matching argument with its default value.
    public AodDisplayState(boolean visible, boolean playbackActive, boolean pauseRetentionEligible, int userId, long trackGeneration, boolean aodEnabled, boolean lockscreenEnabled, boolean seamlessTransitionEnabled, boolean keepAlive, boolean positionFollowingEnabled, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, LyricSecondLine secondLine, long wakeSignal, String original, String romanized, String translated, String metadata, boolean alignedRight, boolean lineLevelSync, long lineStartMs, long lineEndMs, long durationMs, long positionMs, long sampledAtElapsedMs, float speed, ArrayList words, ArrayList ruby, ArrayList layoutGroups, String weight, String textSizeMode, int textSizeCustom, String secondaryMode, String animationMode, String glowMode, String lineSyncFillMode, String overflowMode, String transitionMode, String fontFamily, String alignmentMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, boolean adaptiveSectioning, int sourceRowOrdinal, int defaultMask, int defaultMask2) {
        // Defaults are chosen before the primary constructor runs, so a null object argument is
        // accepted when its bit is set. For example, defaultMask 0xC00 gives "static_bottom" and
        // 60000 whatever was passed. With both masks at zero, this behaves like the primary
        // constructor except that motionMode is forced to "Fluid". Because motionMode has no
        // parameter here, lineSyncFillMode and every later argument sit one place earlier than in
        // the primary constructor, though their bits keep the primary numbering. The lists are
        // typed ArrayList here, so callers holding other List types must use the primary
        // constructor.
        this(visible, playbackActive,
                (defaultMask & 4) != 0 ? false : pauseRetentionEligible,
                userId,
                (defaultMask & 0x10) != 0 ? 0L : trackGeneration,
                (defaultMask & 0x20) != 0 ? true : aodEnabled,
                (defaultMask & 0x40) != 0 ? false : lockscreenEnabled,
                (defaultMask & 0x80) != 0 ? true : seamlessTransitionEnabled,
                keepAlive,
                (defaultMask & 0x200) != 0 ? false : positionFollowingEnabled,
                (defaultMask & 0x400) != 0 ? "static_bottom" : burnInPattern,
                (defaultMask & 0x800) != 0 ? 60000L : burnInIntervalMs,
                (defaultMask & 0x1000) != 0 ? false : suppressStockAodContent,
                (defaultMask & 0x2000) != 0 ? false : aodRotateWithDevice,
                (defaultMask & 0x4000) != 0 ? "portrait" : aodRotationMode,
                (defaultMask & 0x8000) != 0 ? 0.5F : aodCanvasAnchor,
                (defaultMask & 0x10000) != 0 ? 1000L : aodRotationSettleMs,
                (defaultMask & 0x20000) != 0 ? 0.5F : aodCanvasAnchorLandscape,
                (defaultMask & 0x40000) != 0 ? 1.0F : aodLandscapeTextScale,
                (defaultMask & 0x80000) != 0 ? 2.0F : aodCanvasPaddingPortraitXPercent,
                (defaultMask & 0x100000) != 0 ? 2.0F : aodCanvasPaddingPortraitYPercent,
                (defaultMask & 0x200000) != 0 ? 2.0F : aodCanvasPaddingLandscapeXPercent,
                (defaultMask & 0x400000) != 0 ? 2.0F : aodCanvasPaddingLandscapeYPercent,
                (defaultMask & 0x800000) != 0 ? null : secondLine,
                (defaultMask & 0x1000000) != 0 ? 0L : wakeSignal,
                (defaultMask & 0x2000000) != 0 ? "" : original,
                (defaultMask & 0x4000000) != 0 ? "" : romanized,
                (defaultMask & 0x8000000) != 0 ? "" : translated,
                (defaultMask & 0x10000000) != 0 ? "" : metadata,
                (defaultMask & 0x20000000) != 0 ? false : alignedRight,
                (defaultMask & 0x40000000) != 0 ? false : lineLevelSync,
                (defaultMask & 0x80000000) != 0 ? 0L : lineStartMs,
                (defaultMask2 & 1) != 0 ? 0L : lineEndMs,
                (defaultMask2 & 2) != 0 ? 0L : durationMs,
                (defaultMask2 & 4) != 0 ? 0L : positionMs,
                (defaultMask2 & 8) != 0 ? 0L : sampledAtElapsedMs,
                (defaultMask2 & 0x10) != 0 ? 1.0F : speed,
                (defaultMask2 & 0x20) != 0 ? EmptyListHolder.EMPTY : words,
                (defaultMask2 & 0x40) != 0 ? EmptyListHolder.EMPTY : ruby,
                (defaultMask2 & 0x80) != 0 ? EmptyListHolder.EMPTY : layoutGroups,
                (defaultMask2 & 0x100) != 0 ? "Medium" : weight,
                (defaultMask2 & 0x200) != 0 ? "normal" : textSizeMode,
                (defaultMask2 & 0x400) != 0 ? 100 : textSizeCustom,
                (defaultMask2 & 0x800) != 0 ? "Main only" : secondaryMode,
                (defaultMask2 & 0x1000) != 0 ? "Gradient" : animationMode,
                (defaultMask2 & 0x2000) != 0 ? "Off" : glowMode,
                "Fluid",
                (defaultMask2 & 0x8000) != 0 ? "Top to bottom" : lineSyncFillMode,
                (defaultMask2 & 0x10000) != 0 ? "Wrap" : overflowMode,
                (defaultMask2 & 0x20000) != 0 ? "Fade up" : transitionMode,
                (defaultMask2 & 0x40000) != 0 ? "noto" : fontFamily,
                (defaultMask2 & 0x80000) != 0 ? "auto" : alignmentMode,
                (defaultMask2 & 0x100000) != 0 ? true : metadataVisible,
                (defaultMask2 & 0x200000) != 0 ? "top" : metadataAnchor,
                (defaultMask2 & 0x400000) != 0 ? "stacked" : metadataLayout,
                (defaultMask2 & 0x800000) != 0 ? true : adaptiveSectioning,
                (defaultMask2 & 0x1000000) != 0 ? -1 : sourceRowOrdinal);
    }

    // Each set bit in the two masks keeps the current value of the matching field instead of the argument.
    public static AodDisplayState copy(AodDisplayState row, boolean visible, boolean pauseRetentionEligible, int userId, long trackGeneration, String burnInPattern, long burnInIntervalMs, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, LyricSecondLine secondLine, String original, String romanized, String translated, String metadata, long lineStartMs, long lineEndMs, long durationMs, long positionMs, long sampledAtElapsedMs, float speed, List words, List ruby, List layoutGroups, String weight, String textSizeMode, int textSizeCustom, String secondaryMode, String animationMode, String glowMode, String lineSyncFillMode, String overflowMode, String transitionMode, String fontFamily, String alignmentMode, String metadataAnchor, String metadataLayout, int mask, int mask2) {
        // Mask bits follow the primary constructor's parameter order, not this method's. For
        // example, userId is bit 0x8 although it is only the third value here. Fields that have no
        // parameter here always come from row: playbackActive, aodEnabled, lockscreenEnabled,
        // seamlessTransitionEnabled, keepAlive, positionFollowingEnabled, suppressStockAodContent,
        // aodRotateWithDevice, wakeSignal, alignedRight, lineLevelSync, metadataVisible,
        // adaptiveSectioning and sourceRowOrdinal.
        if ((mask & 1) != 0) {
            // Each swap happens before the null checks below, so a null argument is harmless when
            // its bit is set. For example, mask -1 with mask2 ~4 keeps every field from row except
            // positionMs, which takes the argument. A caller changing one field sets every other
            // bit.
            visible = row.visible;
        }
        // Bit 0x2 is skipped because playbackActive has no parameter here and is always read from
        // row.
        if ((mask & 4) != 0) {
            pauseRetentionEligible = row.pauseRetentionEligible;
        }
        // Bit 0x8 is userId in primary order, even though it is the third value after row in this
        // method.
        if ((mask & 8) != 0) {
            userId = row.userId;
        }
        if ((mask & 0x10) != 0) {
            trackGeneration = row.trackGeneration;
        }
        // The jump from 0x10 to 0x400 skips the flags that copy always takes from row.
        if ((mask & 0x400) != 0) {
            burnInPattern = row.burnInPattern;
        }
        if ((mask & 0x800) != 0) {
            burnInIntervalMs = row.burnInIntervalMs;
        }
        if ((mask & 0x4000) != 0) {
            aodRotationMode = row.aodRotationMode;
        }
        if ((mask & 0x8000) != 0) {
            aodCanvasAnchor = row.aodCanvasAnchor;
        }
        if ((mask & 0x10000) != 0) {
            aodRotationSettleMs = row.aodRotationSettleMs;
        }
        if ((mask & 0x20000) != 0) {
            aodCanvasAnchorLandscape = row.aodCanvasAnchorLandscape;
        }
        if ((mask & 0x40000) != 0) {
            aodLandscapeTextScale = row.aodLandscapeTextScale;
        }
        if ((mask & 0x80000) != 0) {
            aodCanvasPaddingPortraitXPercent = row.aodCanvasPaddingPortraitXPercent;
        }
        if ((mask & 0x100000) != 0) {
            aodCanvasPaddingPortraitYPercent = row.aodCanvasPaddingPortraitYPercent;
        }
        if ((mask & 0x200000) != 0) {
            aodCanvasPaddingLandscapeXPercent = row.aodCanvasPaddingLandscapeXPercent;
        }
        if ((mask & 0x400000) != 0) {
            aodCanvasPaddingLandscapeYPercent = row.aodCanvasPaddingLandscapeYPercent;
        }
        // A set bit keeps the row's secondLine even when that is null. A clear bit stores the
        // argument, which may also be null, because secondLine is never null-checked.
        if ((mask & 0x800000) != 0) {
            secondLine = row.secondLine;
        }
        if ((mask & 0x2000000) != 0) {
            original = row.original;
        }
        if ((mask & 0x4000000) != 0) {
            romanized = row.romanized;
        }
        if ((mask & 0x8000000) != 0) {
            translated = row.translated;
        }
        if ((mask & 0x10000000) != 0) {
            metadata = row.metadata;
        }
        // 0x80000000 is the int sign bit, so only a negative mask keeps lineStartMs. The numbering
        // then continues in mask2, whose bit 0x1 is lineEndMs.
        if ((mask & 0x80000000) != 0) {
            lineStartMs = row.lineStartMs;
        }
        if ((mask2 & 1) != 0) {
            lineEndMs = row.lineEndMs;
        }
        if ((mask2 & 2) != 0) {
            durationMs = row.durationMs;
        }
        if ((mask2 & 4) != 0) {
            positionMs = row.positionMs;
        }
        if ((mask2 & 8) != 0) {
            sampledAtElapsedMs = row.sampledAtElapsedMs;
        }
        if ((mask2 & 0x10) != 0) {
            speed = row.speed;
        }
        // With these three bits set, the new instance shares the row's list objects rather than
        // receiving copies.
        if ((mask2 & 0x20) != 0) {
            words = row.words;
        }
        if ((mask2 & 0x40) != 0) {
            ruby = row.ruby;
        }
        if ((mask2 & 0x80) != 0) {
            layoutGroups = row.layoutGroups;
        }
        if ((mask2 & 0x100) != 0) {
            weight = row.weight;
        }
        if ((mask2 & 0x200) != 0) {
            textSizeMode = row.textSizeMode;
        }
        if ((mask2 & 0x400) != 0) {
            textSizeCustom = row.textSizeCustom;
        }
        if ((mask2 & 0x800) != 0) {
            secondaryMode = row.secondaryMode;
        }
        if ((mask2 & 0x1000) != 0) {
            animationMode = row.animationMode;
        }
        if ((mask2 & 0x2000) != 0) {
            glowMode = row.glowMode;
        }
        // With no motionMode parameter, a clear 0x4000 bit resets motionMode to "Fluid" rather
        // than to an argument. A caller wanting to keep the row's motionMode must set that bit,
        // for example by passing mask2 as -1 with only the wanted bits cleared.
        String motionMode = (mask2 & 0x4000) != 0 ? row.motionMode : "Fluid";
        if ((mask2 & 0x8000) != 0) {
            lineSyncFillMode = row.lineSyncFillMode;
        }
        if ((mask2 & 0x10000) != 0) {
            overflowMode = row.overflowMode;
        }
        if ((mask2 & 0x20000) != 0) {
            transitionMode = row.transitionMode;
        }
        if ((mask2 & 0x40000) != 0) {
            fontFamily = row.fontFamily;
        }
        if ((mask2 & 0x80000) != 0) {
            alignmentMode = row.alignmentMode;
        }
        if ((mask2 & 0x200000) != 0) {
            metadataAnchor = row.metadataAnchor;
        }
        if ((mask2 & 0x400000) != 0) {
            metadataLayout = row.metadataLayout;
        }
        // These checks run after the swaps, so they test exactly the values that will be stored. A
        // null argument whose bit was clear throws NullPointerException here, before any instance
        // is built.
        row.getClass();
        burnInPattern.getClass();
        aodRotationMode.getClass();
        original.getClass();
        romanized.getClass();
        translated.getClass();
        metadata.getClass();
        words.getClass();
        ruby.getClass();
        layoutGroups.getClass();
        weight.getClass();
        textSizeMode.getClass();
        secondaryMode.getClass();
        animationMode.getClass();
        glowMode.getClass();
        motionMode.getClass();
        lineSyncFillMode.getClass();
        overflowMode.getClass();
        transitionMode.getClass();
        fontFamily.getClass();
        alignmentMode.getClass();
        metadataAnchor.getClass();
        metadataLayout.getClass();
        // Fields without a parameter come straight from row, and motionMode comes from the ternary
        // above. The primary constructor then repeats its own null checks on the same values.
        return new AodDisplayState(visible, row.playbackActive, pauseRetentionEligible, userId, trackGeneration, row.aodEnabled, row.lockscreenEnabled, row.seamlessTransitionEnabled, row.keepAlive, row.positionFollowingEnabled, burnInPattern, burnInIntervalMs, row.suppressStockAodContent, row.aodRotateWithDevice, aodRotationMode, aodCanvasAnchor, aodRotationSettleMs, aodCanvasAnchorLandscape, aodLandscapeTextScale, aodCanvasPaddingPortraitXPercent, aodCanvasPaddingPortraitYPercent, aodCanvasPaddingLandscapeXPercent, aodCanvasPaddingLandscapeYPercent, secondLine, row.wakeSignal, original, romanized, translated, metadata, row.alignedRight, row.lineLevelSync, lineStartMs, lineEndMs, durationMs, positionMs, sampledAtElapsedMs, speed, words, ruby, layoutGroups, weight, textSizeMode, textSizeCustom, secondaryMode, animationMode, glowMode, motionMode, lineSyncFillMode, overflowMode, transitionMode, fontFamily, alignmentMode, row.metadataVisible, metadataAnchor, metadataLayout, row.adaptiveSectioning, row.sourceRowOrdinal);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut: a state always equals itself without comparing 57 fields.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can break symmetry.
        if (!(other instanceof AodDisplayState)) {
            return false;
        }
        AodDisplayState aodDisplayState = (AodDisplayState) other;
        // Compares all 57 fields in declaration order. Floats go through Float.compare, so NaN
        // equals NaN and 0.0F differs from -0.0F. Object fields, the lists included, go through
        // NullSafeEquals.areEqual. When adding a field, add it here and in hashCode together.
        if (this.visible == aodDisplayState.visible && this.playbackActive == aodDisplayState.playbackActive && this.pauseRetentionEligible == aodDisplayState.pauseRetentionEligible && this.userId == aodDisplayState.userId && this.trackGeneration == aodDisplayState.trackGeneration && this.aodEnabled == aodDisplayState.aodEnabled && this.lockscreenEnabled == aodDisplayState.lockscreenEnabled && this.seamlessTransitionEnabled == aodDisplayState.seamlessTransitionEnabled && this.keepAlive == aodDisplayState.keepAlive && this.positionFollowingEnabled == aodDisplayState.positionFollowingEnabled && NullSafeEquals.areEqual(this.burnInPattern, aodDisplayState.burnInPattern) && this.burnInIntervalMs == aodDisplayState.burnInIntervalMs && this.suppressStockAodContent == aodDisplayState.suppressStockAodContent && this.aodRotateWithDevice == aodDisplayState.aodRotateWithDevice && NullSafeEquals.areEqual(this.aodRotationMode, aodDisplayState.aodRotationMode) && Float.compare(this.aodCanvasAnchor, aodDisplayState.aodCanvasAnchor) == 0 && this.aodRotationSettleMs == aodDisplayState.aodRotationSettleMs && Float.compare(this.aodCanvasAnchorLandscape, aodDisplayState.aodCanvasAnchorLandscape) == 0 && Float.compare(this.aodLandscapeTextScale, aodDisplayState.aodLandscapeTextScale) == 0 && Float.compare(this.aodCanvasPaddingPortraitXPercent, aodDisplayState.aodCanvasPaddingPortraitXPercent) == 0 && Float.compare(this.aodCanvasPaddingPortraitYPercent, aodDisplayState.aodCanvasPaddingPortraitYPercent) == 0 && Float.compare(this.aodCanvasPaddingLandscapeXPercent, aodDisplayState.aodCanvasPaddingLandscapeXPercent) == 0 && Float.compare(this.aodCanvasPaddingLandscapeYPercent, aodDisplayState.aodCanvasPaddingLandscapeYPercent) == 0 && NullSafeEquals.areEqual(this.secondLine, aodDisplayState.secondLine) && this.wakeSignal == aodDisplayState.wakeSignal && NullSafeEquals.areEqual(this.original, aodDisplayState.original) && NullSafeEquals.areEqual(this.romanized, aodDisplayState.romanized) && NullSafeEquals.areEqual(this.translated, aodDisplayState.translated) && NullSafeEquals.areEqual(this.metadata, aodDisplayState.metadata) && this.alignedRight == aodDisplayState.alignedRight && this.lineLevelSync == aodDisplayState.lineLevelSync && this.lineStartMs == aodDisplayState.lineStartMs && this.lineEndMs == aodDisplayState.lineEndMs && this.durationMs == aodDisplayState.durationMs && this.positionMs == aodDisplayState.positionMs && this.sampledAtElapsedMs == aodDisplayState.sampledAtElapsedMs && Float.compare(this.speed, aodDisplayState.speed) == 0 && NullSafeEquals.areEqual(this.words, aodDisplayState.words) && NullSafeEquals.areEqual(this.ruby, aodDisplayState.ruby) && NullSafeEquals.areEqual(this.layoutGroups, aodDisplayState.layoutGroups) && NullSafeEquals.areEqual(this.weight, aodDisplayState.weight) && NullSafeEquals.areEqual(this.textSizeMode, aodDisplayState.textSizeMode) && this.textSizeCustom == aodDisplayState.textSizeCustom && NullSafeEquals.areEqual(this.secondaryMode, aodDisplayState.secondaryMode) && NullSafeEquals.areEqual(this.animationMode, aodDisplayState.animationMode) && NullSafeEquals.areEqual(this.glowMode, aodDisplayState.glowMode) && NullSafeEquals.areEqual(this.motionMode, aodDisplayState.motionMode) && NullSafeEquals.areEqual(this.lineSyncFillMode, aodDisplayState.lineSyncFillMode) && NullSafeEquals.areEqual(this.overflowMode, aodDisplayState.overflowMode) && NullSafeEquals.areEqual(this.transitionMode, aodDisplayState.transitionMode) && NullSafeEquals.areEqual(this.fontFamily, aodDisplayState.fontFamily) && NullSafeEquals.areEqual(this.alignmentMode, aodDisplayState.alignmentMode) && this.metadataVisible == aodDisplayState.metadataVisible && NullSafeEquals.areEqual(this.metadataAnchor, aodDisplayState.metadataAnchor) && NullSafeEquals.areEqual(this.metadataLayout, aodDisplayState.metadataLayout) && this.adaptiveSectioning == aodDisplayState.adaptiveSectioning && this.sourceRowOrdinal == aodDisplayState.sourceRowOrdinal) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with 31 as the multiplier. The helpers take
        // arguments in different orders: mixInt, mixLong, mixFloat and ListHashing.mixList take
        // the value first, while mixBoolean and mixString take the running hash first. Match an
        // existing call of the same type when inserting a field.
        int hash = HashHelper.mixBoolean(HashHelper.mixBoolean(Boolean.hashCode(this.visible) * 31, 31, this.playbackActive), 31, this.pauseRetentionEligible);
        int hash2 = HashHelper.mixInt(this.userId, hash, 31);
        int hash3 = HashHelper.mixString(HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixLong(this.trackGeneration, hash2, 31), 31, this.aodEnabled), 31, this.lockscreenEnabled), 31, this.seamlessTransitionEnabled), 31, this.keepAlive), 31, this.positionFollowingEnabled), 31, this.burnInPattern);
        int hash4 = HashHelper.mixString(HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixLong(this.burnInIntervalMs, hash3, 31), 31, this.suppressStockAodContent), 31, this.aodRotateWithDevice), 31, this.aodRotationMode);
        int hash5 = HashHelper.mixFloat(this.aodCanvasAnchor, hash4, 31);
        int hash6 = HashHelper.mixLong(this.aodRotationSettleMs, hash5, 31);
        int hash7 = HashHelper.mixFloat(this.aodCanvasAnchorLandscape, hash6, 31);
        int hash8 = HashHelper.mixFloat(this.aodLandscapeTextScale, hash7, 31);
        int hash9 = HashHelper.mixFloat(this.aodCanvasPaddingPortraitXPercent, hash8, 31);
        int hash10 = HashHelper.mixFloat(this.aodCanvasPaddingPortraitYPercent, hash9, 31);
        int hash11 = HashHelper.mixFloat(this.aodCanvasPaddingLandscapeXPercent, hash10, 31);
        int hash12 = HashHelper.mixFloat(this.aodCanvasPaddingLandscapeYPercent, hash11, 31);
        LyricSecondLine secondLine = this.secondLine;
        // secondLine is mixed in by hand because it is nullable. A null counts as 0, then the sum
        // is multiplied by 31 like the helper steps.
        int hash13 = (hash12 + (secondLine == null ? 0 : secondLine.hashCode())) * 31;
        int hash14 = HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixLong(this.wakeSignal, hash13, 31), 31, this.original), 31, this.romanized), 31, this.translated), 31, this.metadata), 31, this.alignedRight), 31, this.lineLevelSync);
        int hash15 = HashHelper.mixLong(this.lineStartMs, hash14, 31);
        int hash16 = HashHelper.mixLong(this.lineEndMs, hash15, 31);
        int hash17 = HashHelper.mixLong(this.durationMs, hash16, 31);
        int hash18 = HashHelper.mixLong(this.positionMs, hash17, 31);
        int hash19 = HashHelper.mixLong(this.sampledAtElapsedMs, hash18, 31);
        int hash20 = HashHelper.mixFloat(this.speed, hash19, 31);
        // The lists are hashed from their current contents, so changing a list after construction
        // changes this value. A state used as a map key or set member must not have its lists
        // changed.
        int hash21 = ListHashing.mixList(this.words, hash20, 31);
        int hash22 = ListHashing.mixList(this.ruby, hash21, 31);
        int hash23 = HashHelper.mixString(HashHelper.mixString(ListHashing.mixList(this.layoutGroups, hash22, 31), 31, this.weight), 31, this.textSizeMode);
        // The styling strings and the two metadata booleans are folded in the same order as equals
        // compares them, ending with adaptiveSectioning.
        int hash24 = HashHelper.mixBoolean(HashHelper.mixString(HashHelper.mixString(HashHelper.mixBoolean(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixInt(this.textSizeCustom, hash23, 31), 31, this.secondaryMode), 31, this.animationMode), 31, this.glowMode), 31, this.motionMode), 31, this.lineSyncFillMode), 31, this.overflowMode), 31, this.transitionMode), 31, this.fontFamily), 31, this.alignmentMode), 31, this.metadataVisible), 31, this.metadataAnchor), 31, this.metadataLayout), 31, this.adaptiveSectioning);
        // The last field is added with no trailing multiply, which ends the chain. Int overflow
        // along the way wraps silently, as usual for hash codes.
        return Integer.hashCode(this.sourceRowOrdinal) + hash24;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as name=value pairs inside
        // "AodDisplayState(...)". It includes the full lyric texts and lists, so the output can be
        // long.
        StringBuilder sb = new StringBuilder("AodDisplayState(visible=");
        sb.append(this.visible);
        sb.append(", playbackActive=");
        sb.append(this.playbackActive);
        sb.append(", pauseRetentionEligible=");
        sb.append(this.pauseRetentionEligible);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", trackGeneration=");
        sb.append(this.trackGeneration);
        sb.append(", aodEnabled=");
        sb.append(this.aodEnabled);
        sb.append(", lockscreenEnabled=");
        sb.append(this.lockscreenEnabled);
        sb.append(", seamlessTransitionEnabled=");
        sb.append(this.seamlessTransitionEnabled);
        sb.append(", keepAlive=");
        sb.append(this.keepAlive);
        sb.append(", positionFollowingEnabled=");
        sb.append(this.positionFollowingEnabled);
        sb.append(", burnInPattern=");
        sb.append(this.burnInPattern);
        sb.append(", burnInIntervalMs=");
        sb.append(this.burnInIntervalMs);
        sb.append(", suppressStockAodContent=");
        sb.append(this.suppressStockAodContent);
        sb.append(", aodRotateWithDevice=");
        sb.append(this.aodRotateWithDevice);
        sb.append(", aodRotationMode=");
        sb.append(this.aodRotationMode);
        sb.append(", aodCanvasAnchor=");
        sb.append(this.aodCanvasAnchor);
        sb.append(", aodRotationSettleMs=");
        sb.append(this.aodRotationSettleMs);
        sb.append(", aodCanvasAnchorLandscape=");
        sb.append(this.aodCanvasAnchorLandscape);
        sb.append(", aodLandscapeTextScale=");
        sb.append(this.aodLandscapeTextScale);
        sb.append(", aodCanvasPaddingPortraitXPercent=");
        sb.append(this.aodCanvasPaddingPortraitXPercent);
        sb.append(", aodCanvasPaddingPortraitYPercent=");
        sb.append(this.aodCanvasPaddingPortraitYPercent);
        sb.append(", aodCanvasPaddingLandscapeXPercent=");
        sb.append(this.aodCanvasPaddingLandscapeXPercent);
        sb.append(", aodCanvasPaddingLandscapeYPercent=");
        sb.append(this.aodCanvasPaddingLandscapeYPercent);
        sb.append(", secondLine=");
        // A null secondLine prints as "null", because StringBuilder.append writes that for a null
        // object. Otherwise its own toString is used.
        sb.append(this.secondLine);
        sb.append(", wakeSignal=");
        sb.append(this.wakeSignal);
        sb.append(", original=");
        sb.append(this.original);
        sb.append(", romanized=");
        sb.append(this.romanized);
        sb.append(", translated=");
        sb.append(this.translated);
        sb.append(", metadata=");
        sb.append(this.metadata);
        sb.append(", alignedRight=");
        sb.append(this.alignedRight);
        sb.append(", lineLevelSync=");
        sb.append(this.lineLevelSync);
        sb.append(", lineStartMs=");
        sb.append(this.lineStartMs);
        sb.append(", lineEndMs=");
        sb.append(this.lineEndMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", positionMs=");
        sb.append(this.positionMs);
        sb.append(", sampledAtElapsedMs=");
        sb.append(this.sampledAtElapsedMs);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", words=");
        // Lists print through their own toString, so nested elements appear only as their classes
        // render them.
        sb.append(this.words);
        sb.append(", ruby=");
        sb.append(this.ruby);
        sb.append(", layoutGroups=");
        sb.append(this.layoutGroups);
        sb.append(", weight=");
        sb.append(this.weight);
        sb.append(", textSizeMode=");
        sb.append(this.textSizeMode);
        sb.append(", textSizeCustom=");
        sb.append(this.textSizeCustom);
        sb.append(", secondaryMode=");
        sb.append(this.secondaryMode);
        sb.append(", animationMode=");
        sb.append(this.animationMode);
        sb.append(", glowMode=");
        sb.append(this.glowMode);
        sb.append(", motionMode=");
        sb.append(this.motionMode);
        sb.append(", lineSyncFillMode=");
        sb.append(this.lineSyncFillMode);
        sb.append(", overflowMode=");
        sb.append(this.overflowMode);
        sb.append(", transitionMode=");
        sb.append(this.transitionMode);
        sb.append(", fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", alignmentMode=");
        sb.append(this.alignmentMode);
        sb.append(", metadataVisible=");
        sb.append(this.metadataVisible);
        sb.append(", metadataAnchor=");
        sb.append(this.metadataAnchor);
        sb.append(", metadataLayout=");
        sb.append(this.metadataLayout);
        sb.append(", adaptiveSectioning=");
        sb.append(this.adaptiveSectioning);
        sb.append(", sourceRowOrdinal=");
        sb.append(this.sourceRowOrdinal);
        // The closing parenthesis matches the one opened in the builder's initial text.
        sb.append(")");
        return sb.toString();
    }
}
