/*
 * Holds one immutable value of lyric playback state, lyric text and display settings. It is built
 * either from explicit values or from values plus two bitmasks that pick defaults. The masked
 * constructor and copy key their masks to field position: the field at 0-based declaration
 * position n, counting from revision, takes the bit with value 1 << n in the first mask, and the
 * second mask restarts at bit value 1 with alignedRight. copy yields a new snapshot that changes
 * only timing, playback and wake fields, and toDraft projects the text, timing and visual fields
 * onto a fresh LyricRenderContent. equals, hashCode and toString each walk every field in
 * declaration order.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * Immutable snapshot of lyric playback state, lyric content and display settings.
 */
public final class LyricSnapshot {
    /**
     * Compared and hashed like every other field, but copy passes it through unchanged and toDraft
     * leaves it out.
     */
    public final long revision;

    /**
     * The masked constructor never defaults userId (its bit value 2 is not checked), and copy
     * keeps it from the source.
     */
    public final int userId;
    /**
     * Of revision, userId and trackGeneration, only this one reaches toDraft's output. The masked
     * constructor sets it to 0 when mask has bit value 4.
     */
    public final long trackGeneration;
    /**
     * copy replaces it unless changedMask0 has bit value 8. The masked constructor ignores that
     * bit, so there it is always taken as passed.
     */
    public final long updatedAtElapsedMs;
    /**
     * The masked constructor always stores 0L here because it has no parameter for it. copy can
     * set it when changedMask0 lacks bit value 16.
     */
    public final long transportGapStartedAtElapsedMs;
    /**
     * copy writes the constant true here unless changedMask0 has bit value 32, in which case it
     * keeps the source's value. The masked constructor takes the argument as passed.
     */
    public final boolean visible;
    /**
     * playbackActive, pauseRetentionEligible and keepAlive are the flags copy can replace, via
     * changedMask0 bit values 64, 128 and 2048. The masked constructor never defaults any of them.
     */
    public final boolean playbackActive;
    public final boolean pauseRetentionEligible;

    /**
     * Masked-constructor defaults: aodEnabled and seamlessTransitionEnabled become true, and
     * lockscreenEnabled and positionFollowingEnabled become false, under bit values 256, 1024, 512
     * and 4096 respectively.
     */
    public final boolean aodEnabled;
    public final boolean lockscreenEnabled;
    public final boolean seamlessTransitionEnabled;
    public final boolean keepAlive;
    public final boolean positionFollowingEnabled;

    // Burn-in prevention settings
    public final String burnInPattern;
    /**
     * Together with burnInPattern, this defaults to "static_bottom" and 60000L under mask bit
     * values 8192 and 16384. No burn-in or AOD layout field reaches toDraft's output, and copy
     * never changes them.
     */
    public final long burnInIntervalMs;

    public final boolean suppressStockAodContent;

    // AOD rotation and canvas layout
    public final boolean aodRotateWithDevice;
    /**
     * Defaults to "portrait" under bit value 131072. aodRotateWithDevice defaults to false under
     * 65536.
     */
    public final String aodRotationMode;
    /**
     * Masked-constructor defaults for the canvas: both anchors are 0.5f (bit values 262144 and
     * 1048576), the settle time is 1000L (524288), the landscape text scale is 1.0f (2097152), and
     * the four padding percentages are 2.0f (4194304, 8388608, 16777216 and 33554432).
     */
    public final float aodCanvasAnchor;
    public final long aodRotationSettleMs;
    public final float aodCanvasAnchorLandscape;
    public final float aodLandscapeTextScale;
    /**
     * The padding floats, like every float here, are compared in equals with Float.compare rather
     * than ==.
     */
    public final float aodCanvasPaddingPortraitXPercent;
    public final float aodCanvasPaddingPortraitYPercent;
    public final float aodCanvasPaddingLandscapeXPercent;
    public final float aodCanvasPaddingLandscapeYPercent;

    /**
     * May be null: the masked constructor stores null under bit value 67108864, and hashCode
     * checks for null itself. toDraft passes it on unchanged.
     */
    public final LyricSecondLine secondLine;
    /**
     * Only copy changes it; changedMask0 bit value 134217728 keeps the source's value. The masked
     * constructor ignores that bit, and toDraft drops the field.
     */
    public final long wakeSignal;

