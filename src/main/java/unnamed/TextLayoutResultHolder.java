/*
 * A mutable single-field holder that LayoutSource.d hands out.
 */
package unnamed;

/** A text field's layout state (Compose's TextLayoutResultProxy): the last layout {@code a}. */
public class TextLayoutResultHolder {
    public TextLayoutResultHandle a;
}
