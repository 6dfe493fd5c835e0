/*
 * An immutable placement record built in one of two shapes. The five-argument constructor makes a
 * plain run and marks the ruby fields absent; the six-argument one makes a ruby glyph with no
 * words or paint. toString shows only text, width and x.
 */
package unnamed;

import android.graphics.Paint;
import java.util.List;

/**
 * A run of text placed on a row: its text, width, x position, the words it holds and its own paint (or null).
 * A ruby glyph also carries the source range start..end (exclusive) of the text it annotates and
 * {@code offset}, the x where that base text starts on its line.
 */
public final class GlyphRun {
    public final String text;
    public final float width;
    public final float x;
    public final List words;
    public final Paint paint;
    public final int start;
    public final int end;
    public final float offset;

    public GlyphRun(String text, float width, float x, List words, Paint paint) {
        this.text = text;
        this.width = width;
        this.x = x;
        this.words = words;
        this.paint = paint;
        // -1 for both bounds: a plain run annotates no source range.
        this.start = -1;
        this.end = -1;
        // offset defaults to x, so offset and x never differ for a plain run.
        this.offset = x;
    }

    /** A ruby glyph: reading text of width {@code width} at x, over source chars start..end drawn from offset. */
    public GlyphRun(String text, float width, float x, int start, int end, float offset) {
        this.text = text;
        this.width = width;
        this.x = x;
        // An empty list rather than null, so words can be iterated without a null check.
        this.words = java.util.Collections.emptyList();
        this.paint = null;
        this.start = start;
        this.end = end;
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "GlyphRun(text=" + this.text + ", width=" + this.width + ", x=" + this.x + ")";
    }
}
