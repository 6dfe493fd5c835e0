/*
 * Asks the widget library for the primary text-button colours, using the composer held in the
 * given handle, and wraps the result.
 */
package unnamed;

import hyperwidgets.Buttons;

/** Button colours as the decompiled bodies call them. */
public final class ButtonColorDefaults {
    private ButtonColorDefaults() {
    }

    /** The primary colour set of text buttons. */
    public static ButtonColorsHandle primaryTextButtonColors(ComposerHandle composer) {
        return new ButtonColorsHandle(Buttons.textButtonColorsPrimary(composer.composer));
    }
}
