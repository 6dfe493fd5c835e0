/*
 * Implementations free the work's resources when release is called.
 */
package unnamed;

/** A running piece of work that can be released (ReleaseTask kind 5). */
public interface ReleasableJob {
    void release();
}
