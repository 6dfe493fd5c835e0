/*
 * Base key command type; d marks commands that change the text.
 */
package unnamed;

/** A key command of a text field (Compose's KeyCommand); {@code d} is set when it edits the text. */
public class TextKeyCommand {
    public boolean d;
}
