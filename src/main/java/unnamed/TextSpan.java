/*
 * Immutable span of one line; end is exclusive, so start 2 and end 5 cover characters 2, 3 and 4.
 */
package unnamed;

/** Characters start..end (exclusive) of a line, drawn from x offset {@code offset}. */
public final class TextSpan {
    public final float offset;
    public final int start;
    public final int end;

    public TextSpan(float offset, int start, int end) {
        this.offset = offset;
        this.start = start;
        this.end = end;
    }
}
