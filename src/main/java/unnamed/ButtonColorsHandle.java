/*
 * Immutable wrapper over an untyped colours object; users cast colors back to the library type.
 */
package unnamed;

/** A text button's colour set (the widget library's ButtonColors) as the decompiled bodies hold it. */
public final class ButtonColorsHandle {
    public final Object colors;

    public ButtonColorsHandle(Object colors) {
        this.colors = colors;
    }
}
