/*
 * An abstract view that keeps the last event and its time in public fields for another task to
 * read. Subclasses define dispatchTouch, which sends a copy with a chosen action rather than the
 * stored event.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that replays its last motion event (a RedrawRunnable of kind 0 re-sends it as a move):
 * it keeps the event and its time, and dispatches a copy with a given action.
 */
public abstract class TouchHost extends View {
    public MotionEvent previousMotionEvent;
    public long previousEventTime;

    protected TouchHost(Context context) {
        super(context);
    }

    /** Dispatches a copy of event with the given masked action at eventTime. */
    public abstract void dispatchTouch(MotionEvent event, int action, long eventTime, boolean forceHover);
}
