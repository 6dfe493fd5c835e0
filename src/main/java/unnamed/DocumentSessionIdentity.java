/*
 * A value object that identifies a document session by producer, generation number and track URI;
 * equality, hashing and text are all built from these three fields.
 */
package unnamed;

public final class DocumentSessionIdentity {
    public String producerId;
    public int generation;
    public String trackUri;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocumentSessionIdentity)) {
            return false;
        }
        DocumentSessionIdentity documentSessionIdentity = (DocumentSessionIdentity) obj;
        // producerId and trackUri must be non-null, since equals is called on them; the same holds
        // in hashCode.
        return this.producerId.equals(documentSessionIdentity.producerId) && this.generation == documentSessionIdentity.generation && this.trackUri.equals(documentSessionIdentity.trackUri);
    }

    @Override
    public final int hashCode() {
        // The producer hash times 31 and the generation go through mixHash with 31, and the track
        // URI hash is added to that.
        return this.trackUri.hashCode() + HashUtils.mixHash(this.generation, this.producerId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpicyDocumentSessionIdentity(producerId=");
        sb.append(this.producerId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", trackUri=");
        return HashUtils.appendClosing(sb, this.trackUri, ")");
    }
}
