/*
 * Builds AnchorRect values from a position and a size, both passed as longs.
 */
package unnamed;

/** Rectangle helpers. */
public final class Rects {
    private Rects() {
    }

    /** The anchor rectangle at a position with a size. */
    public static AnchorRect rectOf(long position, long size) {
        return new AnchorRect(position, size);
    }
}
