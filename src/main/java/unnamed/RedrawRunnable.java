/*
 * Self-reposting redraw and replay tasks in one class, whose kind, fixed at construction, selects
 * the behavior and the type target must have. Kind 0 replays the last motion event of a TouchHost,
 * and kind 1 drives a LyricView frame loop. Kind 2 redraws a WaveTextView every 100 ms while it is
 * visible, and other kinds redraw a LyricsProgressView every 250 ms while it runs. target must be
 * assigned before run.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class RedrawRunnable implements Runnable {
    public final int kind;
    public View target;

    @Override
    final public void run() {
        switch (this.kind) {
            case 0: {
                TouchHost ui = (TouchHost) this.target;
                // Removes any other queued copy of this task so the replay happens once.
                ui.removeCallbacks(this);
                MotionEvent temp = ui.previousMotionEvent;
                if (temp != null) {
                    int i = temp.getActionMasked();
                    // Hover exit (10) and up (1) end the gesture, so nothing is replayed.
                    if (i == 10) {
                        return;
                    }
                    if (i == 1) {
                        return;
                    }
                    // Hover move (7) and hover enter (9) replay as hover move; every other action
                    // replays as ACTION_MOVE (2).
                    int action = 2;
                    if (i == 7 || i == 9) {
                        action = 7;
                    }
                    ui.dispatchTouch(temp, action, ui.previousEventTime, false);
                }
                return;
            }
            case 1: {
                LyricView screen = (LyricView) this.target;
                // While hidden, the view is asked to schedule a frame and this pass ends.
                if (!screen.isVisibleNow()) {
                    screen.scheduleFrame();
                    return;
                }
                long loop = 0;
                // Cadence logging runs only in aodMode with DebugFlags.enabled. durationMs marks
                // the window start (0 means unset) and lineCount counts runs; every 10000 ms the
                // counters are logged and cleared.
                if (screen.aodMode && DebugFlags.enabled) {
                    long currentTime = SystemClock.elapsedRealtime();
                    if (screen.durationMs == 0) {
                        screen.durationMs = currentTime;
                    }
                    int i = screen.lineCount + 1;
                    screen.lineCount = i;
                    if (currentTime - screen.durationMs >= 10000L) {
                        int line = screen.currentLine;
                        long l = screen.downTime;
                        Logger.info("AodCanvasCadence", HashUtils.buildMessage("callbacks=", i, " draws=", line, " maxDrawGapMs=") + l);
                        screen.durationMs = currentTime;
                        screen.lineCount = 0;
                        screen.currentLine = 0;
                        screen.downTime = 0;
                    }
                }
                if (screen.selection != null) {
                    long animationEnd = screen.animStartTime;
                    long currentTime = SystemClock.elapsedRealtime();
                    // A selection ends 210 ms after animStartTime; a value of 0 means no timing
                    // has started, so the selection is kept.
                    if (animationEnd > 0 && currentTime - animationEnd >= 210) {
                        screen.animStartTime = 0;
                        screen.selection = null;
                        AnimationEndListener contentBoundsListener = screen.contentBoundsListener;
                        if (contentBoundsListener != null) {
                            contentBoundsListener.invoke();
                        }
                    }
                }
                screen.invalidate();
                if (screen.isVisibleNow()) {
                    loop = 16L;
                } else {
                    loop = 0L;
                }
                // A visible view loops every 16 ms in aodMode, or on the next animation frame
                // otherwise; a hidden view stops frameController and drops pending posts.
                if (loop > 0) {
                    if (screen.aodMode) {
                        screen.postDelayed(this, loop);
                    } else {
                        screen.postOnAnimation(this);
                    }
                } else {
                    screen.frameController.setRunning(false);
                    screen.removeCallbacks(this);
                }
                return;
            }
            case 2: {
                WaveTextView view = (WaveTextView) this.target;
                if (view.getVisibility() == 0) {
                    view.invalidate();
                    view.postDelayed(this, 100);
                }
                return;
            }
            default: {
                LyricsProgressView progressView = (LyricsProgressView) this.target;
                if (!progressView.isRunning()) {
                    progressView.stop();
                    return;
                }
                progressView.invalidate();
                progressView.postDelayed(this, 250);
                return;
            }
        }
    }

    public RedrawRunnable(int i) {
        this.kind = i;
    }
}
