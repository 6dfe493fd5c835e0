/*
 * Mutable StateEvent whose revision() and getTimestamp() return the revision and stamp fields; the
 * other fields are plain data that default to false or 0.
 */
package unnamed;

/**
 * A brief AOD state message: playback and visibility without display details (no lyric line), for
 * one revision and user.
 */
public final class BriefStateEvent implements StateEvent {
    public long revision;
    public int user;
    public long stamp;
    public boolean active;
    public boolean paused;
    public boolean visible;
    public long elapsed;

    @Override
    public long revision() {
        return revision;
    }

    @Override
    public long getTimestamp() {
        return stamp;
    }
}
