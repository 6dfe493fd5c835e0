/*
 * Holds the bounds of a rectangular outline; rect is fixed at construction.
 */
package unnamed;

/** A rectangular outline (Compose's Outline.Rectangle). */
public final class RectangleOutline {
    public final BoundsRect rect;

    public RectangleOutline(BoundsRect rect) {
        this.rect = rect;
    }
}
