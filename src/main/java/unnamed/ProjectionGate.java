/*
 * Both methods synchronize on the gate itself, so issuing a ticket and checking a publish never
 * interleave. forState bumps the stamp on every call, null included, which makes every earlier
 * ticket invalid. shouldPublish then accepts only a ticket that carries the current stamp.
 */
package unnamed;

/**
 * A stamp and a key under one monitor. As AodProjector.session it orders projections: each
 * incoming state takes a new ticket, a reset bumps the stamp, and a projection publishes only with
 * the latest ticket for the latest state and the document it started from. As the credit gate the
 * key is the track and the stamp the time the credit window opened (-1: not open).
 */
public final class ProjectionGate {
    public long stamp;
    public Object key;

    /** A new ticket for {@code state}; null for no state. */
    public synchronized SurfaceProfileGate forState(LyricsSnapshot state) {
        stamp++;
        key = state;
        // For example, at stamp 7, forState(s) raises it to 8 and returns ticket 8. A later
        // forState(null) raises it to 9, clears key and returns null, and after that ticket 8
        // fails.
        return state == null ? null : new SurfaceProfileGate(stamp);
    }

    /**
     * True when {@code gate} is the latest ticket, {@code snapshot} the state it was issued for and
     * the latest accepted one, and the document has not changed since the projection read it.
     */
    public synchronized boolean shouldPublish(SurfaceProfileGate gate, LyricsSnapshot snapshot, LyricsSnapshot latest,
            SpicyBridgeDocument usedDocument, SpicyBridgeDocument currentDocument) {
        // key and the two documents compare by identity and latest compares by equals. A null
        // latest skips only its own check, while a null gate is always refused.
        return gate != null && gate.stamp == stamp && key == snapshot && (latest == null || latest.equals(snapshot))
                && usedDocument == currentDocument;
    }
}
