package unnamed;

import java.util.List;

public final class LayoutPlacementState {
    public List items;
    public long lastFrameNanos;
    public Object key;
    public un0 layoutDirection;
    public int firstIndex;
    public boolean isReversed;
    public int crossAxisSize;
    public int spacing;
    public int mainAxisPosition;
    // Each item takes two slots: its x and its y offset
    public int[] sizesAndPositions;
    public ci horizontalArrangement;

    /**
     * Moves only the main-axis slot of each item: odd slots when reversed, even ones otherwise.
     */
    public final void applyScrollDelta(int delta) {
        this.mainAxisPosition += delta;
        int[] positions = this.sizesAndPositions;
        int length = positions.length;
        for (int i = 0; i < length; i++) {
            if ((this.isReversed && i % 2 == 1) || (!this.isReversed && i % 2 == 0)) {
                positions[i] = positions[i] + delta;
            }
        }
    }

    /**
     * sizesAndPositions needs two slots per item. Items are stacked from startOffset, each placed
     * after the previous one's main size.
     */
    public final void calculatePositions(int startOffset, int availableSize, int sizeForCross) {
        int[] positionsArray = this.sizesAndPositions;
        this.mainAxisPosition = startOffset;
        boolean reversed = this.isReversed;
        this.crossAxisSize = reversed ? sizeForCross : availableSize;
        List items = this.items;
        int size = items.size();
        for (int index = 0; index < size; index++) {
            yc1 placeable = (yc1) items.get(index);
            int slot = index * 2;
            int mainAxisSize;
            if (reversed) {
                int crossSize = placeable.d;
                un0 direction = this.layoutDirection;
                // bias stays zero in either direction, so items are centered. Available 100 and
                // width 40 give 30.
                float offset = (availableSize - crossSize) / 2.0f;
                un0 ltr = un0.Ltr;
                float bias = 0.0f;
                if (direction != ltr) {
                    bias = 0.0f * -1.0f;
                }
                positionsArray[slot] = Math.round((1.0f + bias) * offset);
                slot++;
                positionsArray[slot] = startOffset;
                mainAxisSize = placeable.e;
            } else {
                positionsArray[slot] = startOffset;
                slot++;
                positionsArray[slot] = this.horizontalArrangement.a(placeable.e, sizeForCross);
                mainAxisSize = placeable.d;
            }
            // For example, starting at 0 with sizes 10 and 20 gives positions 0 and 10.
            startOffset += mainAxisSize;
        }
    }
}
