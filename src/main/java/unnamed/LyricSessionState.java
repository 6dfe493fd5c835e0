/*
 * Holds the held-hide replay's shared state as static fields with no logic and no lock of their
 * own. They are guarded by INSTANCE, the AodLifetimeController object, so the replay and the
 * controller see one consistent view.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * The lyric session as the held-hide replay sees it (log tag AodLifetimeController): the replay
 * waiting to run, whether replays are blocked (lyrics show again), and the doze host and host
 * generation a replay must still match. Shares the lock of {@link AodLifetimeController}, which
 * keeps it up to date.
 */
public final class LyricSessionState {
    /** The lock: the same object as AodLifetimeController's. */
    public static final AodLifetimeController INSTANCE = AodLifetimeController.INSTANCE;

    /** The scheduled replay; null when none waits. */
    public static PendingHideReplayTask pending;
    /** Set while lyrics show: a replay then must not run. */
    public static boolean blocked;
    /** The current doze host's generation, and the host. */
    public static long currentToken;
    /**
     * Starts as an empty weak reference, so get() returns null until a host is stored, and the
     * reference alone never keeps a host alive.
     */
    public static WeakReference currentTarget = new WeakReference<>(null);

    private LyricSessionState() {
    }
}
