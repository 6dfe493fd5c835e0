/*
 * A plain mutable holder with public fields; it runs no logic of its own.
 */
package unnamed;

/** A lyric word measured for wrapping: its width, the gap after it, and its range in the line text (or null). */
public final class MeasuredSegment {
    public AodStateWireWord segment;
    public float width;
    public float gap;
    public IndexRange range;
}
