package unnamed;

import java.util.List;

/** A lyric block as drawn: its lines, its words, its timing, and its alignment and direction. */
public final class BlockLayout {
    public final BlockLines lines;
    public final List words;
    public final long startTime;
    public final long endTime;
    public final Alignment alignment;
    public final TextDirection direction;

    public BlockLayout(BlockLines lines, List words, long startTime, long endTime, Alignment alignment, TextDirection direction) {
        this.lines = lines;
        this.words = words;
        this.startTime = startTime;
        this.endTime = endTime;
        this.alignment = alignment;
        this.direction = direction;
    }
}
