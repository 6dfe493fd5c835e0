/*
 * An immutable pair of packed long values that anchors a menu.
 */
package unnamed;

/** A packed offset pair that anchors a menu (top-left and size). */
public final class AnchorRect {
    public final long position;
    public final long size;

    public AnchorRect(long position, long size) {
        this.position = position;
        this.size = size;
    }
}
