/*
 * Subclasses that buffer values override applyPending, and all must implement build; applyPending
 * runs before build.
 */
package unnamed;

/**
 * Builder of {@link WindowInsetsCompat} values: {@link #applyPending()} moves values set so far onto
 * the underlying builder, {@link #build()} makes the insets.
 */
public abstract class InsetsBuilder {
    /** Applies values set so far; the base has none. */
    public void applyPending() {
    }

    public abstract WindowInsetsCompat build();
}
