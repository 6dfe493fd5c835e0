/*
 * Message that wraps a StateSnapshot2, always reports a null description, and bases equality,
 * hashing and its Decoded(message=...) string on the wrapped snapshot alone.
 */
package unnamed;

public final class DecodedMessage implements Message {
    public StateSnapshot2 message;

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final StateSnapshot2 getMessage() {
        return message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DecodedMessage)) return false;
        DecodedMessage that = (DecodedMessage) other;
        // equals and hashCode call into message directly, so it must be set before either is used.
        return message.equals(that.message);
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Decoded(" + "message=" + message + ')';
    }
}
