/*
 * Static state shared by whoever measures one view's span: a flag that turns measuring on, a weak
 * reference to the view, and two reused buffers so that no frame's measurement has to allocate a
 * new rect or array.
 */
package unnamed;

import android.graphics.Rect;

import java.lang.ref.WeakReference;

/**
 * A view whose on-screen span the AOD overlay keeps clear of (read each frame by
 * PreDrawSyncListener), with the scratch rect and location the span is measured with.
 */
public final class SurfaceTracker {
    /** Whether the tracked view's span is measured at all. */
    public static volatile boolean enabled;
    /** The view tracked; empty while none. */
    public static WeakReference trackedView = new WeakReference<>(null);
    /** Scratch: the tracked view's global visible rect. */
    public static final Rect visibleRect = new Rect();
    /** Scratch: the overlay group's location in its window. */
    public static final int[] windowLocation = new int[2];

    private SurfaceTracker() {
    }
}
