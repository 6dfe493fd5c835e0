/*
 * Static-only forwarder: fromKey passes key unchanged to DiagnosticCategory.findByLabel and
 * returns its result.
 */
package unnamed;

/**
 * SurfaceCustomizer's stored-key lookups.
 */
public final class HardParms {
    private HardParms() {
    }

    /** The diagnostic category stored under key, or null. */
    public static DiagnosticCategory fromKey(String key) {
        return DiagnosticCategory.findByLabel(key);
    }
}
