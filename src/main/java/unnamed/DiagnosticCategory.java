/*
 * A fixed list of five capture categories, each pairing the stored key with a readable issue
 * title. findByLabel walks them in declaration order and compares labels exactly, so a null,
 * differently cased or renamed label finds nothing and returns null.
 */
package unnamed;

/**
 * What a diagnostic capture is about, picked when it starts. label is the stored key (prefs
 * "diagnostic_capture"/category, the report's category), title heads the issue made from the report.
 */
public enum DiagnosticCategory {
    AOD("aod", "AOD lyrics"),
    LOCKSCREEN("lockscreen", "Lockscreen lyrics"),
    SYNC("sync", "Lyric timing"),
    APPEARANCE("appearance", "Layout and style"),
    OTHER("other", "Other problem");

    public final String label;
    public final String title;

    DiagnosticCategory(String label, String title) {
        this.label = label;
        this.title = title;
    }

    /** The category stored under label, or null for an unknown one. */
    public static DiagnosticCategory findByLabel(String label) {
        for (DiagnosticCategory category : values()) {
            if (category.label.equals(label)) {
                return category;
            }
        }
        return null;
    }
}
