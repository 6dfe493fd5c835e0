/*
 * Immutable outcome that wraps the DiagnosticReceipt the service returned when it accepted the
 * report.
 */
package unnamed;

/** Upload outcome: the service accepted the report and sent this receipt. */
public final class SubmissionSuccess {
    public final DiagnosticReceipt receipt;

    public SubmissionSuccess(DiagnosticReceipt receipt) {
        this.receipt = receipt;
    }
}
