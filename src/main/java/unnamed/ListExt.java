/*
 * Stateless static helpers; assign writes straight into the slot's public value field.
 */
package unnamed;

/** Small collection and slot helpers under the name their callers use. */
public final class ListExt {
    private ListExt() {
    }

    /** Puts value into slot. */
    public static void assign(HandlerSlot slot, Object value) {
        slot.value = value;
    }
}