    // Lyric content
    public final String original;
    /**
     * original, romanized, translated and metadata default to the empty string under bit values
     * 268435456, 536870912, 1073741824 and Integer.MIN_VALUE. The last of these is the sign bit,
     * so metadata uses the 32nd and final bit of mask.
     */
    public final String romanized;
    public final String translated;
    public final String metadata;

    // Playback facts
    public final boolean alignedRight;
    /**
     * In mask2, alignedRight and lineLevelSync default to false under bit values 1 and 2.
     * lineStartMs, lineEndMs, durationMs, positionMs and sampledAtElapsedMs default to 0L under 4,
     * 8, 16, 32 and 64.
     */
    public final boolean lineLevelSync;
    public final long lineStartMs;
    public final long lineEndMs;
    public final long durationMs;
    /**
     * copy can replace positionMs and sampledAtElapsedMs, through changedMask1 bit values 32 and
     * 64. lineStartMs, lineEndMs and durationMs always pass through from the source.
     */
    public final long positionMs;
    public final long sampledAtElapsedMs;
    /**
     * Defaults to 1.0f in the masked constructor (mask2 bit value 128). copy instead writes 0.0f
     * whenever changedMask1 lacks that same bit.
     */
    public final float speed;
    /**
     * Raw lists. The masked constructor substitutes EmptyItems.INSTANCE for words, ruby and
     * layoutGroups under mask2 bit values 256, 512 and 1024. No path copies them, so a snapshot,
     * its copies and its drafts share the same list objects, and changing one list is seen by all
     * of them.
     */
    public final List words;
    public final List ruby;
    public final List layoutGroups;

    // Visual-affecting settings
    public final String weight;
    /**
     * Starting with weight at mask2 bit value 2048 and following declaration order, the masked
     * constructor's defaults are "Medium", "normal", 100, "Main only", "Gradient", "Off", "Fluid",
     * "Top to bottom", "Wrap", "Fade up", "noto", "auto", true, "top", "stacked" and true.
     */
    public final String textSizeMode;
    public final int textSizeCustom;
    public final String secondaryMode;
    public final String animationMode;
    public final String glowMode;
    public final String motionMode;
    public final String lineSyncFillMode;
    public final String overflowMode;
    public final String transitionMode;
    public final String fontFamily;
    public final String alignmentMode;
    public final boolean metadataVisible;
    public final String metadataAnchor;
    public final String metadataLayout;
    public final boolean adaptiveSectioning;

    /**
     * Defaults to -1 under mask2 bit value 134217728, the highest bit mask2 uses. hashCode adds it
     * last without multiplying by 31.
     */
    public final int sourceRowOrdinal;

