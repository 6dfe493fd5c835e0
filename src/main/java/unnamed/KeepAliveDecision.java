/*
 * The immutable one-flag result that KeepAliveTracker.evaluate returns on every call.
 */
package unnamed;

/** Whether the AOD is kept awake for the projected state. */
public final class KeepAliveDecision {
    public final boolean keepAlive;

    public KeepAliveDecision(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }
}
