/*
 * Contract a layout uses to read each item's main-axis and cross-axis size, fill offsets from
 * sizes, compute a span, and place items.
 */
package unnamed;

public interface LayoutPolicy {
    PlaybackController place(PlacedItem[] items, MeasureContext context, int[] positions, int mainAxisSize, int crossAxisSize);

    void calculateOffsets(int mainAxisSize, MeasureContext context, int[] sizes, int[] offsets);

    long computeSpan(int mainMin, int crossMin, int mainMax, boolean fill);

    int getMainAxisSize(PlacedItem item);

    int getCrossAxisSize(PlacedItem item);
}
