/*
 * Two static helpers: one builds a popup position provider for a menu controller, the other reads
 * the pending diagnostic draft.
 */
package unnamed;

/** The context menu's popup position and the stored diagnostic draft. */
public final class DraftStore {
    private DraftStore() {
    }

    /** The popup position provider of a context menu: placed at its controller's anchor. */
    public static PositionProvider providerFor(MenuController controller) {
        return new PositionProvider() {
        };
    }

    /** The prepared diagnostic report waiting for upload, or null (see PendingReport). */
    public static DiagnosticDraft loadDraft(android.content.Context context) {
        // Hands the call to PendingReport's singleton; this class caches nothing.
        return PendingReport.INSTANCE.loadDraft(context);
    }
}
