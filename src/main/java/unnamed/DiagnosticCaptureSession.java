/*
 * Value holder for one diagnostic capture, with six final fields set once by the constructor.
 * equals, hashCode and toString all cover the same six fields, so two sessions built from equal
 * inputs compare and hash alike.
 */
package unnamed;

public final class DiagnosticCaptureSession {
    public final String reportId;
    public final DiagnosticCategory category;
    public final String description;
    /**
     * Wall-clock and elapsed start times are kept side by side, and equality needs both to match.
     */
    public final long startedAtUtcMillis;
    public final long startedAtElapsedMillis;
    public final boolean previousDiagnosticLogging;

    public DiagnosticCaptureSession(
            String reportId,
            DiagnosticCategory category,
            String description,
            long startedAtUtcMillis,
            long startedAtElapsedMillis,
            boolean previousDiagnosticLogging
    ) {
        this.reportId = reportId;
        this.category = category;
        this.description = description;
        this.startedAtUtcMillis = startedAtUtcMillis;
        this.startedAtElapsedMillis = startedAtElapsedMillis;
        this.previousDiagnosticLogging = previousDiagnosticLogging;
    }

    @Override
    public final boolean equals(Object o) {
        // The identity check returns true at once. Otherwise only another DiagnosticCaptureSession
        // with every field equal matches. reportId and description are dereferenced here, so a
        // null in this instance throws, while category is compared by reference.
        if (this != o) {
            if (o instanceof DiagnosticCaptureSession) {
                DiagnosticCaptureSession diagnosticCaptureSession = (DiagnosticCaptureSession) o;
                if (reportId.equals(diagnosticCaptureSession.reportId)
                        && category == diagnosticCaptureSession.category
                        && description.equals(diagnosticCaptureSession.description)
                        && startedAtUtcMillis == diagnosticCaptureSession.startedAtUtcMillis
                        && startedAtElapsedMillis == diagnosticCaptureSession.startedAtElapsedMillis
                        && previousDiagnosticLogging == diagnosticCaptureSession.previousDiagnosticLogging) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed chain with multiplier 31: reportId, then category,
        // description and both timestamps through HashUtils, and last the boolean hash is added.
        // This covers exactly the fields equals checks.
        int c = HashUtils.hashString((category.hashCode() + (reportId.hashCode() * 31)) * 31, 31, description);
        int e2 = HashUtils.hashLong(startedAtUtcMillis, c, 31);
        return Boolean.hashCode(previousDiagnosticLogging) + HashUtils.hashLong(startedAtElapsedMillis, e2, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiagnosticCaptureSession(reportId=");
        sb.append(reportId);
        sb.append(", category=");
        sb.append(category);
        sb.append(", description=");
        sb.append(description);
        sb.append(", startedAtUtcMillis=");
        sb.append(startedAtUtcMillis);
        HashUtils.appendField(sb, ", startedAtElapsedMillis=", startedAtElapsedMillis, ", previousDiagnosticLogging=");
        sb.append(previousDiagnosticLogging);
        sb.append(")");
        return sb.toString();
    }
}
