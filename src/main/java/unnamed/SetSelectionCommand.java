/*
 * Text edit command that selects the range between start and end in a TextBuffer, clamping each
 * end into the content and passing the smaller end first.
 */
package unnamed;

public final class SetSelectionCommand implements TextEditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void apply(TextBuffer buffer) {
        int length = buffer.content.length();
        // Both ends are clamped into 0..length, so negative or too-large values select up to the
        // nearest edge.
        int from = MathUtils.coerceIn(this.start, 0, length);
        int currentLength = buffer.content.length();
        int to = MathUtils.coerceIn(this.end, 0, currentLength);
        // Reversed ends are swapped: with content length 5, start 8 and end 3 clamp to 5 and 3,
        // giving setSelection(3, 5). Equal ends take the else branch and give an empty selection.
        if (from < to) {
            buffer.setSelection(from, to);
        } else {
            buffer.setSelection(to, from);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times start plus end, the same scheme Interval uses.
        return this.start * 31 + this.end;
    }

    @Override
    public final String toString() {
        return HashUtils.appendLast(new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
