/*
 * Dispatches on kind: only kind 1 acts, handing value to AodOverlayManager.applyRotation, and any
 * other kind runs without effect.
 */
package unnamed;

/** A job of the AOD overlay posted to its handler; kind 1 applies the rotation in value. */
public final class OverlayTask implements Runnable {
    public final int kind;
    public int value;

    public OverlayTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AodOverlayManager.applyRotation(value);
        }
    }
}
