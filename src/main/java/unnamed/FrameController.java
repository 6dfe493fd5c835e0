/*
 * The owner calls update each time visibility is re-evaluated and acts on the returned Action.
 * running is the only state, so repeated calls with unchanged visibility return KEEP.
 */
package unnamed;

/**
 * Tracks whether a view's redraw loop is running and tells its owner what to do with the loop when
 * the view's visibility is re-evaluated.
 */
public final class FrameController {
    /** What the owner does with its posted frame callback; callers switch on the ordinal. */
    public enum Action {
        /** Leave any posted frame alone. */
        KEEP,
        /** (Re)post the frame callback: the loop starts. */
        START,
        /** Remove the frame callback: the loop stops. */
        STOP
    }

    public boolean running;

    /** Marks the loop as running or stopped without posting anything. */
    public final void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Records whether frames should run now: a visible view with a stopped loop starts it, a hidden
     * view with a running loop stops it, and anything else keeps the current state.
     */
    public final Action update(boolean visible) {
        if (visible == this.running) {
            return Action.KEEP;
        }
        // The flag flips before the owner acts, so every START or STOP must be carried out.
        // Example: with running false, update(true) gives START, and a second update(true) gives
        // KEEP.
        this.running = visible;
        return visible ? Action.START : Action.STOP;
    }
}
