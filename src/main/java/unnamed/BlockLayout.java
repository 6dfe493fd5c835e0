/*
 * Immutable record of one block's drawing inputs, stored exactly as given.
 */
package unnamed;

import java.util.List;

/** A lyric block as drawn: its lines, its words, its timing, and its alignment and direction. */
public final class BlockLayout {
    /**
     * Receives the constructor's lines argument; startTime is stored as start and endTime as end.
     */
    public final BlockLines blockLines;
    public final List words;
    public final long start;
    public final long end;
    public final Alignment alignment;
    public final TextDirection direction;

    public BlockLayout(BlockLines lines, List words, long startTime, long endTime, Alignment alignment, TextDirection direction) {
        this.blockLines = lines;
        this.words = words;
        this.start = startTime;
        this.end = endTime;
        this.alignment = alignment;
        this.direction = direction;
    }
}