    /**
     * Builds a snapshot where each bit set in {@code mask} / {@code mask2} replaces the
     * matching argument with its default value. The transport gap start is always 0.
     */
    public LyricSnapshot(long revision, int userId, long trackGeneration, long updatedAtElapsedMs, boolean visible, boolean playbackActive, boolean pauseRetentionEligible, boolean aodEnabled, boolean lockscreenEnabled, boolean seamlessTransitionEnabled, boolean keepAlive, boolean positionFollowingEnabled, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, LyricSecondLine secondLine, long wakeSignal, String original, String romanized, String translated, String metadata, boolean alignedRight, boolean lineLevelSync, long lineStartMs, long lineEndMs, long durationMs, long positionMs, long sampledAtElapsedMs, float speed, ArrayList words, ArrayList ruby, ArrayList layoutGroups, String weight, String textSizeMode, int textSizeCustom, String secondaryMode, String animationMode, String glowMode, String motionMode, String lineSyncFillMode, String overflowMode, String transitionMode, String fontFamily, String alignmentMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, boolean adaptiveSectioning, int sourceRowOrdinal, int mask, int mask2) {
        // Bits whose field has no default here are ignored. revision, userId, updatedAtElapsedMs,
        // visible, playbackActive, pauseRetentionEligible, keepAlive and wakeSignal are always
        // taken as passed. Example: mask = 4 | 8192 with mask2 = 128 gives trackGeneration 0,
        // burnInPattern "static_bottom" and speed 1.0f, with every other argument kept.
        this(revision, userId, (mask & 4) != 0 ? 0L : trackGeneration, updatedAtElapsedMs, 0L, visible, playbackActive, pauseRetentionEligible, (mask & 256) != 0 ? true : aodEnabled, (mask & 512) != 0 ? false : lockscreenEnabled, (mask & 1024) != 0 ? true : seamlessTransitionEnabled, keepAlive, (mask & 4096) != 0 ? false : positionFollowingEnabled, (mask & 8192) != 0 ? "static_bottom" : burnInPattern, (mask & 16384) != 0 ? 60000L : burnInIntervalMs, (mask & 32768) != 0 ? false : suppressStockAodContent, (mask & 65536) != 0 ? false : aodRotateWithDevice, (mask & 131072) != 0 ? "portrait" : aodRotationMode, (mask & 262144) != 0 ? 0.5f : aodCanvasAnchor, (mask & 524288) != 0 ? 1000L : aodRotationSettleMs, (mask & 1048576) != 0 ? 0.5f : aodCanvasAnchorLandscape, (mask & 2097152) != 0 ? 1.0f : aodLandscapeTextScale, (mask & 4194304) != 0 ? 2.0f : aodCanvasPaddingPortraitXPercent, (mask & 8388608) != 0 ? 2.0f : aodCanvasPaddingPortraitYPercent, (mask & 16777216) != 0 ? 2.0f : aodCanvasPaddingLandscapeXPercent, (mask & 33554432) != 0 ? 2.0f : aodCanvasPaddingLandscapeYPercent, (mask & 67108864) != 0 ? null : secondLine, wakeSignal, (mask & 268435456) != 0 ? "" : original, (mask & 536870912) != 0 ? "" : romanized, (mask & 1073741824) != 0 ? "" : translated, (mask & Integer.MIN_VALUE) != 0 ? "" : metadata, (mask2 & 1) != 0 ? false : alignedRight, (mask2 & 2) != 0 ? false : lineLevelSync, (mask2 & 4) != 0 ? 0L : lineStartMs, (mask2 & 8) != 0 ? 0L : lineEndMs, (mask2 & 16) != 0 ? 0L : durationMs, (mask2 & 32) != 0 ? 0L : positionMs, (mask2 & 64) != 0 ? 0L : sampledAtElapsedMs, (mask2 & 128) != 0 ? 1.0f : speed, (mask2 & 256) != 0 ? EmptyItems.INSTANCE : words, (mask2 & 512) != 0 ? EmptyItems.INSTANCE : ruby, (mask2 & 1024) != 0 ? EmptyItems.INSTANCE : layoutGroups, (mask2 & 2048) != 0 ? "Medium" : weight, (mask2 & 4096) != 0 ? "normal" : textSizeMode, (mask2 & 8192) != 0 ? 100 : textSizeCustom, (mask2 & 16384) != 0 ? "Main only" : secondaryMode, (mask2 & 32768) != 0 ? "Gradient" : animationMode, (mask2 & 65536) != 0 ? "Off" : glowMode, (mask2 & 131072) != 0 ? "Fluid" : motionMode, (mask2 & 262144) != 0 ? "Top to bottom" : lineSyncFillMode, (mask2 & 524288) != 0 ? "Wrap" : overflowMode, (mask2 & 1048576) != 0 ? "Fade up" : transitionMode, (mask2 & 2097152) != 0 ? "noto" : fontFamily, (mask2 & 4194304) != 0 ? "auto" : alignmentMode, (mask2 & 8388608) != 0 ? true : metadataVisible, (mask2 & 16777216) != 0 ? "top" : metadataAnchor, (mask2 & 33554432) != 0 ? "stacked" : metadataLayout, (mask2 & 67108864) != 0 ? true : adaptiveSectioning, (mask2 & 134217728) != 0 ? -1 : sourceRowOrdinal);
    }

