/*
 * Holds a block's wrapped lines and their spacing, and splits a block-wide fill progress into
 * per-line progress in proportion to line width. columnOffset reads each column as a ColumnStyle
 * width. hasOffsets tells whether advances and heights can be indexed once per line.
 */
package unnamed;

import java.util.List;

/**
 * The wrapped lines (columns) of one lyric block with their spacing: rowStep is the height of a
 * line, rowGap the gap between lines; duet is true when the block has timed words. advances and
 * heights, when filled, hold per-line ascents and bottoms for lines of mixed paints.
 */
public final class BlockLines {
    public final List columns;
    public final float rowStep;
    public final float rowGap;
    public final boolean duet;
    public final float[] advances;
    public final float[] heights;

    public BlockLines(List columns, float rowStep, float rowGap, boolean timed, float[] advances, float[] heights) {
        this.columns = columns;
        this.rowStep = rowStep;
        this.rowGap = rowGap;
        // The constructor's timed argument is stored as duet.
        this.duet = timed;
        this.advances = advances;
        this.heights = heights;
    }

    /** True when per-line metrics are present for every line. */
    public final boolean hasOffsets() {
        // Both arrays must match the column count; empty arrays mean there are no per-line
        // metrics.
        return this.advances.length > 0 && this.advances.length == this.heights.length
                && this.advances.length == this.columns.size();
    }

    /**
     * Fill progress of line {@code index} when the whole block fills left to right over
     * {@code progress}: each line takes the share of the progress its width has of the total.
     */
    public final float columnOffset(float progress, int index) {
        double total = 0.0;
        double before = 0.0;
        // One pass sums all widths and, separately, the widths of the lines before index.
        for (int i = 0; i < this.columns.size(); i++) {
            float width = ((ColumnStyle) this.columns.get(i)).width;
            if (i < index) {
                before += width;
            }
            total += width;
        }
        // When no width is positive, or index falls outside the columns, progress is returned
        // unchanged; the negated comparison also catches a NaN total.
        if (!(total > 0.0) || index < 0 || index >= this.columns.size()) {
            return progress;
        }
        float width = ((ColumnStyle) this.columns.get(index)).width;
        if (!(width > 0.0f)) {
            // A zero-width line has no span to fill, so it jumps from 0 to 1 once the progress
            // reaches its start.
            return progress * total >= before ? 1.0f : 0.0f;
        }
        // Example: widths 100 and 300 at progress 0.5 give total 400 and filled 200. Index 1
        // yields (200 - 100) / 300 ≈ 0.333, while index 0 yields 200 / 100, clamped to 1.
        return MathUtils.clampFloat((float) ((progress * total - before) / width), 0.0f, 1.0f);
    }
}
