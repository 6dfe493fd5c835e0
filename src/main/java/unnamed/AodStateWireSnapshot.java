/*
 * Holds one state message for the AOD lyric display in final public fields. It carries the feature
 * and burn-in settings, the rotation and canvas layout values, the current lyric line (its texts,
 * sync times, playback position and speed, and its word, ruby and layout-group lists) and the text
 * style modes. The constructor takes all 54 values in field order and stores each reference as
 * given. equals, hashCode and toString walk the same 54 fields in that order, so two snapshots are
 * equal only when every field matches, timing fields included.
 */
package unnamed;

import java.util.List;

// AOD状态快照：只持有原始值，不包含布局/绘制缓存。
public final class AodStateWireSnapshot {
    /**
     * Compared like every other field, so snapshots of different generations are never equal, even
     * when their text and settings are identical.
     */
    public final long trackGeneration;
    public final boolean aodEnabled;
    public final boolean lockscreenEnabled;
    public final boolean seamlessTransitionEnabled;
    public final boolean positionFollowingEnabled;
    /**
     * Kept as the raw pattern string. AodClockZoneBounds.create places the clock only for
     * static_bottom, static_top, vertical_swap, four_corner and six_zone, and returns null for any
     * other value, null included.
     */
    public final String burnInPattern;
    public final long burnInIntervalMs;
    public final boolean suppressStockAodContent;
    public final boolean aodRotateWithDevice;
    /**
     * equals compares this through StringUtils.areEqual, but hashCode calls its hashCode directly.
     * A snapshot with a null rotation mode can therefore be built and compared, but hashCode
     * throws NullPointerException on it; the same holds for every String field.
     */
    public final String aodRotationMode;
    /**
     * Float fields go through Float.compare, so NaN equals NaN while 0.0f and -0.0f differ; this
     * agrees with Float.hashCode in hashCode.
     */
    public final float aodCanvasAnchor;
    public final long aodRotationSettleMs;
    public final float aodCanvasAnchorLandscape;
    public final float aodLandscapeTextScale;
    /**
     * The only int among the padding values; the six percent paddings after it are floats.
     */
    public final int aodCanvasPaddingDp;
    public final float aodCanvasPaddingXPercent;
    public final float aodCanvasPaddingYPercent;
    public final float aodCanvasPaddingPortraitXPercent;
    public final float aodCanvasPaddingPortraitYPercent;
    public final float aodCanvasPaddingLandscapeXPercent;
    public final float aodCanvasPaddingLandscapeYPercent;
    /**
     * The only reference field that hashCode checks for null: a null second line adds 0 to the
     * hash.
     */
    public final LyricSecondLine secondLine;
    /**
     * The four text fields are stored as passed, with no trimming or defaulting.
     */
    public final String original;
    public final String romanized;
    public final String translated;
    public final String metadata;
    public final boolean alignedRight;
    public final boolean lineLevelSync;
    /**
     * The line bounds, duration and position are stored unchecked: nothing here requires
     * lineStartMs to be at most lineEndMs, or positionMs to lie within durationMs.
     */
    public final long lineStartMs;
    public final long lineEndMs;
    public final long durationMs;
    public final long positionMs;
    /**
     * Part of equality, so two samples taken at different elapsed times differ even when the line
     * and settings are identical.
     */
    public final long sampledAtElapsedMs;
    /**
     * Stored as given, so a zero or negative speed reaches consumers unchanged.
     */
    public final float speed;
    /**
     * Raw List, stored as the caller's reference. equals uses List.equals, which compares element
     * by element and depends on order. This snapshot's three lists must be non-null, because
     * equals and hashCode both call into them. A caller that later changes a list also changes
     * this snapshot's equality and hash.
     */
    public final List words;
    public final List ruby;
    public final List layoutGroups;
    public final String weight;
    /**
     * The style mode fields from weight through metadataLayout are plain strings rather than
     * enums, so this class rejects no value.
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
     * Last field in equals, hashCode, toString and the constructor; a new field must be added to
     * all four to keep them consistent.
     */
    public final int sourceRowOrdinal;

