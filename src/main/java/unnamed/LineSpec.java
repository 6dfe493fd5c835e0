package unnamed;

import java.util.List;

/** The texts, timing, words, ruby and layout groups of one lyric line to lay out (the current line or the second one). */
public final class LineSpec {
    public final String original;
    public final String romanized;
    public final String translated;
    public final boolean alignedRight;
    public final long lineStartMs;
    public final long lineEndMs;
    public final List words;
    public final List ruby;
    public final List layoutGroups;
    public final int sourceRowOrdinal;

    public LineSpec(String original, String romanized, String translated, boolean alignedRight, long lineStartMs,
            long lineEndMs, List words, List ruby, List layoutGroups, int sourceRowOrdinal) {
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
}
