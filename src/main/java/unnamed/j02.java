package unnamed;

/** A text button's colour set (the widget library's ButtonColors) as the decompiled bodies hold it. */
public final class j02 {
    public final Object colors;

    public j02(Object colors) {
        this.colors = colors;
    }
}
