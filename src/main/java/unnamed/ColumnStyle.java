/*
 * Immutable record of one laid-out lyric line, with two copy builders that replace only the fields
 * a bit mask leaves clear. copy handles text, x, ruby runs, height and spans. create first swaps
 * in new words and then reuses copy for the rest.
 */
package unnamed;

import android.graphics.Paint;
import java.util.List;

/**
 * One wrapped line of a lyric block: its text and words, measured width, x position, the source
 * range it covers in the line's text (null when unknown), its ruby glyph runs with the height they
 * add above the line, the text spans the ruby splits it into, and an optional own paint (null
 * draws with the main paint).
 */
public final class ColumnStyle {
    public final String text;
    public final List spans;
    public final float width;
    public final float left;
    public final Integer startIndex;
    public final Integer endIndex;
    public final List headers;
    public final float height;
    public final List runs;
    public final Paint runPaint;

    public ColumnStyle(String text, List spans, float width, float x, Integer startIndex, Integer endIndex, List runs,
            float height, List textSpans, Paint paint) {
        this.text = text;
        this.spans = spans;
        this.width = width;
        this.left = x;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // The constructor's runs argument is stored in headers and its textSpans argument in runs,
        // so field and parameter names cross over.
        this.headers = runs;
        this.height = height;
        this.runs = textSpans;
        this.runPaint = paint;
    }

    /**
     * Copy of src taking x, runs, height and textSpans from the arguments where their mask bit
     * (1 << constructor position) is clear; set bits keep src's value. text, when non-null and its
     * bit clear, replaces the text.
     */
    public static ColumnStyle copy(ColumnStyle src, String text, float x, List runs, float height, List textSpans, int mask) {
        // Bits follow parameter order: text 1, spans 2, width 4, x 8, startIndex 16, endIndex 32,
        // runs 64, height 128, textSpans 256. Example: mask 136 keeps src's x and height and takes
        // the new runs and text spans.
        return new ColumnStyle((mask & 1) != 0 || text == null ? src.text : text, src.spans, src.width,
                (mask & 8) != 0 ? src.left : x, src.startIndex, src.endIndex, (mask & 64) != 0 ? src.headers : runs,
                (mask & 128) != 0 ? src.height : height, (mask & 256) != 0 ? src.runs : textSpans, src.runPaint);
    }

    /** Like {@link #copy}, with the words (bit 2) as the second argument instead of the text. */
    public static ColumnStyle create(ColumnStyle src, List spans, float x, List runs, float height, List textSpans, int mask) {
        ColumnStyle withSpans = new ColumnStyle(src.text, (mask & 2) != 0 ? src.spans : spans, src.width, src.left,
                src.startIndex, src.endIndex, src.headers, src.height, src.runs, src.runPaint);
        // mask | 1 keeps the text, and the null text would keep it anyway, so only the words, x,
        // runs, height and spans can change.
        return copy(withSpans, null, x, runs, height, textSpans, mask | 1);
    }

    @Override
    public String toString() {
        // Words, runs, text spans and paint are left out of the string.
        return "ColumnStyle(text=" + this.text + ", width=" + this.width + ", x=" + this.left + ", range=" + this.startIndex
                + ".." + this.endIndex + ", height=" + this.height + ")";
    }
}
