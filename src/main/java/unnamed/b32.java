package unnamed;

/** A text field's layout state (Compose's TextLayoutResultProxy): the last layout {@code a}. */
public class b32 {
    public a32 a;
}
