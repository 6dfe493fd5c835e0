/*
 * Immutable edit holding the text to insert and the requested cursor position, both stored as
 * given.
 */
package unnamed;

/** An edit that commits text at the cursor (Compose's CommitTextCommand). */
public final class CommitTextEdit {
    public final String text;
    public final int newCursorPosition;

    public CommitTextEdit(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
