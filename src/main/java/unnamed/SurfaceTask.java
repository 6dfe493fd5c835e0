/*
 * Runnable that acts only for kind 1. With a manager set it refreshes the AOD overlay; otherwise,
 * with an owner set, it refreshes the lockscreen surface. Other kinds do nothing.
 */
package unnamed;

/**
 * Surface work posted after an attach; kind 1 lays the AOD overlay (or the lockscreen surface)
 * out and redraws it.
 */
public final class SurfaceTask implements Runnable {
    public final int kind;
    public AodOverlayManager manager;
    /** Set instead of manager for the lockscreen surface. */
    public LayoutHelper owner;

    public SurfaceTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // manager is checked first, so when both fields are set only the overlay refreshes. Both
        // refresh calls are static.
        if (this.kind == 1 && this.manager != null) {
            AodOverlayManager.refreshOverlay();
        } else if (this.kind == 1 && this.owner != null) {
            LayoutHelper.refresh();
        }
    }
}
