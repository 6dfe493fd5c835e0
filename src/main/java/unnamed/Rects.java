package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class Rects {
    private Rects() {
    }

    /** The anchor rectangle at a position with a size. */
    public static AnchorRect rectOf(long position, long size) {
        return new AnchorRect(position, size);
    }
}
