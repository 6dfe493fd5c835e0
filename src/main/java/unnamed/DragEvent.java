/*
 * Pairs a packed pointer position with the callback that consumes the pointer change, so handlers
 * can read and consume it without touching Compose types.
 */
package unnamed;

/**
 * One drag step handed to the colour picker's drag handlers ({@link HsvPickerUpdater}): the
 * pointer position inside the picker, packed as Compose packs an Offset (x float bits high, y
 * low), and the step that marks the pointer change consumed.
 */
public final class DragEvent {
    public final long position;
    private final Runnable consume;

    public DragEvent(long position, Runnable consume) {
        this.position = position;
        this.consume = consume;
    }

    /** Consumes the pointer change so no other gesture handles it. */
    public void markHandled() {
        // Each call runs the stored callback once more.
        consume.run();
    }
}
