/*
 * Holds the two static SurfaceCustomizer handles, read once from the companion's SETTINGS when the
 * class loads; customizations is the same instance as settings.
 */
package unnamed;

/** The app's settings services as the AOD projection reaches them. */
public final class AppServices {
    /** Loads the AOD render settings ("aod_render"). */
    public static final SurfaceCustomizer settings = SurfaceCustomizer.Companion.getSETTINGS();
    /** Loads the compiled surface customization. */
    public static final SurfaceCustomizer customizations = settings;

    private AppServices() {
    }
}
