/*
 * Carries an int for a Runnable: run hands value, read when run executes, to
 * AodOverlayManager.writeBrightnessNow, whatever kind holds.
 */
package unnamed;

/** A value handed to the main thread (kind 0: a brightness for AodOverlayManager.writeBrightnessNow). */
public final class QueuedRunnable implements Runnable {
    public final int kind;
    public int value;

    public QueuedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AodOverlayManager.writeBrightnessNow(value);
    }
}
