/*
 * Carries every input for drawing one lyric line as a mutable value object: text variants, line
 * timing, playback speed, word, ruby and layout-group lists, an optional second line and a set of
 * style-mode strings. equals, hashCode and toString each visit all 34 fields in one fixed
 * sequence, which starts at trackGeneration, ends at sourceRowOrdinal and differs from the
 * declaration order. Because equals and hashCode cover the same fields, equal instances always
 * hash alike. There is no constructor, so callers assign the public fields directly and reference
 * fields start as null.
 */
package unnamed;

import java.util.List;

public final class LyricRenderContent {
    /**
     * These eight fields, through sourceRowOrdinal, are declared first but are compared, hashed
     * and printed last, after alignmentMode. A new field has to be added to equals, hashCode and
     * toString alike so that equal objects keep hashing alike.
     */
    public String transitionMode;
    public String fontFamily;
    public String alignmentMode;
    public boolean metadataVisible;
    public String metadataAnchor;
    public String metadataLayout;
    public boolean adaptiveSectioning;
    /**
     * Closes the equals chain and is added to the finished hash without a further multiply.
     */
    public int sourceRowOrdinal;
    /**
     * Checked first in equals, so contents from different generations fail at once. It also seeds
     * hashCode as Long.hashCode(trackGeneration) * 31.
     */
    public long trackGeneration;
    public String original;
    public String romanized;
    public String translated;
    public String metadata;
    public boolean alignedRight;
    public boolean lineLevelSync;
    /**
     * The five timings are plain longs compared exactly, so contents whose position alone moves by
     * one millisecond are already unequal even when text and style match.
     */
    public long lineStartMs;
    public long lineEndMs;
    public long durationMs;
    public long positionMs;
    public long sampledAtElapsedMs;
    /**
     * Compared with Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
     */
    public float speed;
    /**
     * These are raw lists with no element type fixed here. Equality goes through
     * StringUtils.areEqual and hashing through ListHashing.hashList.
     */
    public List words;
    public List ruby;
    public List layoutGroups;
    /**
     * May be null: hashCode adds 0 for a null secondLine before multiplying by 31.
     */
    public LyricSecondLine secondLine;
    public String weight;
    public String textSizeMode;
    public int textSizeCustom;
    public String secondaryMode;
    public String animationMode;
    public String glowMode;
    public String motionMode;
    public String lineSyncFillMode;
    public String overflowMode;

