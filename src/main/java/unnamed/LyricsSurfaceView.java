/*
 * Computes the card's rect on every draw from the current frames of its lyric and progress views,
 * reusing one RectF. It then draws the rect outset by a density-scaled margin. Nothing is drawn
 * until bounds and backgroundPaint are set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The card drawn behind the lockscreen lyrics: a rounded rect (backgroundPaint) around the shown
 * lyric and progress views, with a margin, redrawn when the lyric content bounds change.
 */
public final class LyricsSurfaceView extends View {
    public Paint backgroundPaint;
    /** Scratch: the card's rect. */
    public RectF bounds;
    public float density;
    public LyricView lyricView;
    public LyricsProgressView progressView;

    public LyricsSurfaceView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = this.bounds;
        Paint paint = this.backgroundPaint;
        if (rect == null || paint == null) {
            return;
        }
        // Reset before the unions, so frames from an earlier draw never widen the card.
        rect.setEmpty();
        include(rect, this.lyricView);
        include(rect, this.progressView);
        // Hidden or zero-size children leave the rect empty, and then no card is drawn.
        if (rect.isEmpty()) {
            return;
        }
        // A negative inset grows the rect. At density 2, the card extends 24 px past the children
        // on each side, with 32 px corners.
        float margin = 12.0F * this.density;
        rect.inset(-margin, -margin);
        float radius = 16.0F * this.density;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /** Adds a shown, sized view's frame (in this view's parent coordinates) to rect. */
    private static void include(RectF rect, View view) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        rect.union(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
