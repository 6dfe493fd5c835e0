/*
 * An immutable wrapper around one plain String.
 */
package unnamed;

/** A text with styles (Compose's AnnotatedString): the text field's content. */
public final class AnnotatedStringHandle {
    public final String text;

    public AnnotatedStringHandle(String text) {
        this.text = text;
    }
}
