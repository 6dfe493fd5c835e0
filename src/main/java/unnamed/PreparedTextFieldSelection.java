/*
 * A plain mutable record with no behaviour. Its nine fields start as null or zero and are filled
 * and read elsewhere, so nothing here checks that they agree with one another.
 */
package unnamed;

/**
 * A text field selection prepared for a key command (Compose's TextFieldPreparedSelection): text,
 * original selection, layout, offset mapping, selection state, the new selection {@code f}, and the
 * value and layout state it came from.
 */
public final class PreparedTextFieldSelection {
    public AnnotatedStringHandle a;
    public long b;
    public TextLayoutResultHandle c;
    public OffsetMappingHandle d;
    public PreparedSelectionState e;
    public long f;
    public AnnotatedStringHandle g;
    public TextFieldValueModel h;
    public TextLayoutResultHolder i;
}
