/*
 * Holds one shared default SurfaceCustomizer, taken from the companion's KIND_28 entry.
 */
package unnamed;

public interface DefaultsHolder {
    public static final SurfaceCustomizer DEFAULT_SPEC = SurfaceCustomizer.Companion.getKIND_28();
}
