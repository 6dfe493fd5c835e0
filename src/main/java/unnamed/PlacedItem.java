/*
 * Abstract base that carries a mutable integer width and height for subclasses to set.
 */
package unnamed;

/** A measured layout child with its size (Compose's Placeable). */
public abstract class PlacedItem {
    public int width;
    public int height;
}