    /**
     * Stores every argument unchanged. Both the masked constructor and copy end here, so this is
     * the single place each field is assigned, and a new field must be added to its parameter list
     * and to both callers.
     */
    public LyricSnapshot(long revision, int userId, long trackGeneration, long updatedAtElapsedMs, long transportGapStartedAtElapsedMs, boolean visible, boolean playbackActive, boolean pauseRetentionEligible, boolean aodEnabled, boolean lockscreenEnabled, boolean seamlessTransitionEnabled, boolean keepAlive, boolean positionFollowingEnabled, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, LyricSecondLine secondLine, long wakeSignal, String original, String romanized, String translated, String metadata, boolean alignedRight, boolean lineLevelSync, long lineStartMs, long lineEndMs, long durationMs, long positionMs, long sampledAtElapsedMs, float speed, List words, List ruby, List layoutGroups, String weight, String textSizeMode, int textSizeCustom, String secondaryMode, String animationMode, String glowMode, String motionMode, String lineSyncFillMode, String overflowMode, String transitionMode, String fontFamily, String alignmentMode, boolean metadataVisible, String metadataAnchor, String metadataLayout, boolean adaptiveSectioning, int sourceRowOrdinal) {
        this.revision = revision;
        this.userId = userId;
        this.trackGeneration = trackGeneration;
        this.updatedAtElapsedMs = updatedAtElapsedMs;
        this.transportGapStartedAtElapsedMs = transportGapStartedAtElapsedMs;
        this.visible = visible;
        this.playbackActive = playbackActive;
        this.pauseRetentionEligible = pauseRetentionEligible;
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

    /**
     * Create a copy of the snapshot with updated field(s).
     * A set mask bit keeps the source's value; a clear bit takes the new value.
     */
    public static LyricSnapshot copy(LyricSnapshot source, long newUpdatedAtElapsedMs, long newTransportGapStartedAtElapsedMs, boolean newPlaybackActive, boolean newPauseRetentionEligible, boolean newKeepAlive, long newWakeSignal, long newPositionMs, long newSampledAtElapsedMs, int changedMask0, int changedMask1) {
        // Only ten fields can change: updatedAtElapsedMs, transportGapStartedAtElapsedMs, visible,
        // playbackActive, pauseRetentionEligible, keepAlive, wakeSignal, positionMs,
        // sampledAtElapsedMs and speed. When their bit is clear, visible becomes true and speed
        // 0.0f rather than taking an argument. Example: changedMask0 =
        // 8|16|32|64|128|2048|134217728 with changedMask1 = 128 keeps everything except positionMs
        // and sampledAtElapsedMs, which come from the arguments.
        return new LyricSnapshot(source.revision, source.userId, source.trackGeneration, (changedMask0 & 8) != 0 ? source.updatedAtElapsedMs : newUpdatedAtElapsedMs, (changedMask0 & 16) != 0 ? source.transportGapStartedAtElapsedMs : newTransportGapStartedAtElapsedMs, (changedMask0 & 32) != 0 ? source.visible : true, (changedMask0 & 64) != 0 ? source.playbackActive : newPlaybackActive, (changedMask0 & 128) != 0 ? source.pauseRetentionEligible : newPauseRetentionEligible, source.aodEnabled, source.lockscreenEnabled, source.seamlessTransitionEnabled, (changedMask0 & 2048) != 0 ? source.keepAlive : newKeepAlive, source.positionFollowingEnabled, source.burnInPattern, source.burnInIntervalMs, source.suppressStockAodContent, source.aodRotateWithDevice, source.aodRotationMode, source.aodCanvasAnchor, source.aodRotationSettleMs, source.aodCanvasAnchorLandscape, source.aodLandscapeTextScale, source.aodCanvasPaddingPortraitXPercent, source.aodCanvasPaddingPortraitYPercent, source.aodCanvasPaddingLandscapeXPercent, source.aodCanvasPaddingLandscapeYPercent, source.secondLine, (changedMask0 & 134217728) != 0 ? source.wakeSignal : newWakeSignal, source.original, source.romanized, source.translated, source.metadata, source.alignedRight, source.lineLevelSync, source.lineStartMs, source.lineEndMs, source.durationMs, (changedMask1 & 32) != 0 ? source.positionMs : newPositionMs, (changedMask1 & 64) != 0 ? source.sampledAtElapsedMs : newSampledAtElapsedMs, (changedMask1 & 128) != 0 ? source.speed : 0.0f, source.words, source.ruby, source.layoutGroups, source.weight, source.textSizeMode, source.textSizeCustom, source.secondaryMode, source.animationMode, source.glowMode, source.motionMode, source.lineSyncFillMode, source.overflowMode, source.transitionMode, source.fontFamily, source.alignmentMode, source.metadataVisible, source.metadataAnchor, source.metadataLayout, source.adaptiveSectioning, source.sourceRowOrdinal);
    }

    /**
     * Builds a LyricRenderContent from this snapshot's content and visual fields.
     */
    public final LyricRenderContent toDraft() {
        // Only content, timing and visual fields are carried over. revision, userId,
        // updatedAtElapsedMs, transportGapStartedAtElapsedMs, wakeSignal and all the visibility,
        // playback-flag, AOD and burn-in settings stay out of the draft.
        String orig = this.original;
        String rom = this.romanized;
        String trans = this.translated;
        String meta = this.metadata;
        List wrds = this.words;
        List rb = this.ruby;
        List lg = this.layoutGroups;
        String wgt = this.weight;
        String tsm = this.textSizeMode;
        String sm = this.secondaryMode;
        String am = this.animationMode;

        // A new draft is made on every call, so reassigning its fields does not affect this
        // snapshot. Its lists and secondLine are still the snapshot's own objects.
        LyricRenderContent draft = new LyricRenderContent();
        draft.trackGeneration = this.trackGeneration;
        draft.original = orig;
        draft.romanized = rom;
        draft.translated = trans;
        draft.metadata = meta;
        draft.alignedRight = this.alignedRight;
        draft.lineLevelSync = this.lineLevelSync;
        draft.lineStartMs = this.lineStartMs;
        draft.lineEndMs = this.lineEndMs;
        draft.durationMs = this.durationMs;
        draft.positionMs = this.positionMs;
        draft.sampledAtElapsedMs = this.sampledAtElapsedMs;
        draft.speed = this.speed;
        draft.words = wrds;
        draft.ruby = rb;
        draft.layoutGroups = lg;
        draft.secondLine = this.secondLine;
        draft.weight = wgt;
        draft.textSizeMode = tsm;
        draft.textSizeCustom = this.textSizeCustom;
        draft.secondaryMode = sm;
        draft.animationMode = am;
        draft.glowMode = this.glowMode;
        draft.motionMode = this.motionMode;
        draft.lineSyncFillMode = this.lineSyncFillMode;
        draft.overflowMode = this.overflowMode;
        draft.transitionMode = this.transitionMode;
        draft.fontFamily = this.fontFamily;
        draft.alignmentMode = this.alignmentMode;
        draft.metadataVisible = this.metadataVisible;
        draft.metadataAnchor = this.metadataAnchor;
        draft.metadataLayout = this.metadataLayout;
        draft.adaptiveSectioning = this.adaptiveSectioning;
        draft.sourceRowOrdinal = this.sourceRowOrdinal;
        // Make all field writes visible before the object is handed out.
        VarHandle.storeStoreFence();
        return draft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also fails for null, so equals(null) returns false without reaching the field
        // checks.
        if (!(other instanceof LyricSnapshot)) return false;
        LyricSnapshot o = (LyricSnapshot) other;
        // Compares every field in declaration order. Floats go through Float.compare, so two NaN
        // values count as equal while 0.0f and -0.0f do not.
        return this.revision == o.revision
                && this.userId == o.userId
                && this.trackGeneration == o.trackGeneration
                && this.updatedAtElapsedMs == o.updatedAtElapsedMs
                && this.transportGapStartedAtElapsedMs == o.transportGapStartedAtElapsedMs
                && this.visible == o.visible
                && this.playbackActive == o.playbackActive
                && this.pauseRetentionEligible == o.pauseRetentionEligible
                && this.aodEnabled == o.aodEnabled
                && this.lockscreenEnabled == o.lockscreenEnabled
                && this.seamlessTransitionEnabled == o.seamlessTransitionEnabled
                && this.keepAlive == o.keepAlive
                && this.positionFollowingEnabled == o.positionFollowingEnabled
                && ValueEquality.areEqual(this.burnInPattern, o.burnInPattern)
                && this.burnInIntervalMs == o.burnInIntervalMs
                && this.suppressStockAodContent == o.suppressStockAodContent
                && this.aodRotateWithDevice == o.aodRotateWithDevice
                && ValueEquality.areEqual(this.aodRotationMode, o.aodRotationMode)
                && Float.compare(this.aodCanvasAnchor, o.aodCanvasAnchor) == 0
                && this.aodRotationSettleMs == o.aodRotationSettleMs
                && Float.compare(this.aodCanvasAnchorLandscape, o.aodCanvasAnchorLandscape) == 0
                && Float.compare(this.aodLandscapeTextScale, o.aodLandscapeTextScale) == 0
                && Float.compare(this.aodCanvasPaddingPortraitXPercent, o.aodCanvasPaddingPortraitXPercent) == 0
                && Float.compare(this.aodCanvasPaddingPortraitYPercent, o.aodCanvasPaddingPortraitYPercent) == 0
                && Float.compare(this.aodCanvasPaddingLandscapeXPercent, o.aodCanvasPaddingLandscapeXPercent) == 0
                && Float.compare(this.aodCanvasPaddingLandscapeYPercent, o.aodCanvasPaddingLandscapeYPercent) == 0
                && ValueEquality.areEqual(this.secondLine, o.secondLine)
                && this.wakeSignal == o.wakeSignal
                && ValueEquality.areEqual(this.original, o.original)
                && ValueEquality.areEqual(this.romanized, o.romanized)
                && ValueEquality.areEqual(this.translated, o.translated)
                && ValueEquality.areEqual(this.metadata, o.metadata)
                && this.alignedRight == o.alignedRight
                && this.lineLevelSync == o.lineLevelSync
                && this.lineStartMs == o.lineStartMs
                && this.lineEndMs == o.lineEndMs
                && this.durationMs == o.durationMs
                && this.positionMs == o.positionMs
                && this.sampledAtElapsedMs == o.sampledAtElapsedMs
                && Float.compare(this.speed, o.speed) == 0
                && ValueEquality.areEqual(this.words, o.words)
                && ValueEquality.areEqual(this.ruby, o.ruby)
                && ValueEquality.areEqual(this.layoutGroups, o.layoutGroups)
                && ValueEquality.areEqual(this.weight, o.weight)
                && ValueEquality.areEqual(this.textSizeMode, o.textSizeMode)
                && this.textSizeCustom == o.textSizeCustom
                && ValueEquality.areEqual(this.secondaryMode, o.secondaryMode)
                && ValueEquality.areEqual(this.animationMode, o.animationMode)
                && ValueEquality.areEqual(this.glowMode, o.glowMode)
                && ValueEquality.areEqual(this.motionMode, o.motionMode)
                && ValueEquality.areEqual(this.lineSyncFillMode, o.lineSyncFillMode)
                && ValueEquality.areEqual(this.overflowMode, o.overflowMode)
                && ValueEquality.areEqual(this.transitionMode, o.transitionMode)
                && ValueEquality.areEqual(this.fontFamily, o.fontFamily)
                && ValueEquality.areEqual(this.alignmentMode, o.alignmentMode)
                && this.metadataVisible == o.metadataVisible
                && ValueEquality.areEqual(this.metadataAnchor, o.metadataAnchor)
                && ValueEquality.areEqual(this.metadataLayout, o.metadataLayout)
                && this.adaptiveSectioning == o.adaptiveSectioning
                && this.sourceRowOrdinal == o.sourceRowOrdinal;
    }

    @Override
    public final int hashCode() {
        // Starts from revision's hash times 31 and folds in the remaining fields in the same order
        // equals compares them. Any field hashed here must also be compared in equals, or two
        // equal snapshots could hash differently.
        int result = Long.hashCode(this.revision) * 31;
        result = HashUtils.hashInt(this.userId, result, 31);
        result = HashUtils.hashLong(this.trackGeneration, result, 31);
        result = HashUtils.hashLong(this.updatedAtElapsedMs, result, 31);
        result = HashUtils.hashLong(this.transportGapStartedAtElapsedMs, result, 31);
        result = HashUtils.hashBoolean(result, 31, this.visible);
        result = HashUtils.hashBoolean(result, 31, this.playbackActive);
        result = HashUtils.hashBoolean(result, 31, this.pauseRetentionEligible);
        result = HashUtils.hashBoolean(result, 31, this.aodEnabled);
        result = HashUtils.hashBoolean(result, 31, this.lockscreenEnabled);
        result = HashUtils.hashBoolean(result, 31, this.seamlessTransitionEnabled);
        result = HashUtils.hashBoolean(result, 31, this.keepAlive);
        result = HashUtils.hashBoolean(result, 31, this.positionFollowingEnabled);
        result = HashUtils.hashString(result, 31, this.burnInPattern);
        result = HashUtils.hashLong(this.burnInIntervalMs, result, 31);
        result = HashUtils.hashBoolean(result, 31, this.suppressStockAodContent);
        result = HashUtils.hashBoolean(result, 31, this.aodRotateWithDevice);
        result = HashUtils.hashString(result, 31, this.aodRotationMode);
        result = HashUtils.hashFloat(this.aodCanvasAnchor, result, 31);
        result = HashUtils.hashLong(this.aodRotationSettleMs, result, 31);
        result = HashUtils.hashFloat(this.aodCanvasAnchorLandscape, result, 31);
        result = HashUtils.hashFloat(this.aodLandscapeTextScale, result, 31);
        result = HashUtils.hashFloat(this.aodCanvasPaddingPortraitXPercent, result, 31);
        result = HashUtils.hashFloat(this.aodCanvasPaddingPortraitYPercent, result, 31);
        result = HashUtils.hashFloat(this.aodCanvasPaddingLandscapeXPercent, result, 31);
        result = HashUtils.hashFloat(this.aodCanvasPaddingLandscapeYPercent, result, 31);
        LyricSecondLine line = this.secondLine;
        // secondLine is hashed inline so that a null line contributes 0 before the multiply by 31.
        result = (result + (line == null ? 0 : line.hashCode())) * 31;
        result = HashUtils.hashLong(this.wakeSignal, result, 31);
        result = HashUtils.hashString(result, 31, this.original);
        result = HashUtils.hashString(result, 31, this.romanized);
        result = HashUtils.hashString(result, 31, this.translated);
        result = HashUtils.hashString(result, 31, this.metadata);
        result = HashUtils.hashBoolean(result, 31, this.alignedRight);
        result = HashUtils.hashBoolean(result, 31, this.lineLevelSync);
        result = HashUtils.hashLong(this.lineStartMs, result, 31);
        result = HashUtils.hashLong(this.lineEndMs, result, 31);
        result = HashUtils.hashLong(this.durationMs, result, 31);
        result = HashUtils.hashLong(this.positionMs, result, 31);
        result = HashUtils.hashLong(this.sampledAtElapsedMs, result, 31);
        result = HashUtils.hashFloat(this.speed, result, 31);
        result = ListHashing.hashList(this.words, result, 31);
        result = ListHashing.hashList(this.ruby, result, 31);
        result = ListHashing.hashList(this.layoutGroups, result, 31);
        result = HashUtils.hashString(result, 31, this.weight);
        result = HashUtils.hashString(result, 31, this.textSizeMode);
        result = HashUtils.hashInt(this.textSizeCustom, result, 31);
        result = HashUtils.hashString(result, 31, this.secondaryMode);
        result = HashUtils.hashString(result, 31, this.animationMode);
        result = HashUtils.hashString(result, 31, this.glowMode);
        result = HashUtils.hashString(result, 31, this.motionMode);
        result = HashUtils.hashString(result, 31, this.lineSyncFillMode);
        result = HashUtils.hashString(result, 31, this.overflowMode);
        result = HashUtils.hashString(result, 31, this.transitionMode);
        result = HashUtils.hashString(result, 31, this.fontFamily);
        result = HashUtils.hashString(result, 31, this.alignmentMode);
        result = HashUtils.hashBoolean(result, 31, this.metadataVisible);
        result = HashUtils.hashString(result, 31, this.metadataAnchor);
        result = HashUtils.hashString(result, 31, this.metadataLayout);
        result = HashUtils.hashBoolean(result, 31, this.adaptiveSectioning);
        // Integer.hashCode returns the int itself, so sourceRowOrdinal is added as-is; its default
        // of -1 lowers the total by one.
        return Integer.hashCode(this.sourceRowOrdinal) + result;
    }

    @Override
    public final String toString() {
        // Output has the form LyricSnapshot(revision=..., userId=..., ...), with fields in
        // declaration order and a closing parenthesis. The lists and secondLine print through
        // their own toString, and a null secondLine prints as "null".
        StringBuilder sb = new StringBuilder("LyricSnapshot(revision=");
        sb.append(this.revision);
        sb.append(", userId=");
        sb.append(this.userId);
        // Labels are split between direct appends and helper calls, and each helper call's last
        // argument is the label of the field appended right after it. A field inserted between
        // them must take over that trailing label.
        HashUtils.appendLong(sb, ", trackGeneration=", this.trackGeneration, ", updatedAtElapsedMs=");
        sb.append(this.updatedAtElapsedMs);
        HashUtils.appendLong(sb, ", transportGapStartedAtElapsedMs=", this.transportGapStartedAtElapsedMs, ", visible=");
        HashUtils.appendBooleans(sb, this.visible, ", playbackActive=", this.playbackActive, ", pauseRetentionEligible=");
        HashUtils.appendBooleans(sb, this.pauseRetentionEligible, ", aodEnabled=", this.aodEnabled, ", lockscreenEnabled=");
        HashUtils.appendBooleans(sb, this.lockscreenEnabled, ", seamlessTransitionEnabled=", this.seamlessTransitionEnabled, ", keepAlive=");
        HashUtils.appendBooleans(sb, this.keepAlive, ", positionFollowingEnabled=", this.positionFollowingEnabled, ", burnInPattern=");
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
        HashUtils.appendLong(sb, ", aodRotationSettleMs=", this.aodRotationSettleMs, ", aodCanvasAnchorLandscape=");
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
        sb.append(this.secondLine);
        sb.append(", wakeSignal=");
        sb.append(this.wakeSignal);
        HashUtils.appendStrings(sb, ", original=", this.original, ", romanized=", this.romanized);
        HashUtils.appendStrings(sb, ", translated=", this.translated, ", metadata=", this.metadata);
        sb.append(", alignedRight=");
        sb.append(this.alignedRight);
        sb.append(", lineLevelSync=");
        sb.append(this.lineLevelSync);
        HashUtils.appendLong(sb, ", lineStartMs=", this.lineStartMs, ", lineEndMs=");
        sb.append(this.lineEndMs);
        HashUtils.appendLong(sb, ", durationMs=", this.durationMs, ", positionMs=");
        sb.append(this.positionMs);
        HashUtils.appendLong(sb, ", sampledAtElapsedMs=", this.sampledAtElapsedMs, ", speed=");
        sb.append(this.speed);
        sb.append(", words=");
        sb.append(this.words);
        sb.append(", ruby=");
        sb.append(this.ruby);
        sb.append(", layoutGroups=");
        sb.append(this.layoutGroups);
        sb.append(", weight=");
        // The weight label is appended on its own just above because this helper call starts with
        // the value rather than a label.
        HashUtils.appendStrings(sb, this.weight, ", textSizeMode=", this.textSizeMode, ", textSizeCustom=");
        sb.append(this.textSizeCustom);
        sb.append(", secondaryMode=");
        sb.append(this.secondaryMode);
        sb.append(", animationMode=");
        HashUtils.appendStrings(sb, this.animationMode, ", glowMode=", this.glowMode, ", motionMode=");
        HashUtils.appendStrings(sb, this.motionMode, ", lineSyncFillMode=", this.lineSyncFillMode, ", overflowMode=");
        HashUtils.appendStrings(sb, this.overflowMode, ", transitionMode=", this.transitionMode, ", fontFamily=");
        HashUtils.appendStrings(sb, this.fontFamily, ", alignmentMode=", this.alignmentMode, ", metadataVisible=");
        sb.append(this.metadataVisible);
        sb.append(", metadataAnchor=");
        sb.append(this.metadataAnchor);
        sb.append(", metadataLayout=");
        sb.append(this.metadataLayout);
        sb.append(", adaptiveSectioning=");
        sb.append(this.adaptiveSectioning);
        sb.append(", sourceRowOrdinal=");
        sb.append(this.sourceRowOrdinal);
        sb.append(")");
        return sb.toString();
    }
}
