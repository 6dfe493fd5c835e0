/*
 * Computes and shifts the offsets of a run of measured items placed along one axis.
 * calculatePositions walks the items in order, advancing startOffset by each item's width, or by
 * its height when isReversed is set. It writes both offsets for each item into sizesAndPositions,
 * which must hold at least two slots per item. applyScrollDelta later moves every item along that
 * main axis without re-measuring.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;

public final class LayoutPlacementState {
    public List items;
    public long lastFrameNanos;
    public Object key;
    public LayoutDirection layoutDirection;
    public int firstIndex;
    public boolean isReversed;
    public int crossAxisSize;
    public int spacing;
    public int mainAxisPosition;
    // Each item takes two slots: its x and its y offset
    public int[] sizesAndPositions;
    public Alignment.Vertical horizontalArrangement;

    public final void applyScrollDelta(int delta) {
        this.mainAxisPosition += delta;
        int[] positions = this.sizesAndPositions;
        int length = positions.length;
        for (int i = 0; i < length; i++) {
            // Main-axis offsets sit at even slots when not reversed and at odd slots when
            // reversed. For example, delta 10 turns [0,5,40,5] into [10,5,50,5].
            if ((this.isReversed && i % 2 == 1) || (!this.isReversed && i % 2 == 0)) {
                positions[i] = positions[i] + delta;
            }
        }
    }

    public final void calculatePositions(int startOffset, int availableSize, int sizeForCross) {
        int[] positionsArray = this.sizesAndPositions;
        this.mainAxisPosition = startOffset;
        boolean reversed = this.isReversed;
        this.crossAxisSize = reversed ? sizeForCross : availableSize;
        List items = this.items;
        int size = items.size();
        for (int index = 0; index < size; index++) {
            Placeable placeable = (Placeable) items.get(index);
            int slot = index * 2;
            int mainAxisSize;
            if (reversed) {
                int crossSize = placeable.getWidth();
                LayoutDirection direction = this.layoutDirection;
                float offset = (availableSize - crossSize) / 2.0f;
                LayoutDirection ltr = LayoutDirection.Ltr;
                float bias = 0.0f;
                if (direction != ltr) {
                    bias = 0.0f * -1.0f;
                }
                // bias is zero in both layout directions, so the result is the centered offset.
                // availableSize 100 and width 41 give 29.5, which rounds to 30.
                positionsArray[slot] = Math.round((1.0f + bias) * offset);
                slot++;
                positionsArray[slot] = startOffset;
                mainAxisSize = placeable.getHeight();
            } else {
                positionsArray[slot] = startOffset;
                slot++;
                positionsArray[slot] = this.horizontalArrangement.align(placeable.getHeight(), sizeForCross);
                mainAxisSize = placeable.getWidth();
            }
            // Items abut one another: widths 30 and 50 starting from 0 land at 0 and 30.
            startOffset += mainAxisSize;
        }
    }
}
