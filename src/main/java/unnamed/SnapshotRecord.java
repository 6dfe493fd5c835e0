/*
 * Abstract base that fixes each record's snapshot id at construction; subclasses supply copyFrom
 * and createCopy, and the final id cannot change through copyFrom.
 */
package unnamed;

/** A record of state kept per snapshot id (CopyableSnapshot is one): it copies and is copied. */
public abstract class SnapshotRecord {
    public final long snapshotId;

    public SnapshotRecord(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    /** Takes over the values of {@code record}. */
    public abstract void copyFrom(SnapshotRecord record);

    /** A new record for {@code snapshotId}. */
    public abstract SnapshotRecord createCopy(long snapshotId);
}
