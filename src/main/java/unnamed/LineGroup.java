/*
 * An immutable holder that bundles a block's lines, its text rows and its block layout for one
 * laid-out lyric line.
 */
package unnamed;

import java.util.List;

/** One laid-out lyric line: the block's lines, its text rows (original, romanized, translated) and its block layout. */
public final class LineGroup {
    public final BlockLines lines;
    public final List rows;
    public final BlockLayout layout;

    public LineGroup(BlockLines lines, List rows, BlockLayout layout) {
        this.lines = lines;
        this.rows = rows;
        this.layout = layout;
    }
}
