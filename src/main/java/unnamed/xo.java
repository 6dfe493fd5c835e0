package unnamed;

/** An edit that commits text at the cursor (Compose's CommitTextCommand). */
public final class xo {
    public final String text;
    public final int newCursorPosition;

    public xo(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
