/*
 * Immutable value holding one captured diagnostic result: outcome, root access status, log text,
 * crash excerpt, lsposedLines, failed commands and truncation flags. equals, hashCode and toString
 * all cover the same seven fields, so two captures with equal contents act as one key in
 * hash-based collections.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CapturedDiagnosticData {
    public final String outcome;
    public final String rootAccessStatus;
    public final String logs;
    public final String crashExcerpt;
    public final String lsposedLines;
    public final List commandFailures;
    public final Map truncationFlags;

    /**
     * Stores the references as given; the list and map are not copied, so later changes to them
     * show through this object.
     */
    public CapturedDiagnosticData(String outcome, String rootAccessStatus, String logs, String crashExcerpt, String lsposedLines, List commandFailures, Map truncationFlags) {
        this.outcome = outcome;
        this.rootAccessStatus = rootAccessStatus;
        this.logs = logs;
        this.crashExcerpt = crashExcerpt;
        this.lsposedLines = lsposedLines;
        this.commandFailures = commandFailures;
        this.truncationFlags = truncationFlags;
    }

    @Override
    public final boolean equals(Object otherValue) {
        if (this != otherValue) {
            if (otherValue instanceof CapturedDiagnosticData) {
                CapturedDiagnosticData other = (CapturedDiagnosticData) otherValue;
                // Every field of this object is dereferenced, so all seven must be non-null here;
                // a null field on the other object just makes the match fail.
                if (this.outcome.equals(other.outcome) && this.rootAccessStatus.equals(other.rootAccessStatus) && this.logs.equals(other.logs) && this.crashExcerpt.equals(other.crashExcerpt) && this.lsposedLines.equals(other.lsposedLines) && this.commandFailures.equals(other.commandFailures) && this.truncationFlags.equals(other.truncationFlags)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the five strings and continues it through the list;
        // truncationFlags is added last without a further multiply.
        int iterate = HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(HashHelper.mixString(this.outcome.hashCode() * 31, 31, this.rootAccessStatus), 31, this.logs), 31, this.crashExcerpt), 31, this.lsposedLines);
        int iterate2 = ListHashing.mixList(this.commandFailures, iterate, 31);
        return this.truncationFlags.hashCode() + iterate2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashHelper.builderOf("CapturedDiagnosticData(outcome=", this.outcome, ", rootAccessStatus=", this.rootAccessStatus, ", logs=");
        HashHelper.appendStrings(builder, this.logs, ", crashExcerpt=", this.crashExcerpt, ", lsposedLines=");
        return builder.append(this.lsposedLines).append(", commandFailures=").append(this.commandFailures).append(", truncationFlags=").append(this.truncationFlags)
                .append(")").toString();
    }
}
