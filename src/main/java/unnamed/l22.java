package unnamed;

/** A text field's value (Compose's TextFieldValue): its text {@code a} and packed selection range {@code b}. */
public final class l22 {
    public final x9 a;
    public final long b;

    public l22(x9 a, long b) {
        this.a = a;
        this.b = b;
    }

    /** A copy with another text and selection (kept from the value where the mask says so: bit 1 text, bit 2 selection). */
    public static l22 a(l22 value, x9 text, long selection, int mask) {
        return new l22((mask & 1) != 0 ? value.a : text, (mask & 2) != 0 ? value.b : selection);
    }
}
