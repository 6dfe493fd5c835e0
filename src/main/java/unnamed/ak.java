package unnamed;

import hyperwidgets.Buttons;

/** Button colours as the decompiled bodies call them. */
public final class ak {
    private ak() {
    }

    /** The primary colour set of text buttons. */
    public static ButtonColorsHandle a(ComposerHandle composer) {
        return new ButtonColorsHandle(Buttons.textButtonColorsPrimary(composer.composer));
    }
}
