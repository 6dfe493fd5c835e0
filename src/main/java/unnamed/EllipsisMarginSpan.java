/*
 * Text span that takes no margin width. When the layout's last line is ellipsized, it shifts the
 * canvas right by the ellipsis offset plus the ellipsis width before that line is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (layout != null && paint != null) {
            int line = layout.getLineForOffset(start);
            // Only the final line is handled; earlier lines are drawn untouched.
            if (line == layout.getLineCount() - 1) {
                ThreadLocal threadLocal = TextLayoutUtil.threadLocal;
                if (layout.getEllipsisCount(line) > 0) {
                    float offset = ReflectUtil.ellipsisOffset(layout, line, paint);
                    float extra = ReflectUtil.ellipsisWidth(layout, line, paint);
                    float targetOffset = offset + extra;
                    // Skips a zero shift, such as when both helpers return 0.
                    if (!(targetOffset == 0.0f)) {
                        canvas.translate(targetOffset, 0.0f);
                    }
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }
}
