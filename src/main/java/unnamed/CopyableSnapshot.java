/*
 * A snapshot state record holding a persistent collection and two integer counters, copied between
 * records under the shared StringUtils lock.
 */
package unnamed;

public final class CopyableSnapshot extends SnapshotRecord {
    public int position;
    public int limit;
    public PersistentCollection source;

    public CopyableSnapshot(long snapshotId, PersistentCollection source) {
        super(snapshotId);
        this.source = source;
    }

    @Override
    public final void copyFrom(SnapshotRecord record) {
        synchronized (StringUtils.lock) {
            // The cast throws ClassCastException if a record of another type is passed.
            this.source = ((CopyableSnapshot) record).source;
            this.position = ((CopyableSnapshot) record).position;
            this.limit = ((CopyableSnapshot) record).limit;
        }
    }

    @Override
    public final SnapshotRecord createCopy(long snapshotId) {
        // Only source carries over; position and limit start at 0 in the new record.
        return new CopyableSnapshot(snapshotId, this.source);
    }
}
