/*
 * Immutable record of one finished capture; all three fields are final and set only by the
 * constructor, with no null checks.
 */
package unnamed;

/** A finished capture: its session, when it was finished (wall clock) and the data collected. */
public final class CaptureSnapshot {
    public final DiagnosticCaptureSession session;
    public final long finishedAtUtcMillis;
    public final CapturedDiagnosticData data;

    public CaptureSnapshot(DiagnosticCaptureSession session, long finishedAtUtcMillis, CapturedDiagnosticData data) {
        this.session = session;
        this.finishedAtUtcMillis = finishedAtUtcMillis;
        this.data = data;
    }
}
