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

    public LyricsProgressView(Context context) {
        super(context);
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
}
