/*
 * Coordinates hand-offs of the lyrics between the AOD and the lockscreen on the main thread.
 * onTransition records a SystemUI request and posts it to the handler. A hand-off in progress is
 * identified by activeToken, guarded by timeoutRunnable, and redrawn through refresh. complete
 * ends it: it settles the state machine on the target screen, unmutes every registered surface,
 * and records the token and time of completion. The static fields are state shared by the hooks
 * and the posted tasks.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The seamless AOD and lockscreen hand-off inside SystemUI (log tag LinkageTransition): the
 * hand-off state, and the direction SystemUI's linkage hooks report.
 */
public final class AodLinkageCoordinator {
    public static final AodLinkageCoordinator INSTANCE = new AodLinkageCoordinator();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final LinkageSceneStateMachine stateMachine = new LinkageSceneStateMachine();

    /** The direction of the last transition SystemUI started (true: to the lockscreen). */
    public static volatile Boolean requestedToLockscreen;
    public static volatile long requests;

    private AodLinkageCoordinator() {
    }

    /**
     * SystemUI starts a transition between the AOD and the lockscreen; a null direction (not
     * known) is ignored.
     */
    public static void onTransition(Boolean toLockscreen) {
        if (toLockscreen == null) {
            return;
        }
        requestedToLockscreen = toLockscreen;
        // Counts every non-null request.
        requests++;
        // The request itself (accept or reject, start the hand-off) runs on the main thread.
        LinkageTransitionTask request = new LinkageTransitionTask(1);
        request.toLockscreen = toLockscreen;
        DispatchRunnable task = new DispatchRunnable(6);
        task.target = request;
        handler.post(task);
    }

    /** The lyric surfaces taking part in hand-offs, by screen. */
    public static final java.util.EnumMap surfaces = new java.util.EnumMap(ScreenType.class);
    /** The snapshot of the hand-off in progress. */
    public static final HandoffRecord handoff = new HandoffRecord();
    /** Token of the accepted request in progress, and of the last one that completed; -1 for none. */
    public static volatile long activeToken = -1L;
    public static volatile long committedToken = -1L;
    /** The token the pending timeout belongs to. */
    public static volatile long timeoutToken = -1L;
    /** Elapsed realtime the last hand-off completed at; -1 while one runs. */
    public static volatile long completedAt = -1L;
    /** Duration of the hand-off in progress (ms): the target profile's, 150 to 600, default 320. */
    public static volatile long duration = 320L;
    public static volatile ScreenType target;
    /** Screen bounds of the lyrics on the source surface when the hand-off started. */
    public static volatile PixelRect sourceRect;
    /** True while a hand-off to the AOD waits for the dimmed AOD to take over (no timeout runs). */
    public static volatile boolean awaitingHandoff;
    /** True once an ownership hook reported that the dimmed AOD took over; null when not known. */
    public static volatile Boolean ownershipState;
    /** Ends a hand-off that did not complete within 1200 ms. */
    public static final Runnable timeoutRunnable = () -> {
        // Example: a timeout posted for token 5 does nothing once activeToken is 6, and nothing
        // while no hand-off is active (-1).
        if (timeoutToken == activeToken && activeToken >= 0L) {
            HookLogger.log("LinkageTransition", "Linkage timed out token=" + activeToken);
            INSTANCE.complete();
        }
    };
    /** The queued redraw of both surfaces for the hand-off in progress. */
    private static final Runnable refreshTask = () -> {
        ModuleLifecycle.refresh("linkage");
        LayoutHelper.refresh();
    };

    /** Drops work queued for the hand-off in progress. */
    public static void cancelPending() {
        handler.removeCallbacks(refreshTask);
    }

    /** Queues one redraw of both surfaces for the current hand-off state. */
    public void refresh() {
        // Removing the task before posting it collapses several refresh calls made before it runs
        // into a single redraw.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    /** Finishes the hand-off in progress: the target surface owns the lyrics at rest. */
    public void complete() {
        // The timeout is removed first, so it cannot complete this hand-off a second time.
        handler.removeCallbacks(timeoutRunnable);
        cancelPending();
        awaitingHandoff = false;
        // A null target settles on the lockscreen.
        stateMachine.state = target == ScreenType.AOD ? LinkageState.AOD : LinkageState.LOCKSCREEN;
        stateMachine.notifyChanged();
        // Every registered surface must implement LinkageSurface, or this cast throws.
        for (Object surface : surfaces.values()) {
            ((LinkageSurface) surface).setMuted(false);
        }
        // activeToken keeps its value; committedToken equal to it shows that this hand-off has
        // finished.
        committedToken = activeToken;
        completedAt = android.os.SystemClock.elapsedRealtime();
        // The hand-off snapshot is cleared so that a later hand-off starts empty.
        handoff.snapshot = null;
        handoff.payload = null;
        handoff.timestamp = 0L;
    }
}
