/*
 * Abstract holder of editable content plus a selection setter that each buffer supplies itself.
 */
package unnamed;

/** The text being edited that a {@link TextEditCommand} works on: its content and selection. */
public abstract class TextBuffer {
    public CharSequence content;

    /** Selects {@code start..end} of the content. */
    public abstract void setSelection(int start, int end);
}
