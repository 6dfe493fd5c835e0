/*
 * Exposes a single boolean query and holds no other state.
 */
package unnamed;

/** Status of a PlayerSession. */
public interface PlaybackStatus {
    boolean isPlaying();
}
