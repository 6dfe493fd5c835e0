/*
 * An immutable measured word: its width, its trailing space width, and its start and end times,
 * all set once by the constructor.
 */
package unnamed;

/** A word of a romanized line: text, width, trailing space width, and its timing. */
public final class WordMeasure {
    public final String text;
    public final float width;
    public final float spaceWidth;
    public final long start;
    public final long end;

    public WordMeasure(String text, float width, float spaceWidth, long start, long end) {
        this.text = text;
        this.width = width;
        this.spaceWidth = spaceWidth;
        this.start = start;
        this.end = end;
    }
}
