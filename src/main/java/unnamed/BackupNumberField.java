/*
 * A mutable pair of a preference key and its reader callback; both start null, and toString prints
 * them as they were set.
 */
package unnamed;

/** One number setting of the configuration backup: its key in renderPreferences and how to read it from an AodRenderConfig. */
public final class BackupNumberField {
    public String key;
    public CurveFunctionsCallback reader;

    @Override
    public final String toString() {
        return "BackupNumberField(key=" + key + ", read=" + reader + ")";
    }
}
