/*
 * Posted after an attach and carrying a snapshot of that attach's id, overlay and container; run
 * compares the snapshot with AodOverlayManager's current static state.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Runs on the AOD container's queue after an attach: lays the overlay out once the container is
 * laid out, unless a later attach or a detach made this one stale.
 */
public final class PostAttachTask implements Runnable {
    public long attachId;
    public ViewGroup container;
    public AodOverlayManager manager;
    public FrameLayout tableContainer;
    public LinearLayout overlay;

    @Override
    public void run() {
        // Any mismatch means a later attach or a detach has replaced that state, so the task does
        // nothing. The overlay and the container are compared by identity.
        if (AodOverlayManager.sessionId != this.attachId || AodOverlayManager.overlayLayout != this.overlay
                || AodOverlayManager.containerRef.get() != this.container) {
            return;
        }
        AodOverlayManager.refreshOverlay();
    }
}
