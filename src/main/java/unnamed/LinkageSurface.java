/*
 * The contract each side of the hand-off implements. The coordinator calls these methods around a
 * transition, so an implementation must accept them in any order the coordinator issues.
 */
package unnamed;

/**
 * A lyric surface (AOD overlay or lockscreen card) registered with AodLinkageCoordinator for the
 * seamless hand-off: it stops and mutes its own animation during a transition, is handed the
 * snapshot both sides show, reports the screen bounds its lyrics are at (the source rectangle of
 * the transition), and can jump its animation ahead.
 */
public interface LinkageSurface {
    void stop();

    void setMuted(boolean muted);

    /** The screen bounds of the lyrics this surface shows now; null when it shows none. */
    PixelRect getNextItem();

    void addListener(LyricSnapshot snapshot);

    void seekTo(long durationMs);
}
