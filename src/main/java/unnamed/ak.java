package unnamed;

import hyperwidgets.Buttons;

/** Button colours as the decompiled bodies call them. */
public final class ak {
    private ak() {
    }

    /** The primary colour set of text buttons. */
    public static j02 a(md0 composer) {
        return new j02(Buttons.textButtonColorsPrimary(composer.composer));
    }
}
