package unnamed;

/** Shared holder of helpers called under this name (append members only). */
public final class cd2 {
    private cd2() {
    }

    /** {@code text} cut to at most {@code max} chars without splitting a surrogate pair. */
    public static String K0(String text, int max) {
        return ComposeUtils.truncateToCodePoints(text, max);
    }
}
