/*
 * Counts as active exactly while the held session's status reports playing.
 */
package unnamed;

public final class PlaybackStateSource implements ScreenStateProvider {

    public PlaybackController playbackController;
    public PlayerSession session;

    @Override
    public final boolean isActive() {
        return session.getStatus().isPlaying();
    }
}
