/*
 * A mutable holder filled field by field. toSecondLine passes its ten fields positionally to the
 * LyricSecondLine constructor, so the argument order must stay in step with that constructor.
 */
package unnamed;

import java.util.List;

/**
 * The second lyric line as commitUpdate rebuilds it from a state message, before it becomes the
 * projection's {@link LyricSecondLine}.
 */
public final class LyricsBlock {
    public String title;
    public String artist;
    public String album;
    public boolean synced;
    public long offset;
    public long duration;
    public List lines;
    public List sections;
    public List marks;
    public int version;

    /** The block as the projection's second line (texts, alignment, timing, lists, source row); null stays null. */
    public static LyricSecondLine toSecondLine(LyricsBlock block) {
        return block == null ? null : new LyricSecondLine(block.title, block.artist, block.album, block.synced,
                block.offset, block.duration, block.lines, block.sections, block.marks, block.version);
    }
}
