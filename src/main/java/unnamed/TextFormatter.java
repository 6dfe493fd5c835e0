/*
 * Holds an empty array that nothing fills; reading it only has the effect of loading this class.
 */
package unnamed;

/**
 * The semantics property file's table of delegated properties; StateActionHandler reads it before it
 * sets a semantics action (the read only loads the class).
 */
public final class TextFormatter {
    public static final TextStyleSpan[] spans = new TextStyleSpan[0];

    private TextFormatter() {
    }
}
