package unnamed;

/**
 * Shared holder under the name SurfaceCustomizer calls for stored-key lookups. Append members only.
 */
public final class HardParms {
    private HardParms() {
    }

    /** The diagnostic category stored under key, or null. */
    public static DiagnosticCategory fromKey(String key) {
        return DiagnosticCategory.findByLabel(key);
    }
}
