/*
 * A mutable holder with a single public long field that callers write and read directly.
 */
package unnamed;

/** A long-press at a position (packed offset) that may open the context menu. */
public final class LongPressEvent {
    public long a;
}
