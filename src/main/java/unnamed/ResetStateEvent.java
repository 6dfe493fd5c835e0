/*
 * A StateEvent whose revision says which state it keeps alive and whose getTimestamp returns the
 * refreshed stamp; toString lists every field for logging.
 */
package unnamed;

/**
 * A keepalive for the state of one revision: it refreshes the stamp, visibility, playback flag and
 * elapsed position without resending the state.
 */
public final class ResetStateEvent implements StateEvent {
    public long revision;
    public long stamp;
    public boolean visible;
    public long elapsed;
    public boolean active;
    public int user;

    @Override
    public long revision() {
        return revision;
    }

    @Override
    public long getTimestamp() {
        return stamp;
    }

    @Override
    public String toString() {
        return "ResetStateEvent(revision=" + revision + ", stamp=" + stamp + ", visible=" + visible + ", elapsed="
                + elapsed + ", active=" + active + ", user=" + user + ")";
    }
}
