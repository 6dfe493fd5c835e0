/*
 * Mutable record of a refresh session: producer id, generation number, track URI and status.
 * Equality and hashing compare all four fields, and the text form lists them in the same order.
 */
package unnamed;

public final class FallbackRefreshSession {
    public int generation;
    public String producerId;
    public String status;
    public String trackUri;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackRefreshSession)) {
            return false;
        }
        FallbackRefreshSession other = (FallbackRefreshSession) obj;
        // Calls equals on this object's own strings, so producerId, trackUri and status must all
        // be non-null before equals or hashCode is used.
        if (!this.producerId.equals(other.producerId)) {
            return false;
        }
        if (this.generation != other.generation) {
            return false;
        }
        if (!this.trackUri.equals(other.trackUri)) {
            return false;
        }
        return this.status.equals(other.status);
    }

    @Override
    public final int hashCode() {
        // Combines producerId, generation and trackUri first, then adds the status hash.
        return this.status.hashCode() + HashUtils.combineObject(HashUtils.combineInt(this.generation, this.producerId.hashCode() * 31, 31), 31, this.trackUri);
    }

    @Override
    public final String toString() {
        return "FallbackRefreshSession(producerId=" + this.producerId + ", generation=" + this.generation + ", trackUri=" + this.trackUri + ", status=" + this.status + ")";
    }
}
