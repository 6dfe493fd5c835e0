package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Selectors over document rows: mode 2 keeps lyric lines (every row but interludes), mode 3 maps a
 * row to its start time (a Long).
 */
public final class SegmentSelectors implements Function1 {
    public final int mode;

    public SegmentSelectors(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        LyricSegment segment = (LyricSegment) value;
        if (mode == 2) {
            return !segment.kind.equals("INTERLUDE");
        }
        return segment.startMs;
    }
}
