/*
 * A single-method interface; each command changes a TextBuffer's content or selection in place.
 */
package unnamed;

/** One edit applied to a {@link TextBuffer} (SetSelectionCommand is one). */
public interface TextEditCommand {
    void apply(TextBuffer buffer);
}
