package unnamed;

import java.util.Comparator;

/**
 * Orders document rows. Mode 16 orders the lines that overlap the active one for the duet line:
 * earliest start first, then earliest end.
 */
public final class SegmentComparators implements Comparator {
    public final int mode;

    public SegmentComparators(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        LyricSegment a = (LyricSegment) first;
        LyricSegment b = (LyricSegment) second;
        int byStart = Long.compare(a.startMs, b.startMs);
        return byStart != 0 ? byStart : Long.compare(a.endMs, b.endMs);
    }
}
