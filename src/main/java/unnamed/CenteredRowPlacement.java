package unnamed;

import kotlin.Unit;

public final class CenteredRowPlacement implements AnimationParams {
    public int width;
    public int startWidth;
    public PlacedItem centerPlaceable;
    public int centerWidth;
    public PlacedItem startPlaceable;
    public int startOffset;
    public int centerOffset;
    public PlacedItem endPlaceable;
    public int endEdge;

    @Override
    public final Object invoke(Object obj) {
        PlaceableAlignment placeableAlignment = (PlaceableAlignment) obj;
        int i = this.width - this.startWidth;
        // Free space is halved and floored at zero, e.g. width 48 with startWidth 24 gives an
        // offset of 12.
        int i2 = (i < 0 ? 0 : i) / 2;
        // Unlike the other two offsets, this one is not floored and can be negative.
        int i3 = (this.width - this.centerPlaceable.height) / 2;
        int i4 = this.width - this.centerWidth;
        int i5 = (i4 < 0 ? 0 : i4) / 2;
        if (this.startPlaceable != null) {
            PlaceableAlignment.placeRelative(placeableAlignment, this.startPlaceable, 0, i2);
        }
        PlaceableAlignment.placeRelative(placeableAlignment, this.centerPlaceable, this.startOffset + this.centerOffset, i3);
        if (this.endPlaceable != null) {
            // The end item is aligned so its right edge sits on endEdge. The start and end items
            // are both optional.
            PlaceableAlignment.placeRelative(placeableAlignment, this.endPlaceable, this.endEdge - this.endPlaceable.width, i5);
        }
        return Unit.INSTANCE;
    }
}
