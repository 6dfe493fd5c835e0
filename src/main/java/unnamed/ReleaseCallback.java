/*
 * A single release hook run when its owning scope is disposed.
 */
package unnamed;

/** Something to release when a scope is disposed (ReleaseTask kind 0). */
public interface ReleaseCallback {
    void release();
}
