/*
 * Places a context menu relative to the anchor held in anchor. The offset is mapped into the
 * receiver's coordinates from the anchor's placed coordinates, and the position is the rect that
 * Rects.rectOf builds at that point. Positioning itself comes from DraftStore.providerFor.
 */
package unnamed;

public final class ContextMenuAnchor implements MenuAnchor {
    public MenuController anchor;
    public long offset;

    @Override
    public final long resolveOffset(Coordinates $this$contextMenuOffset) {
        Coordinates anchorCoordinates = (Coordinates)this.anchor.anchorCoordinates.getValue();
        // Until the anchor is placed its coordinates are null; this is reported before
        // throwUnsupportedOperation is called.
        if(anchorCoordinates == null) {
            ErrorReporter.report("Tried to open context menu before the anchor was placed.");
            CurveFunctions.throwUnsupportedOperation();
            return 0L;
        }
        return $this$contextMenuOffset.positionOf(anchorCoordinates, this.offset);
    }

    @Override
    public final AnchorRect getAnchorPosition(Coordinates $this$contextMenuPosition) {
        return Rects.rectOf(this.resolveOffset($this$contextMenuPosition), 0L);
    }

    @Override
    public final PositionProvider createPositionProvider() {
        return DraftStore.providerFor(this.anchor);
    }
}
