/*
 * ValidationResult for the rejected case. It carries no snapshot and only a reason string, which
 * alone drives equality, hashing and the text form.
 */
package unnamed;

public final class Rejected implements ValidationResult {
    public String rejectReason;
    @Override
    public final StateSnapshot2 getSnapshot() {
        // A rejection has no snapshot, so callers always receive null here.
        return null;
    }

    @Override
    public final String getReason() {
        return this.rejectReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Rejected) {
            Rejected rejected = (Rejected) obj;
            // Dereferences this object's reason, so rejectReason must be set before equals or
            // hashCode is called.
            if (this.rejectReason.equals(rejected.rejectReason)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rejectReason.hashCode();
    }

    @Override
    public final String toString() {
        return "Rejected(rejectReason=" + this.rejectReason + ")";
    }
}
