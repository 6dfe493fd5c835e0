/*
 * Holds one process-wide lyrics document and the last accepted LyricsSnapshot. Every method
 * synchronizes on the instance, so readers and writers on different threads see consistent values.
 */
package unnamed;

/**
 * The lyrics document of the current track and the latest lyric state accepted. A state is
 * accepted unless it is older (a lower generation) than the accepted one of the same producer and
 * track.
 */
public final class DocumentStore {
    public static final DocumentStore INSTANCE = new DocumentStore();

    private SpicyBridgeDocument document;
    private LyricsSnapshot last;

    public synchronized SpicyBridgeDocument currentDocument() {
        return document;
    }

    public synchronized void store(SpicyBridgeDocument document) {
        this.document = document;
    }

    public synchronized LyricsSnapshot lastSnapshot() {
        return last;
    }

    /** Forgets the document. */
    public synchronized void clear() {
        // Leaves the last accepted snapshot in place, so generation checks still apply after a
        // clear.
        document = null;
    }

    public synchronized boolean accepts(LyricsSnapshot snapshot) {
        LyricsSnapshot previous = last;
        // A snapshot is rejected only when both producer and trackId match and its generation is
        // lower. If the last generation is 5, a new 4 is refused, while a new 5 or a different
        // track is accepted.
        if (previous != null && StringUtils.areEqual(previous.producer, snapshot.producer)
                && StringUtils.areEqual(previous.trackId, snapshot.trackId) && snapshot.generation < previous.generation) {
            return false;
        }
        last = snapshot;
        return true;
    }
}
