package unnamed;

import android.graphics.Paint;
import java.util.List;

/** A run of text placed on a row: its text, width, x position, the words it holds and its own paint (or null). */
public final class GlyphRun {
    public final String text;
    public final float width;
    public final float x;
    public final List words;
    public final Paint paint;

    public GlyphRun(String text, float width, float x, List words, Paint paint) {
        this.text = text;
        this.width = width;
        this.x = x;
        this.words = words;
        this.paint = paint;
    }

    @Override
    public String toString() {
        return "GlyphRun(text=" + this.text + ", width=" + this.width + ", x=" + this.x + ")";
    }
}
