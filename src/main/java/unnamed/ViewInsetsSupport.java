/*
 * Holds one static int that nothing here writes, so it keeps its default of 0; the private
 * constructor blocks instances.
 */
package unnamed;

/**
 * Static state of the view insets support that {@link WindowInsetsCompat#fromWindowInsets} reads
 * before applying a view's root insets (the read only makes sure the class is set up).
 */
public final class ViewInsetsSupport {
    /** Support flags; none are defined, so 0. */
    public static int flags;

    private ViewInsetsSupport() {
    }
}
