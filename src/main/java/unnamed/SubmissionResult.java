/*
 * Mutable holder that is filled field by field after an upload; each field stays null until it is
 * set.
 */
package unnamed;

/**
 * What the diagnostics screen shows after an upload: the service's receipt, the issue text to
 * post and the link that opens a new issue.
 */
public final class SubmissionResult {
    public DiagnosticReceipt receipt;
    public ReportBody body;
    public String issueUrl;
    /** The report JSON that was sent, for saving a copy. */
    public String content;
}
