/*
 * Immutable inputs for KeepAliveTracker.evaluate, which itself reads only trackKey and limitMs.
 */
package unnamed;

/** What the keepalive decision sees: track, playback, AOD and keep-awake settings and the limit. */
public final class KeepAliveInput {
    public final TrackKey trackKey;
    public final boolean playing;
    public final boolean aodEnabled;
    public final boolean keepAwake;
    /** The keep-awake limit in ms; negative means no limit. */
    public final long limitMs;

    /**
     * trackKey must be non-null, because evaluate calls equals on it.
     */
    public KeepAliveInput(TrackKey trackKey, boolean playing, boolean aodEnabled, boolean keepAwake, long limitMs) {
        this.trackKey = trackKey;
        this.playing = playing;
        this.aodEnabled = aodEnabled;
        this.keepAwake = keepAwake;
        this.limitMs = limitMs;
    }
}
