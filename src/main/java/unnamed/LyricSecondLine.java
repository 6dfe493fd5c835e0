/*
 * An immutable value type for the secondary lyric line. Strings and lists are compared with
 * StringUtils.areEqual and hashed through HashUtils and ListHashing in declaration order, so two
 * instances built from equal data are interchangeable as map keys. The lists are stored as given,
 * without copying, so callers should not mutate them afterwards.
 */
package unnamed;

import java.util.List;

/**
 * The optional second lyric line (the next line or a duet partner) shown with the current one:
 * its texts, alignment, timing, words, ruby and layout groups, and the source row it came from.
 * A value class: equals and hashCode cover all ten fields.
 */
public final class LyricSecondLine {
    public final String original;
    public final String romanized;
    public final String translated;
    public final boolean alignedRight;
    public final long lineStartMs;
    public final long lineEndMs;
    public final List words;
    public final List ruby;
    public final List layoutGroups;
    /**
     * Ordinal of the row the line was taken from. It takes part in equality, so the same text
     * taken from two rows compares unequal.
     */
    public final int sourceRowOrdinal;

    public LyricSecondLine(String original, String romanized, String translated, boolean alignedRight, long lineStartMs, long lineEndMs, List words, List ruby, List layoutGroups, int sourceRowOrdinal) {
        this.original = original;
        this.romanized = romanized;
        this.translated = translated;
        this.alignedRight = alignedRight;
        this.lineStartMs = lineStartMs;
        this.lineEndMs = lineEndMs;
        this.words = words;
        this.ruby = ruby;
        this.layoutGroups = layoutGroups;
        this.sourceRowOrdinal = sourceRowOrdinal;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuit before the field-by-field comparison.
        if (this == other) {
            return true;
        }
        // Also rejects null, because null is never an instance.
        if (!(other instanceof LyricSecondLine)) {
            return false;
        }
        LyricSecondLine o = (LyricSecondLine) other;
        return StringUtils.areEqual(this.original, o.original) && StringUtils.areEqual(this.romanized, o.romanized)
                && StringUtils.areEqual(this.translated, o.translated) && this.alignedRight == o.alignedRight
                && this.lineStartMs == o.lineStartMs && this.lineEndMs == o.lineEndMs
                && StringUtils.areEqual(this.words, o.words) && StringUtils.areEqual(this.ruby, o.ruby)
                && StringUtils.areEqual(this.layoutGroups, o.layoutGroups) && this.sourceRowOrdinal == o.sourceRowOrdinal;
    }

    @Override
    public int hashCode() {
        // Seeds 0 and folds in the three strings in order with multiplier 31.
        int h = HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(0, 31, this.original), 31, this.romanized), 31, this.translated);
        // Then folds in alignedRight, lineStartMs and lineEndMs, innermost call first.
        h = HashUtils.hashLong(this.lineEndMs, HashUtils.hashLong(this.lineStartMs, HashUtils.hashBoolean(h, 31, this.alignedRight), 31), 31);
        // Each list step computes (list hash + h) * 31; a null list adds 0.
        h = ListHashing.hashList(this.layoutGroups, ListHashing.hashList(this.ruby, ListHashing.hashList(this.words, h, 31), 31), 31);
        // sourceRowOrdinal is added last with no further multiply: for example, h = 100 and
        // ordinal 3 give 103.
        return Integer.hashCode(this.sourceRowOrdinal) + h;
    }

    @Override
    public String toString() {
        // Builds data-class style text, for example LyricSecondLine(original=..., ...,
        // sourceRowOrdinal=2).
        StringBuilder sb = HashUtils.startWithStrings("LyricSecondLine(original=", this.original, ", romanized=", this.romanized, ", translated=");
        sb.append(this.translated).append(", alignedRight=").append(this.alignedRight);
        HashUtils.appendLong(sb, ", lineStartMs=", this.lineStartMs, ", lineEndMs=");
        sb.append(this.lineEndMs).append(", words=").append(this.words).append(", ruby=").append(this.ruby)
                .append(", layoutGroups=").append(this.layoutGroups).append(", sourceRowOrdinal=").append(this.sourceRowOrdinal).append(')');
        return sb.toString();
    }
}
