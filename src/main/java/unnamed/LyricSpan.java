/*
 * Base of LyricSegment that holds a span's immutable timing and kind. toString prints all three
 * fields, and no equals is defined, so spans compare by identity.
 */
package unnamed;

/**
 * A timed span of a lyrics document: start and end in ms, and its kind (e.g. "BACKGROUND" for a
 * background vocal).
 */
public class LyricSpan {
    public final long startMs;
    public final long endMs;
    public final String kind;

    public LyricSpan(long startMs, long endMs, String kind) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "LyricSpan(startMs=" + this.startMs + ", endMs=" + this.endMs + ", kind=" + this.kind + ")";
    }
}
