package unnamed;

/** A key command of a text field (Compose's KeyCommand); {@code d} is set when it edits the text. */
public class ym0 {
    public boolean d;
}
