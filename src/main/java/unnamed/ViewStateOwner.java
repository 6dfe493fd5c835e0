/*
 * Abstract base: subclasses supply refresh, applyDirty and release, while dirty is a public field
 * that any step may read or set.
 */
package unnamed;

/** The owner whose view state {@link ViewStateCoroutine} steps update: a dirty flag and three steps. */
public abstract class ViewStateOwner {
    public boolean dirty;

    /** Refreshes the state. */
    public abstract void refresh();

    /** Applies the given dirty flag. */
    public abstract void applyDirty(boolean dirty);

    /** Releases the owner. */
    public abstract void release();
}