    @Override
    public final boolean equals(Object other) {
        // Identity short-cut; the instanceof test below also rejects null, because instanceof is
        // false for null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LyricRenderContent)) {
            return false;
        }
        LyricRenderContent lyricRenderContent = (LyricRenderContent) other;
        // Returns at the first differing field, so the order of checks changes only the cost,
        // never the result.
        if (this.trackGeneration != lyricRenderContent.trackGeneration) {
            return false;
        }
        if (!StringUtils.areEqual(this.original, lyricRenderContent.original)) {
            return false;
        }
        if (!StringUtils.areEqual(this.romanized, lyricRenderContent.romanized)) {
            return false;
        }
        if (!StringUtils.areEqual(this.translated, lyricRenderContent.translated)) {
            return false;
        }
        if (!StringUtils.areEqual(this.metadata, lyricRenderContent.metadata)) {
            return false;
        }
        if (this.alignedRight != lyricRenderContent.alignedRight) {
            return false;
        }
        if (this.lineLevelSync != lyricRenderContent.lineLevelSync) {
            return false;
        }
        if (this.lineStartMs != lyricRenderContent.lineStartMs) {
            return false;
        }
        if (this.lineEndMs != lyricRenderContent.lineEndMs) {
            return false;
        }
        if (this.durationMs != lyricRenderContent.durationMs) {
            return false;
        }
        if (this.positionMs != lyricRenderContent.positionMs) {
            return false;
        }
        // Because the sample time takes part, two snapshots of the same line taken at different
        // elapsed times compare unequal.
        if (this.sampledAtElapsedMs != lyricRenderContent.sampledAtElapsedMs) {
            return false;
        }
        if (Float.compare(this.speed, lyricRenderContent.speed) != 0) {
            return false;
        }
        if (!StringUtils.areEqual(this.words, lyricRenderContent.words)) {
            return false;
        }
        if (!StringUtils.areEqual(this.ruby, lyricRenderContent.ruby)) {
            return false;
        }
        if (!StringUtils.areEqual(this.layoutGroups, lyricRenderContent.layoutGroups)) {
            return false;
        }
        if (!StringUtils.areEqual(this.secondLine, lyricRenderContent.secondLine)) {
            return false;
        }
        if (!StringUtils.areEqual(this.weight, lyricRenderContent.weight)) {
            return false;
        }
        if (!StringUtils.areEqual(this.textSizeMode, lyricRenderContent.textSizeMode)) {
            return false;
        }
        if (this.textSizeCustom != lyricRenderContent.textSizeCustom) {
            return false;
        }
        if (!StringUtils.areEqual(this.secondaryMode, lyricRenderContent.secondaryMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.animationMode, lyricRenderContent.animationMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.glowMode, lyricRenderContent.glowMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.motionMode, lyricRenderContent.motionMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.lineSyncFillMode, lyricRenderContent.lineSyncFillMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.overflowMode, lyricRenderContent.overflowMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.transitionMode, lyricRenderContent.transitionMode)) {
            return false;
        }
        if (!StringUtils.areEqual(this.fontFamily, lyricRenderContent.fontFamily)) {
            return false;
        }
        if (!StringUtils.areEqual(this.alignmentMode, lyricRenderContent.alignmentMode)) {
            return false;
        }
        if (this.metadataVisible != lyricRenderContent.metadataVisible) {
            return false;
        }
        if (!StringUtils.areEqual(this.metadataAnchor, lyricRenderContent.metadataAnchor)) {
            return false;
        }
        if (!StringUtils.areEqual(this.metadataLayout, lyricRenderContent.metadataLayout)) {
            return false;
        }
        if (this.adaptiveSectioning != lyricRenderContent.adaptiveSectioning) {
            return false;
        }
        return this.sourceRowOrdinal == lyricRenderContent.sourceRowOrdinal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into one running value in the same order as equals, passing 31 as the
        // multiplier each time. It starts from trackGeneration * 31 and runs through the text
        // fields and the two flags up to lineLevelSync.
        int hash = HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(Long.hashCode(this.trackGeneration) * 31, 31, this.original), 31, this.romanized), 31, this.translated), 31, this.metadata), 31, this.alignedRight), 31, this.lineLevelSync);
        // The five longs, the float and the three lists then fold in one by one. Reordering these
        // steps would change the hash values, though equal objects would still hash alike.
        hash = HashUtils.hashLong(this.lineStartMs, hash, 31);
        hash = HashUtils.hashLong(this.lineEndMs, hash, 31);
        hash = HashUtils.hashLong(this.durationMs, hash, 31);
        hash = HashUtils.hashLong(this.positionMs, hash, 31);
        hash = HashUtils.hashLong(this.sampledAtElapsedMs, hash, 31);
        hash = HashUtils.hashFloat(this.speed, hash, 31);
        hash = ListHashing.hashList(this.words, hash, 31);
        hash = ListHashing.hashList(this.ruby, hash, 31);
        hash = ListHashing.hashList(this.layoutGroups, hash, 31);
        LyricSecondLine secondLine = this.secondLine;
        // secondLine is folded by hand: its hash, or 0 when it is null, is added and the sum is
        // multiplied by 31 before weight and textSizeMode.
        hash = HashUtils.hashString(HashUtils.hashString((hash + (secondLine == null ? 0 : secondLine.hashCode())) * 31, 31, this.weight), 31, this.textSizeMode);
        // Folds textSizeCustom and the remaining style strings and flags, including the
        // declared-first group from transitionMode to adaptiveSectioning.
        hash = HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(HashUtils.hashBoolean(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashInt(this.textSizeCustom, hash, 31), 31, this.secondaryMode), 31, this.animationMode), 31, this.glowMode), 31, this.motionMode), 31, this.lineSyncFillMode), 31, this.overflowMode), 31, this.transitionMode), 31, this.fontFamily), 31, this.alignmentMode), 31, this.metadataVisible), 31, this.metadataAnchor), 31, this.metadataLayout), 31, this.adaptiveSectioning);
        // sourceRowOrdinal is added last without a multiply, matching its place at the end of
        // equals.
        return Integer.hashCode(this.sourceRowOrdinal) + hash;
    }

    @Override
    public final String toString() {
        // Fields are copied to locals and then appended in the same order as equals. Null
        // references print as null, and lists print through their own toString.
        long trackGeneration = this.trackGeneration;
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
        LyricSecondLine lyricSecondLine = this.secondLine;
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
        // The output has the form ClassName(name=value, ...) and names every field.
        StringBuilder p = new StringBuilder("LyricRenderContent(trackGeneration=");
        p.append(trackGeneration);
        p.append(", original=");
        p.append(original);
        HashUtils.appendAll(p, ", romanized=", romanized, ", translated=", translated);
        p.append(", metadata=");
        p.append(metadata);
        p.append(", alignedRight=");
        p.append(alignedRight);
        p.append(", lineLevelSync=");
        p.append(lineLevelSync);
        p.append(", lineStartMs=");
        p.append(lineStartMs);
        HashUtils.appendLong(p, ", lineEndMs=", lineEndMs, ", durationMs=");
        p.append(durationMs);
        HashUtils.appendLong(p, ", positionMs=", positionMs, ", sampledAtElapsedMs=");
        p.append(sampledAtElapsedMs);
        p.append(", speed=");
        p.append(speed);
        p.append(", words=");
        p.append(words);
        p.append(", ruby=");
        p.append(ruby);
        p.append(", layoutGroups=");
        p.append(layoutGroups);
        p.append(", secondLine=");
        p.append(lyricSecondLine);
        p.append(", weight=");
        p.append(weight);
        p.append(", textSizeMode=");
        p.append(textSizeMode);
        p.append(", textSizeCustom=");
        p.append(textSizeCustom);
        p.append(", secondaryMode=");
        p.append(secondaryMode);
        p.append(", animationMode=");
        p.append(animationMode);
        p.append(", glowMode=");
        p.append(glowMode);
        p.append(", motionMode=");
        p.append(motionMode);
        p.append(", lineSyncFillMode=");
        p.append(lineSyncFillMode);
        p.append(", overflowMode=");
        p.append(overflowMode);
        p.append(", transitionMode=");
        p.append(transitionMode);
        p.append(", fontFamily=");
        p.append(fontFamily);
        p.append(", alignmentMode=");
        p.append(alignmentMode);
        p.append(", metadataVisible=");
        p.append(metadataVisible);
        p.append(", metadataAnchor=");
        p.append(metadataAnchor);
        p.append(", metadataLayout=");
        p.append(metadataLayout);
        p.append(", adaptiveSectioning=");
        p.append(adaptiveSectioning);
        p.append(", sourceRowOrdinal=");
        p.append(sourceRowOrdinal);
        p.append(")");
        return p.toString();
    }
}
