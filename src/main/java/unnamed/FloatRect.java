/*
 * Immutable holder of three floats: there is no bottom, only a start, a top and an end.
 */
package unnamed;

/** Placement of the metadata area: start of the lyric area, top baseline of the metadata, end of the lyric area. */
public final class FloatRect {
    public final float start;
    public final float top;
    public final float end;

    public FloatRect(float start, float top, float end) {
        this.start = start;
        this.top = top;
        this.end = end;
    }
}