    /**
     * Stops at identity, then at type, then at the first differing field in declaration order.
     * Primitives use ==, floats use Float.compare, strings and secondLine use
     * StringUtils.areEqual, and the three lists use their own equals.
     */
    @Override 
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AodStateWireSnapshot) {
                AodStateWireSnapshot aodStateWireSnapshot = (AodStateWireSnapshot) obj;
                // Because && stops at the first false, a mismatch in an early field such as
                // trackGeneration skips all the string and list comparisons further along.
                return this.trackGeneration == aodStateWireSnapshot.trackGeneration && this.aodEnabled == aodStateWireSnapshot.aodEnabled && this.lockscreenEnabled == aodStateWireSnapshot.lockscreenEnabled && this.seamlessTransitionEnabled == aodStateWireSnapshot.seamlessTransitionEnabled && this.positionFollowingEnabled == aodStateWireSnapshot.positionFollowingEnabled && StringUtils.areEqual(this.burnInPattern, aodStateWireSnapshot.burnInPattern) && this.burnInIntervalMs == aodStateWireSnapshot.burnInIntervalMs && this.suppressStockAodContent == aodStateWireSnapshot.suppressStockAodContent && this.aodRotateWithDevice == aodStateWireSnapshot.aodRotateWithDevice && StringUtils.areEqual(this.aodRotationMode, aodStateWireSnapshot.aodRotationMode) && Float.compare(this.aodCanvasAnchor, aodStateWireSnapshot.aodCanvasAnchor) == 0 && this.aodRotationSettleMs == aodStateWireSnapshot.aodRotationSettleMs && Float.compare(this.aodCanvasAnchorLandscape, aodStateWireSnapshot.aodCanvasAnchorLandscape) == 0 && Float.compare(this.aodLandscapeTextScale, aodStateWireSnapshot.aodLandscapeTextScale) == 0 && this.aodCanvasPaddingDp == aodStateWireSnapshot.aodCanvasPaddingDp && Float.compare(this.aodCanvasPaddingXPercent, aodStateWireSnapshot.aodCanvasPaddingXPercent) == 0 && Float.compare(this.aodCanvasPaddingYPercent, aodStateWireSnapshot.aodCanvasPaddingYPercent) == 0 && Float.compare(this.aodCanvasPaddingPortraitXPercent, aodStateWireSnapshot.aodCanvasPaddingPortraitXPercent) == 0 && Float.compare(this.aodCanvasPaddingPortraitYPercent, aodStateWireSnapshot.aodCanvasPaddingPortraitYPercent) == 0 && Float.compare(this.aodCanvasPaddingLandscapeXPercent, aodStateWireSnapshot.aodCanvasPaddingLandscapeXPercent) == 0 && Float.compare(this.aodCanvasPaddingLandscapeYPercent, aodStateWireSnapshot.aodCanvasPaddingLandscapeYPercent) == 0 && StringUtils.areEqual(this.secondLine, aodStateWireSnapshot.secondLine) && StringUtils.areEqual(this.original, aodStateWireSnapshot.original) && StringUtils.areEqual(this.romanized, aodStateWireSnapshot.romanized) && StringUtils.areEqual(this.translated, aodStateWireSnapshot.translated) && StringUtils.areEqual(this.metadata, aodStateWireSnapshot.metadata) && this.alignedRight == aodStateWireSnapshot.alignedRight && this.lineLevelSync == aodStateWireSnapshot.lineLevelSync && this.lineStartMs == aodStateWireSnapshot.lineStartMs && this.lineEndMs == aodStateWireSnapshot.lineEndMs && this.durationMs == aodStateWireSnapshot.durationMs && this.positionMs == aodStateWireSnapshot.positionMs && this.sampledAtElapsedMs == aodStateWireSnapshot.sampledAtElapsedMs && Float.compare(this.speed, aodStateWireSnapshot.speed) == 0 && this.words.equals(aodStateWireSnapshot.words) && this.ruby.equals(aodStateWireSnapshot.ruby) && this.layoutGroups.equals(aodStateWireSnapshot.layoutGroups) && StringUtils.areEqual(this.weight, aodStateWireSnapshot.weight) && StringUtils.areEqual(this.textSizeMode, aodStateWireSnapshot.textSizeMode) && this.textSizeCustom == aodStateWireSnapshot.textSizeCustom && StringUtils.areEqual(this.secondaryMode, aodStateWireSnapshot.secondaryMode) && StringUtils.areEqual(this.animationMode, aodStateWireSnapshot.animationMode) && StringUtils.areEqual(this.glowMode, aodStateWireSnapshot.glowMode) && StringUtils.areEqual(this.motionMode, aodStateWireSnapshot.motionMode) && StringUtils.areEqual(this.lineSyncFillMode, aodStateWireSnapshot.lineSyncFillMode) && StringUtils.areEqual(this.overflowMode, aodStateWireSnapshot.overflowMode) && StringUtils.areEqual(this.transitionMode, aodStateWireSnapshot.transitionMode) && StringUtils.areEqual(this.fontFamily, aodStateWireSnapshot.fontFamily) && StringUtils.areEqual(this.alignmentMode, aodStateWireSnapshot.alignmentMode) && this.metadataVisible == aodStateWireSnapshot.metadataVisible && StringUtils.areEqual(this.metadataAnchor, aodStateWireSnapshot.metadataAnchor) && StringUtils.areEqual(this.metadataLayout, aodStateWireSnapshot.metadataLayout) && this.adaptiveSectioning == aodStateWireSnapshot.adaptiveSectioning && this.sourceRowOrdinal == aodStateWireSnapshot.sourceRowOrdinal;
            }
            // Reached only for null or for an object that is not a snapshot.
            return false;
        }
        // Same reference, so equal without comparing any field.
        return true;
    }

    /**
     * Builds the usual 31-multiplier chain over all 54 fields in declaration order. Example:
     * trackGeneration 5 gives 5. Then aodEnabled true adds Boolean.hashCode 1231, giving 31*5+1231
     * = 1386. Then lockscreenEnabled false gives 31*1386+1237 = 44203.
     */
    @Override
    public int hashCode() {
        // Long.hashCode folds the two halves as (int)(v ^ (v >>> 32)), so a generation of 5 hashes
        // to 5.
        int result = Long.hashCode(trackGeneration);
        result = 31 * result + Boolean.hashCode(aodEnabled);
        result = 31 * result + Boolean.hashCode(lockscreenEnabled);
        result = 31 * result + Boolean.hashCode(seamlessTransitionEnabled);
        result = 31 * result + Boolean.hashCode(positionFollowingEnabled);
        // Called directly, so burnInPattern must be non-null here, as must every String field and
        // list below.
        result = 31 * result + burnInPattern.hashCode();
        result = 31 * result + Long.hashCode(burnInIntervalMs);
        result = 31 * result + Boolean.hashCode(suppressStockAodContent);
        result = 31 * result + Boolean.hashCode(aodRotateWithDevice);
        result = 31 * result + aodRotationMode.hashCode();
        // Float.hashCode works from the float's bit pattern, so NaN hashes consistently and -0.0f
        // hashes apart from 0.0f, in step with Float.compare in equals.
        result = 31 * result + Float.hashCode(aodCanvasAnchor);
        result = 31 * result + Long.hashCode(aodRotationSettleMs);
        result = 31 * result + Float.hashCode(aodCanvasAnchorLandscape);
        result = 31 * result + Float.hashCode(aodLandscapeTextScale);
        result = 31 * result + Integer.hashCode(aodCanvasPaddingDp);
        result = 31 * result + Float.hashCode(aodCanvasPaddingXPercent);
        result = 31 * result + Float.hashCode(aodCanvasPaddingYPercent);
        result = 31 * result + Float.hashCode(aodCanvasPaddingPortraitXPercent);
        result = 31 * result + Float.hashCode(aodCanvasPaddingPortraitYPercent);
        result = 31 * result + Float.hashCode(aodCanvasPaddingLandscapeXPercent);
        result = 31 * result + Float.hashCode(aodCanvasPaddingLandscapeYPercent);
        // The only conditional step: a null secondLine adds 0 instead of throwing.
        result = 31 * result + (secondLine == null ? 0 : secondLine.hashCode());
        result = 31 * result + original.hashCode();
        result = 31 * result + romanized.hashCode();
        result = 31 * result + translated.hashCode();
        result = 31 * result + metadata.hashCode();
        result = 31 * result + Boolean.hashCode(alignedRight);
        result = 31 * result + Boolean.hashCode(lineLevelSync);
        result = 31 * result + Long.hashCode(lineStartMs);
        result = 31 * result + Long.hashCode(lineEndMs);
        result = 31 * result + Long.hashCode(durationMs);
        result = 31 * result + Long.hashCode(positionMs);
        result = 31 * result + Long.hashCode(sampledAtElapsedMs);
        result = 31 * result + Float.hashCode(speed);
        // List.hashCode depends on element order and on each element's hashCode, which keeps it
        // consistent with the List.equals used in equals.
        result = 31 * result + words.hashCode();
        result = 31 * result + ruby.hashCode();
        result = 31 * result + layoutGroups.hashCode();
        result = 31 * result + weight.hashCode();
        result = 31 * result + textSizeMode.hashCode();
        result = 31 * result + Integer.hashCode(textSizeCustom);
        result = 31 * result + secondaryMode.hashCode();
        result = 31 * result + animationMode.hashCode();
        result = 31 * result + glowMode.hashCode();
        result = 31 * result + motionMode.hashCode();
        result = 31 * result + lineSyncFillMode.hashCode();
        result = 31 * result + overflowMode.hashCode();
        result = 31 * result + transitionMode.hashCode();
        result = 31 * result + fontFamily.hashCode();
        result = 31 * result + alignmentMode.hashCode();
        result = 31 * result + Boolean.hashCode(metadataVisible);
        result = 31 * result + metadataAnchor.hashCode();
        result = 31 * result + metadataLayout.hashCode();
        result = 31 * result + Boolean.hashCode(adaptiveSectioning);
        result = 31 * result + Integer.hashCode(sourceRowOrdinal);
        // Intermediate products overflow and wrap around in int arithmetic; the result is still
        // the same for equal snapshots.
        return result;
    }

    /**
     * Copies each field into a local, then appends a label and a value for all 54 fields, in
     * declaration order, between AodStateWireSnapshot( and ).
     */
    public String toString() {
        long trackGeneration = this.trackGeneration;
        boolean aodEnabled = this.aodEnabled;
        boolean lockscreenEnabled = this.lockscreenEnabled;
        boolean seamlessTransitionEnabled = this.seamlessTransitionEnabled;
        boolean positionFollowingEnabled = this.positionFollowingEnabled;
        String burnInPattern = this.burnInPattern;
        long burnInIntervalMs = this.burnInIntervalMs;
        boolean suppressStockAodContent = this.suppressStockAodContent;
        boolean aodRotateWithDevice = this.aodRotateWithDevice;
        String aodRotationMode = this.aodRotationMode;
        float aodCanvasAnchor = this.aodCanvasAnchor;
        long aodRotationSettleMs = this.aodRotationSettleMs;
        float aodCanvasAnchorLandscape = this.aodCanvasAnchorLandscape;
        float aodLandscapeTextScale = this.aodLandscapeTextScale;
        int aodCanvasPaddingDp = this.aodCanvasPaddingDp;
        float aodCanvasPaddingXPercent = this.aodCanvasPaddingXPercent;
        float aodCanvasPaddingYPercent = this.aodCanvasPaddingYPercent;
        float aodCanvasPaddingPortraitXPercent = this.aodCanvasPaddingPortraitXPercent;
        float aodCanvasPaddingPortraitYPercent = this.aodCanvasPaddingPortraitYPercent;
        float aodCanvasPaddingLandscapeXPercent = this.aodCanvasPaddingLandscapeXPercent;
        float aodCanvasPaddingLandscapeYPercent = this.aodCanvasPaddingLandscapeYPercent;
        // The local is named secondLineInfo but is printed under the label secondLine, the field's
        // name.
        LyricSecondLine secondLineInfo = this.secondLine;
        String original = this.original;
        String romanized = this.romanized;
        String translated = this.translated;
        String metadata = this.metadata;
        boolean alignedRight = this.alignedRight;
        boolean lineLevelSync = this.lineLevelSync;
        long lineStartMs = this.lineStartMs;
        long lineEndMs = this.lineEndMs;
        long durationMs = this.durationMs;
        long positionMs = this.positionMs;
        long sampledAtElapsedMs = this.sampledAtElapsedMs;
        float speed = this.speed;
        List words = this.words;
        List ruby = this.ruby;
        List layoutGroups = this.layoutGroups;
        String weight = this.weight;
        String textSizeMode = this.textSizeMode;
        int textSizeCustom = this.textSizeCustom;
        String secondaryMode = this.secondaryMode;
        String animationMode = this.animationMode;
        String glowMode = this.glowMode;
        String motionMode = this.motionMode;
        String lineSyncFillMode = this.lineSyncFillMode;
        String overflowMode = this.overflowMode;
        String transitionMode = this.transitionMode;
        String fontFamily = this.fontFamily;
        String alignmentMode = this.alignmentMode;
        boolean metadataVisible = this.metadataVisible;
        String metadataAnchor = this.metadataAnchor;
        String metadataLayout = this.metadataLayout;
        boolean adaptiveSectioning = this.adaptiveSectioning;
        int sourceRowOrdinal = this.sourceRowOrdinal;
        // The builder starts with the class name and the first label, so each later step appends a
        // separator-prefixed label and then its value.
        StringBuilder sb = new StringBuilder("AodStateWireSnapshot(trackGeneration=");
        sb.append(trackGeneration);
        sb.append(", aodEnabled=");
        sb.append(aodEnabled);
        sb.append(", lockscreenEnabled=");
        sb.append(lockscreenEnabled);
        sb.append(", seamlessTransitionEnabled=");
        sb.append(seamlessTransitionEnabled);
        sb.append(", positionFollowingEnabled=");
        sb.append(positionFollowingEnabled);
        sb.append(", burnInPattern=");
        // StringBuilder.append writes a null reference as the text null, so toString does not
        // throw on null fields, unlike hashCode.
        sb.append(burnInPattern);
        sb.append(", burnInIntervalMs=");
        sb.append(burnInIntervalMs);
        sb.append(", suppressStockAodContent=");
        sb.append(suppressStockAodContent);
        sb.append(", aodRotateWithDevice=");
        sb.append(aodRotateWithDevice);
        sb.append(", aodRotationMode=");
        sb.append(aodRotationMode);
        sb.append(", aodCanvasAnchor=");
        sb.append(aodCanvasAnchor);
        sb.append(", aodRotationSettleMs=");
        sb.append(aodRotationSettleMs);
        sb.append(", aodCanvasAnchorLandscape=");
        sb.append(aodCanvasAnchorLandscape);
        sb.append(", aodLandscapeTextScale=");
        sb.append(aodLandscapeTextScale);
        sb.append(", aodCanvasPaddingDp=");
        sb.append(aodCanvasPaddingDp);
        sb.append(", aodCanvasPaddingXPercent=");
        sb.append(aodCanvasPaddingXPercent);
        sb.append(", aodCanvasPaddingYPercent=");
        sb.append(aodCanvasPaddingYPercent);
        sb.append(", aodCanvasPaddingPortraitXPercent=");
        sb.append(aodCanvasPaddingPortraitXPercent);
        sb.append(", aodCanvasPaddingPortraitYPercent=");
        sb.append(aodCanvasPaddingPortraitYPercent);
        sb.append(", aodCanvasPaddingLandscapeXPercent=");
        sb.append(aodCanvasPaddingLandscapeXPercent);
        sb.append(", aodCanvasPaddingLandscapeYPercent=");
        sb.append(aodCanvasPaddingLandscapeYPercent);
        sb.append(", secondLine=");
        sb.append(secondLineInfo);
        sb.append(", original=");
        sb.append(original);
        sb.append(", romanized=");
        sb.append(romanized);
        sb.append(", translated=");
        sb.append(translated);
        sb.append(", metadata=");
        sb.append(metadata);
        sb.append(", alignedRight=");
        sb.append(alignedRight);
        sb.append(", lineLevelSync=");
        sb.append(lineLevelSync);
        sb.append(", lineStartMs=");
        sb.append(lineStartMs);
        sb.append(", lineEndMs=");
        sb.append(lineEndMs);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", positionMs=");
        sb.append(positionMs);
        sb.append(", sampledAtElapsedMs=");
        sb.append(sampledAtElapsedMs);
        sb.append(", speed=");
        sb.append(speed);
        sb.append(", words=");
        // Lists are appended through their own toString, so a long word list makes the output
        // long.
        sb.append(words);
        sb.append(", ruby=");
        sb.append(ruby);
        sb.append(", layoutGroups=");
        sb.append(layoutGroups);
        sb.append(", weight=");
        sb.append(weight);
        sb.append(", textSizeMode=");
        sb.append(textSizeMode);
        sb.append(", textSizeCustom=");
        sb.append(textSizeCustom);
        sb.append(", secondaryMode=");
        sb.append(secondaryMode);
        sb.append(", animationMode=");
        sb.append(animationMode);
        sb.append(", glowMode=");
        sb.append(glowMode);
        sb.append(", motionMode=");
        sb.append(motionMode);
        sb.append(", lineSyncFillMode=");
        sb.append(lineSyncFillMode);
        sb.append(", overflowMode=");
        sb.append(overflowMode);
        sb.append(", transitionMode=");
        sb.append(transitionMode);
        sb.append(", fontFamily=");
        sb.append(fontFamily);
        sb.append(", alignmentMode=");
        sb.append(alignmentMode);
        sb.append(", metadataVisible=");
        sb.append(metadataVisible);
        sb.append(", metadataAnchor=");
        sb.append(metadataAnchor);
        sb.append(", metadataLayout=");
        sb.append(metadataLayout);
        sb.append(", adaptiveSectioning=");
        sb.append(adaptiveSectioning);
        sb.append(", sourceRowOrdinal=");
        sb.append(sourceRowOrdinal);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Assigns each of the 54 parameters to the field of the same name, with no validation, copying
     * or defaulting. Arguments must be passed in field order exactly: many neighbouring parameters
     * share a type, so a swapped pair still compiles.
     */
    public AodStateWireSnapshot(
            long trackGeneration, boolean aodEnabled, boolean lockscreenEnabled, boolean seamlessTransitionEnabled, boolean positionFollowingEnabled, String burnInPattern, long burnInIntervalMs, boolean suppressStockAodContent, boolean aodRotateWithDevice, String aodRotationMode, float aodCanvasAnchor, long aodRotationSettleMs, float aodCanvasAnchorLandscape, float aodLandscapeTextScale, int aodCanvasPaddingDp, float aodCanvasPaddingXPercent, float aodCanvasPaddingYPercent, float aodCanvasPaddingPortraitXPercent, float aodCanvasPaddingPortraitYPercent, float aodCanvasPaddingLandscapeXPercent, float aodCanvasPaddingLandscapeYPercent, LyricSecondLine secondLineInfo,
            String original, String romanized, String translated, String metadata, boolean alignedRight, boolean lineLevelSync, long lineStartMs, long lineEndMs, long durationMs, long positionMs, long sampledAtElapsedMs,
            float speed,
            List words,
            List ruby,
            List layoutGroups,
            String weight,
            String textSizeMode,
            int textSizeCustom,
            String secondaryMode,
            String animationMode,
            String glowMode,
            String motionMode,
            String lineSyncFillMode,
            String overflowMode,
            String transitionMode,
            String fontFamily,
            String alignmentMode,
            boolean metadataVisible,
            String metadataAnchor,
            String metadataLayout,
            boolean adaptiveSectioning,
            int sourceRowOrdinal
    ) {
        this.trackGeneration = trackGeneration;
        this.aodEnabled = aodEnabled;
        this.lockscreenEnabled = lockscreenEnabled;
        this.seamlessTransitionEnabled = seamlessTransitionEnabled;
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
        this.aodCanvasPaddingDp = aodCanvasPaddingDp;
        this.aodCanvasPaddingXPercent = aodCanvasPaddingXPercent;
        this.aodCanvasPaddingYPercent = aodCanvasPaddingYPercent;
        this.aodCanvasPaddingPortraitXPercent = aodCanvasPaddingPortraitXPercent;
        this.aodCanvasPaddingPortraitYPercent = aodCanvasPaddingPortraitYPercent;
        this.aodCanvasPaddingLandscapeXPercent = aodCanvasPaddingLandscapeXPercent;
        this.aodCanvasPaddingLandscapeYPercent = aodCanvasPaddingLandscapeYPercent;
        // The parameter secondLineInfo fills the field secondLine.
        this.secondLine = secondLineInfo;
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
        // The lists are stored by reference, so the snapshot shares them with the caller.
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
}
