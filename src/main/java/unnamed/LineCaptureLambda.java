/*
 * Turns one ruby reading into a GlyphRun for a wrapped line. It clamps the reading's range to the
 * line, measures the base text before the reading and under it, and centres the reading's width
 * over that base.
 */
package unnamed;

import android.graphics.Paint;
import kotlin.jvm.functions.Function1;

/**
 * Places one ruby reading (AodStateReading) over its base text on a wrapped line (kind 1): the
 * reading, measured with rubyPaint, is centred over its base characters, measured with the line's
 * own paint or basePaint. x and offset are relative to the line's start. owner is the view that
 * lays the line out.
 */
public final class LineCaptureLambda implements Function1 {
    public final int kind;
    public Object owner;
    public ColumnStyle line;
    public int startIndex;
    public int endIndex;
    public Paint basePaint;
    public Paint rubyPaint;

    public LineCaptureLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object input) {
        AodStateReading reading = (AodStateReading) input;
        String text = this.line.text;
        Paint paint = this.line.runPaint != null ? this.line.runPaint : this.basePaint;
        // Reading indices are absolute, and subtracting startIndex makes them line-relative;
        // clamping cuts a reading that crosses either edge of the line and keeps to no smaller
        // than from.
        int from = MathUtils.clampInt(reading.start - this.startIndex, 0, text.length());
        int to = MathUtils.clampInt(reading.end - this.startIndex, from, text.length());
        float baseOffset = paint.measureText(text, 0, from);
        float baseWidth = paint.measureText(text, from, to);
        float rubyWidth = this.rubyPaint.measureText(reading.reading);
        // Example: base offset 40, base width 30 and reading width 20 give x = 40 + (30 - 20) / 2
        // = 45; a reading wider than its base gets a smaller x and overhangs both sides.
        return new GlyphRun(reading.reading, rubyWidth, baseOffset + (baseWidth - rubyWidth) / 2.0f, reading.start,
                reading.end, baseOffset);
    }
}
