/*
 * A plain mutable holder with no methods; payload is untyped and timestamp defaults to 0.
 */
package unnamed;

/** The snapshot a hand-off started with and when (elapsed realtime, ms); empty between hand-offs. */
public final class HandoffRecord {
    public LyricSnapshot snapshot;
    public Object payload;
    public long timestamp;
}
