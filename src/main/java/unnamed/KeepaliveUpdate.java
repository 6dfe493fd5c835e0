/*
 * A StateUpdate whose user, revision and stamp all come from keepalive, which must be set before
 * any getter is called.
 */
package unnamed;

/** A keepalive message that refreshes the current projection of its revision. */
public final class KeepaliveUpdate extends StateUpdate {
    public Keepalive keepalive;

    @Override
    public int getUser() {
        return keepalive.user;
    }

    @Override
    public long getRevision() {
        return keepalive.revision;
    }

    @Override
    public long getStamp() {
        return keepalive.stamp;
    }
}
