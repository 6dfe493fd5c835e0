/*
 * Runs one of three callbacks over the shared items list, picked by kind. Kind 0 looks up a
 * CharSequence by index. Kind 1 places each LayoutPlacementState's placeables at their stored
 * offsets, and any other kind places every Placeable in the list at the origin.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.Placeable;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class TextLinePainter implements UnaryLambda {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public ArrayList items;

    public TextLinePainter(int i) {
        this.kind = i;
    }

    @Override // unnamed.UnaryLambda
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                // obj must be an Integer index within the list; an out-of-range index throws
                // IndexOutOfBoundsException.
                return (CharSequence) arrayList.get((Integer) obj);
            case 1:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    LayoutPlacementState layoutPlacementState = (LayoutPlacementState) arrayList.get(i2);
                    List placeables = layoutPlacementState.items;
                    int placeableCount = placeables.size();
                    boolean reversed = layoutPlacementState.isReversed;
                    int i3 = 0;
                    // Integer.MIN_VALUE marks a state whose cross-axis size was never set, so
                    // placing it throws IllegalArgumentException until position() has run.
                    if (layoutPlacementState.crossAxisSize == Integer.MIN_VALUE) {
                        InlineClassHelperKt.throwIllegalArgumentException("position() should be called first");
                    }
                    while (i3 < placeableCount) {
                        Placeable placeable = (Placeable) placeables.get(i3);
                        int[] positions = layoutPlacementState.sizesAndPositions;
                        // Placeable i reads its offset from positions[2i] and positions[2i+1]. The
                        // y value is masked to 32 bits so a negative y cannot sign-extend over x:
                        // x=3, y=-1 packs to 0x00000003FFFFFFFF. intOffsetPlus then combines the
                        // packed offset with lastFrameNanos.
                        int i4 = i3 * 2;
                        // Offsets are stored as (x, y) pairs packed into one long.
                        long offset = ComposeInterop.intOffsetPlus((positions[i4 + 1] & 4294967295L) | (((long) positions[i4]) << 32),
                                layoutPlacementState.lastFrameNanos);
                        if (reversed) {
                            ComposeInterop.placeWithLayer(scope, placeable, offset);
                        } else {
                            ComposeInterop.placeRelativeWithLayer(scope, placeable, offset);
                        }
                        i3++;
                    }
                }
                return unit;
            default:
                Placeable.PlacementScope scope2 = (Placeable.PlacementScope) obj;
                int size4 = arrayList.size();
                for (int i8 = 0; i8 < size4; i8++) {
                    // Each placeable goes at (0, 0) with zIndex 0, and placeRelative mirrors the
                    // position in right-to-left layouts.
                    scope2.placeRelative((Placeable) arrayList.get(i8), 0, 0, 0.0f);
                }
                return unit;
        }
    }
}
