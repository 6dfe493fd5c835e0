package unnamed;

/**
 * A text field selection prepared for a key command (Compose's TextFieldPreparedSelection): text,
 * original selection, layout, offset mapping, selection state, the new selection {@code f}, and the
 * value and layout state it came from.
 */
public final class o12 {
    public x9 a;
    public long b;
    public a32 c;
    public k80 d;
    public g32 e;
    public long f;
    public x9 g;
    public l22 h;
    public b32 i;
}
