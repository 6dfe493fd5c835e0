/*
 * Carries one truncation outcome from the truncating call to its caller; every field is final and
 * set only by the constructor, so an instance never changes after it is built.
 */
package unnamed;

/**
 * The result of ComposeUtils.truncateMiddle: the text kept within a UTF-8 byte budget, whether
 * anything was cut, and the byte sizes before and after.
 */
public final class TruncatedText {
    public final String text;
    public final boolean truncated;
    public final int originalBytes;
    public final int finalBytes;

    public TruncatedText(String text, boolean truncated, int originalBytes, int finalBytes) {
        this.text = text;
        this.truncated = truncated;
        this.originalBytes = originalBytes;
        this.finalBytes = finalBytes;
    }
}
