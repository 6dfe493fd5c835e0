/*
 * Each anchor gives three results from the same layout coordinates: a packed offset, a rectangle
 * and a positioning provider.
 */
package unnamed;

/** Where a context menu is anchored (Compose foundation's context-menu anchor): offset, rectangle, position provider. */
public interface MenuAnchor {
    long resolveOffset(Coordinates coordinates);

    AnchorRect getAnchorPosition(Coordinates coordinates);

    PositionProvider createPositionProvider();
}
