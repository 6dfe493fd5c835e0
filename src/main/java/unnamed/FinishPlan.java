/*
 * Immutable set of three flags that a capture-ending step reads to decide which cleanup to run.
 */
package unnamed;

/**
 * What ending a capture must do: restoreLogging is the logging flag to apply again, clearCapture drops
 * the stored capture, clearDraft the pending report.
 */
public final class FinishPlan {
    public final boolean restoreLogging;
    public final boolean clearCapture;
    public final boolean clearDraft;

    public FinishPlan(boolean restoreLogging, boolean clearCapture, boolean clearDraft) {
        this.restoreLogging = restoreLogging;
        this.clearCapture = clearCapture;
        this.clearDraft = clearDraft;
    }
}
