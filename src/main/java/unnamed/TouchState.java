/*
 * Mutable per-session touch flag plus the start and end positions of the touch.
 */
package unnamed;

/** Touch state of a PlayerSession: whether it is touched, and the range of the touch. */
public final class TouchState {
    public boolean touching;
    public long startPosition;
    public long endPosition;
}
