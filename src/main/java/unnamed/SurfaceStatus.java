/*
 * Static status shared across threads through volatile fields. dispatch logs attached and reason,
 * then calls ModuleLifecycle.refresh with the reason. reason starts as the empty string.
 */
package unnamed;

/** Whether the AOD surface is attached, and why it last changed; changes are announced. */
public final class SurfaceStatus {
    public static final SurfaceStatus INSTANCE = new SurfaceStatus();
    public static volatile boolean attached;
    public static volatile String reason = "";

    private SurfaceStatus() {
    }

    /** Logs the status and redraws the surface for it. */
    public static void dispatch() {
        HookLogger.info("AodSurfaceController", "Surface status attached=" + attached + " reason=" + reason);
        ModuleLifecycle.refresh(reason);
    }
}
