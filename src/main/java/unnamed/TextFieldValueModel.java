/*
 * Immutable text-and-selection pair; copy builds a new one and never changes its argument.
 */
package unnamed;

/** A text field's value (Compose's TextFieldValue): its text {@code a} and packed selection range {@code b}. */
public final class TextFieldValueModel {
    public final AnnotatedStringHandle a;
    public final long b;

    public TextFieldValueModel(AnnotatedStringHandle a, long b) {
        this.a = a;
        this.b = b;
    }

    /** A copy with another text and selection (kept from the value where the mask says so: bit 1 text, bit 2 selection). */
    public static TextFieldValueModel copy(TextFieldValueModel value, AnnotatedStringHandle text, long selection, int mask) {
        // For example, mask 2 takes the given text and keeps value's selection. Mask 0 uses both
        // arguments, and mask 3 reproduces value's own fields.
        return new TextFieldValueModel((mask & 1) != 0 ? value.a : text, (mask & 2) != 0 ? value.b : selection);
    }
}
