/*
 * A line-height span that sets each line's ascent-to-descent height to lineHeight rounded up, and
 * keeps the descent's share of that height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public float lineHeight;
    
    public final void chooseHeight(final CharSequence text, final int start, final int end, final int spanStartV, final int v, final Paint.FontMetricsInt fontMetricsInt) {
        final int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // With a zero height the ratio would be infinite, and with a negative height it would flip
        // sign, so the metrics are left unchanged.
        if (currentHeight <= 0) {
            return;
        }
        final float lineHeight = this.lineHeight;
        final int targetHeight = (int)Math.ceil(lineHeight);
        final float currentHeightF = currentHeight;
        // Example: ascent -8 and descent 2 give height 10. A lineHeight of 14.5 gives target 15
        // and ratio 1.5, so descent becomes ceil(3.0) = 3 and ascent becomes 3 - 15 = -12, for a
        // total of 15.
        final float ratio = 1.0f * targetHeight / currentHeightF;
        // scale the descent proportionally; the ascent takes the rest of the target height
        fontMetricsInt.descent = (int)Math.ceil((double) fontMetricsInt.descent * ratio);
        fontMetricsInt.ascent = fontMetricsInt.descent - targetHeight;
    }
}
