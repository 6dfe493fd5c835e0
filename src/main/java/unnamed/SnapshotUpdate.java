/*
 * Exposes the user, revision and stamp of the wrapped LyricSnapshot as a StateUpdate; snapshot
 * must be assigned first, or every getter throws NullPointerException.
 */
package unnamed;

/** A full or brief state message as the projection it replaces the current one with. */
public final class SnapshotUpdate extends StateUpdate {
    public LyricSnapshot snapshot;

    @Override
    public int getUser() {
        return snapshot.userId;
    }

    @Override
    public long getRevision() {
        return snapshot.revision;
    }

    @Override
    public long getStamp() {
        return snapshot.updatedAtElapsedMs;
    }
}
