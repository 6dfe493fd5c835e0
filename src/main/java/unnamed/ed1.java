package unnamed;

/**
 * Where the floating navigation bar keeps its bottom edge: above the keyboard when one shows
 * (KEYBOARD_AWARE), or always at its fixed inset (FIXED). An enum-like class whose constants array
 * is public as $VALUES, as ButtonStyleSwitchMap reads it.
 */
public final class ed1 {
    public static final ed1 KEYBOARD_AWARE = new ed1(0);
    public static final ed1 FIXED = new ed1(1);
    public static final ed1[] $VALUES = {KEYBOARD_AWARE, FIXED};
    private final int ordinal;

    private ed1(int ordinal) {
        this.ordinal = ordinal;
    }

    public static ed1[] values() {
        return $VALUES.clone();
    }

    public int ordinal() {
        return ordinal;
    }
}
