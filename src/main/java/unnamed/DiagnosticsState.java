/*
 * Pairs a draft with the device summary built from its deviceInfo at construction. Both fields are
 * final, so a changed draft needs a new instance.
 */
package unnamed;

/**
 * The prepared report as the draft screen ({@link DiagnosticsScreenContent}) holds it: the draft,
 * and through {@code i.p} its device part. One instance per draft, so that the screen's actions are
 * rebuilt only when the draft changes.
 */
public final class DiagnosticsState {
    public final DiagnosticDraft draft;
    public final Report i;

    public DiagnosticsState(DiagnosticDraft draft) {
        this.draft = draft;
        // Dereferences draft immediately, so a null draft throws here.
        this.i = new Report(new DraftDeviceSummary(draft.deviceInfo));
    }

    /** The report's parts the screen shows. */
    public static final class Report {
        public final DraftDeviceSummary p;

        Report(DraftDeviceSummary p) {
            this.p = p;
        }
    }
}
