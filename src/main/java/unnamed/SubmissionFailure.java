/*
 * Immutable outcome holding the reason the upload was refused, as one
 * DiagnosticClient.FailureReason value.
 */
package unnamed;

/** Upload outcome: the report was not accepted, for this reason. */
public final class SubmissionFailure {
    public final DiagnosticClient.FailureReason reason;

    public SubmissionFailure(DiagnosticClient.FailureReason reason) {
        this.reason = reason;
    }
}
