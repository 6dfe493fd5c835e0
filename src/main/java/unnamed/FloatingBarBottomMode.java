/*
 * Hand-written enum with two fixed instances; their ordinals 0 and 1 are what the switch tables
 * are indexed by.
 */
package unnamed;

/**
 * Where the floating navigation bar keeps its bottom edge: above the keyboard when one shows
 * (KEYBOARD_AWARE), or always at its fixed inset (FIXED). An enum-like class whose constants array
 * is public as $VALUES, as ButtonStyleSwitchMap reads it.
 */
public final class FloatingBarBottomMode {
    public static final FloatingBarBottomMode KEYBOARD_AWARE = new FloatingBarBottomMode(0);
    public static final FloatingBarBottomMode FIXED = new FloatingBarBottomMode(1);
    /**
     * Kept in ordinal order, so $VALUES[ordinal()] gives back the same instance.
     */
    public static final FloatingBarBottomMode[] $VALUES = {KEYBOARD_AWARE, FIXED};
    private final int ordinal;

    private FloatingBarBottomMode(int ordinal) {
        this.ordinal = ordinal;
    }

    public static FloatingBarBottomMode[] values() {
        // Returns a copy, so changing the returned array leaves $VALUES as it is.
        return $VALUES.clone();
    }

    public int ordinal() {
        return ordinal;
    }
}
