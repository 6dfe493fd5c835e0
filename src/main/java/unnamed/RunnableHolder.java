/*
 * A mutable slot for one Runnable; pending is null until set.
 */
package unnamed;

/** Holds one pending runnable that DispatchRunnable kind 9 runs once. */
public class RunnableHolder {
    public Runnable pending;
}
