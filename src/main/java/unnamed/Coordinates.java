/*
 * Maps a packed position from the source layout's coordinates into this layout's coordinates.
 */
package unnamed;

/** Layout coordinates (Compose's LayoutCoordinates): converts a position in another layout into this one. */
public interface Coordinates {
    long positionOf(Coordinates source, long position);
}
