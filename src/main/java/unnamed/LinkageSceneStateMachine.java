/*
 * A shared, mutable record of the hand-off: its current state, its transition token and a change
 * counter. Every field is volatile, so each thread reads the latest write without extra locking.
 */
package unnamed;

/**
 * The hand-off state between the AOD and lockscreen lyric surfaces, and the token of the
 * transition it belongs to. Read and written on AodLinkageCoordinator's handler.
 */
public final class LinkageSceneStateMachine {
    public volatile LinkageState state = LinkageState.LOCKSCREEN;
    /**
     * Starts at -1, before any transition has set it.
     */
    public volatile long token = -1L;
    /** How often the state changed. */
    public volatile long changes;

    /** Records a state change (the surfaces read the state on their next frame). */
    public void notifyChanged() {
        changes++;
    }

    /** Which surface owns the lyrics during the current transition; null before the first one. */
    public volatile LinkageSceneAuthority authority;
}
