/*
 * Value holder that pairs a message snapshot with an envelope snapshot, with equality, hashing and
 * text all built from both fields.
 */
package unnamed;

public final class AodStatePublication {

    public StateSnapshot2 message;

    public StateSnapshot envelope;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Both fields are compared with equals, so this object's message and envelope must be
        // non-null when compared.
        return (other instanceof AodStatePublication) && this.message.equals(((AodStatePublication) other).message) && this.envelope.equals(((AodStatePublication) other).envelope);
    }

    @Override
    public final int hashCode() {
        // The result is message hash times 31 plus envelope hash, which keeps it consistent with
        // equals comparing the same two fields.
        int h = this.message.hashCode();
        return (h * 31) + this.envelope.hashCode();
    }

    @Override
    public final String toString() {
        StateSnapshot2 message = this.message;
        StateSnapshot envelope = this.envelope;
        return "AodStatePublication(message=" + message + ", envelope=" + envelope + ")";
    }
}
