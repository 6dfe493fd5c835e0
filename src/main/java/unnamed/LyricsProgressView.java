/*
 * Draws a bar whose fill width follows the progress field; callers set progress, the paints and
 * scale. The tick loop lives outside this view: isRunning decides whether it continues, and stop
 * halts its FrameController and removes the pending redraw callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The playback progress bar under the lockscreen lyric card. Its redraw task (a RedrawRunnable of
 * kind 3) redraws it every 250 ms while {@link #isRunning()} holds and calls {@link #stop()} once
 * it no longer does.
 */
public final class LyricsProgressView extends View {
    public android.graphics.Paint trackPaint;
    public android.graphics.Paint fillPaint;
    public float scale;
    public FrameController frameController;
    public Runnable redrawTask;
    /** The played part of the track, 0..1. */
    public float progress;

    public LyricsProgressView(Context context) {
        super(context);
        // Without clearing will-not-draw, a plain View skips onDraw and the bar would never
        // appear.
        setWillNotDraw(false);
    }

    /** The bar keeps ticking while it is attached and shown. */
    public final boolean isRunning() {
        return isAttachedToWindow() && isShown();
    }

    /** Ends the tick loop: marks the loop stopped and drops a posted tick. */
    public final void stop() {
        if (this.frameController != null) {
            this.frameController.setRunning(false);
        }
        if (this.redrawTask != null) {
            removeCallbacks(this.redrawTask);
        }
    }

    /** The track as a rounded bar, with its played part filled. */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        float width = getWidth();
        // Only the height is scaled, and the bar is drawn from the top. A scale of 0.5 on an 8 px
        // view draws a 4 px bar with a 2 px corner radius.
        float height = getHeight() * this.scale;
        if (width <= 0f || height <= 0f || this.trackPaint == null || this.fillPaint == null) {
            return;
        }
        float radius = height / 2f;
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, this.trackPaint);
        // Progress is clamped to 0..1. For example, 1.3 on a 200 px bar fills 200 px, while -0.2
        // fills 0, which the next check then skips.
        float filled = width * Math.max(0f, Math.min(1f, this.progress));
        if (filled > 0f) {
            canvas.drawRoundRect(0f, 0f, filled, height, radius, radius, this.fillPaint);
        }
    }
}
