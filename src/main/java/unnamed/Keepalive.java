/*
 * A mutable carrier of one keepalive message; KeepaliveUpdate reads its revision, stamp and user.
 */
package unnamed;

/**
 * A keepalive as LyricsBinder applies it and hands it to its listeners: revision, stamp,
 * visibility, elapsed position, playback flag and user.
 */
public final class Keepalive {
    public long revision;
    public long stamp;
    public boolean visible;
    public long elapsed;
    public boolean active;
    public int user;
}
