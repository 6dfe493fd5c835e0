package unnamed;

/** A text with styles (Compose's AnnotatedString): the text field's content. */
public final class x9 {
    public final String text;

    public x9(String text) {
        this.text = text;
    }
}
