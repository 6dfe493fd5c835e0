/*
 * Places up to three children in a row. An optional start child sits at x 0, the center child sits
 * at startOffset plus centerOffset, and an optional end child's right edge sits at endEdge. Each y
 * offset is half of width minus, in turn, startWidth, the center child's height and centerWidth.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;

public final class CenteredRowPlacement implements AnimationParams {
    public int width;
    public int startWidth;
    public Placeable centerPlaceable;
    public int centerWidth;
    public Placeable startPlaceable;
    public int startOffset;
    public int centerOffset;
    public Placeable endPlaceable;
    public int endEdge;

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placeableAlignment = (Placeable.PlacementScope) obj;
        int i = this.width - this.startWidth;
        // Leftover space is clamped at zero before halving: width 40 and startWidth 50 give y 0
        // rather than -5. The end child's offset is clamped the same way.
        int i2 = (i < 0 ? 0 : i) / 2;
        // This offset is not clamped, so a center child taller than width gets a negative y.
        int i3 = (this.width - this.centerPlaceable.getHeight()) / 2;
        int i4 = this.width - this.centerWidth;
        int i5 = (i4 < 0 ? 0 : i4) / 2;
        if (this.startPlaceable != null) {
            placeableAlignment.placeRelative(this.startPlaceable, 0, i2, 0.0f);
        }
        placeableAlignment.placeRelative(this.centerPlaceable, this.startOffset + this.centerOffset, i3, 0.0f);
        if (this.endPlaceable != null) {
            placeableAlignment.placeRelative(this.endPlaceable, this.endEdge - this.endPlaceable.getWidth(), i5, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
