/*
 * Mutable holder of four ints; all start at 0, and nothing here enforces that start is at most
 * end.
 */
package unnamed;

/**
 * A span (start to end) with the two values that ride along with it, which ArgumentMapper mode 1
 * clamps into [0, offset] and hands on as {@link LockscreenNotificationBounds}.
 */
public final class BoundsSource {
    public int start;
    public int end;
    public int payload;
    public int tag;
}
