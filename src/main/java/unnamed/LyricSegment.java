/*
 * Holds one parsed lyrics row as immutable fields. LyricStateIntake.readDocument builds one per
 * row Bundle and passes in fresh copies of the word, ruby and layout-group lists, while start, end
 * and kind live in LyricSpan. firstText and secondText simply return translation and romanization.
 * withoutText strips a word's texts but keeps its timing.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One row of a lyrics document: a span (start, end, kind: "LEAD", "BACKGROUND", "INTERLUDE", ...)
 * with its text, translation and romanization (either may be null), the time its text ends, and its
 * words, ruby readings and layout groups in the wire form the AOD state carries.
 */
public final class LyricSegment extends LyricSpan {
    /**
     * This is separate from endMs: it is the instant the row's text ends, read from the row's
     * textEndMs key.
     */
    public final long textEndMs;
    public final String text;
    public final String translation;
    public final String romanization;
    public final boolean background;
    public final ArrayList words;
    public final ArrayList annotations;
    public final ArrayList vocalParts;

    public LyricSegment(long startMs, long endMs, String kind, long textEndMs, String text, String translation,
            String romanization, boolean background, ArrayList words, ArrayList annotations, ArrayList vocalParts) {
        super(startMs, endMs, kind);
        this.textEndMs = textEndMs;
        this.text = text;
        this.translation = translation;
        this.romanization = romanization;
        this.background = background;
        this.words = words;
        this.annotations = annotations;
        this.vocalParts = vocalParts;
    }

    /** The first secondary text of the row (its translation). */
    public final String firstText() {
        return translation;
    }

    /** The second secondary text of the row (its romanization). */
    public final String secondText() {
        return romanization;
    }

    /** The word with its timing and offsets but no text, for a hidden line. */
    public static AodStateWireWord withoutText(AodStateWireWord word) {
        // Both text fields become empty strings rather than null, so readers still get non-null
        // text. Start, end, boundaryAfter and the source offsets are copied unchanged.
        return new AodStateWireWord("", "", word.startMs, word.endMs, word.boundaryAfter, word.sourceStart,
                word.sourceEnd);
    }
}
