/*
 * A value paired with a stamp, where -1 means no stamp; clear returns both fields to that empty
 * state.
 */
package unnamed;

/**
 * One staging slot of LyricClient: the latest payload the bridge delivered and the client generation
 * it arrived in. A value is applied only while its stamp equals the client's current generation.
 */
public final class StampedRef {
    public Object value;
    public long stamp = -1L;

    /** Empties the slot. */
    public void clear() {
        value = null;
        stamp = -1L;
    }
}
