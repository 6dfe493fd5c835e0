/*
 * A mutable single-slot holder, shared by reference, so the current job can be swapped or cleared.
 */
package unnamed;

/** Holds the current ReleasableJob; cleared when that job is released (ReleaseTask kind 5). */
public final class JobHolder {
    public ReleasableJob current;
}
