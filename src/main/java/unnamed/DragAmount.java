/*
 * Carries one drag delta as a packed Offset long that is fixed once constructed.
 */
package unnamed;

/** The distance of one drag step (a packed Offset), handed to the colour picker's drag handlers. */
public final class DragAmount {
    public final long offset;

    public DragAmount(long offset) {
        this.offset = offset;
    }
}
