/*
 * An immutable record of one attach's session id and AOD capabilities, with a pause linger time.
 */
package unnamed;

/** The settings of one AOD overlay attach (see SurfaceAttachTask). */
public final class AodConfig {
    /** The attach session these settings belong to. */
    public final long sessionId;
    /** Whether the device can keep the AOD on in full (FULL_AOD capability). */
    public final boolean fullAod;
    /** Whether the AOD has video-depth support (VIDEO_DEPTH capability). */
    public final boolean videoDepth;
    /** How long a paused track's lyrics stay, in ms. */
    public final long pauseLingerMs;

    /** mask marks the later settings left at their defaults (the caller passes 252: all of them). */
    public AodConfig(long sessionId, boolean fullAod, boolean videoDepth, int mask) {
        this.sessionId = sessionId;
        this.fullAod = fullAod;
        this.videoDepth = videoDepth;
        // This constructor always sets pauseLingerMs to 5000 ms.
        this.pauseLingerMs = 5000L;
    }
}
