/*
 * Runs once per posted kind. Kind 0 calls LayoutHelper.refresh. Any other kind acts through
 * LayoutHelper.INSTANCE and compares target with LayoutHelper.hostRef.
 */
package unnamed;

/**
 * Posted by the lockscreen surface controller hooks: kind 0 (the controller laid its views out)
 * lays the lyric surface out again, any other kind (the controller went away) detaches the
 * surface when it belongs to that controller.
 */
public final class SurfaceTask2 implements Runnable {
    public final int kind;
    public Object target;

    public SurfaceTask2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            LayoutHelper.refresh();
        } else if (target != null && LayoutHelper.hostRef.get() == target) {
            // Reached only when target is, by identity, the object LayoutHelper.hostRef holds. A
            // null target, or a host that has since been replaced, leaves the surface attached.
            LayoutHelper.INSTANCE.detach();
        }
    }
}
