/*
 * Subclasses serialize themselves into the builder and hand back the offset they wrote.
 */
package unnamed;

/**
 * A nested query object that writes itself into a TableBuilder and returns its offset.
 */
public abstract class ChildNode {
    public abstract int write(TableBuilder builder);
}
