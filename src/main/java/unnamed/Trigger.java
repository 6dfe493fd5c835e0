/*
 * A single callback, fire, that runs a job when it is invoked.
 */
package unnamed;

/** A delayed job that DispatchRunnable kind 12 fires (e.g. LyricsBinder's projection expiry). */
public interface Trigger {
    void fire();
}
