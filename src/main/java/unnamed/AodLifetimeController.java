/*
 * Holds back SystemUI's doze-host hide and stop calls while lyrics show, and replays the last one
 * afterwards. The held call is kept in suppressedHostRef, suppressedGeneration and
 * suppressedMethod. setLyricsActive(false) turns it into a PendingHideReplayTask posted on the
 * main handler, and setLyricsActive(true) cancels a waiting task. hostGeneration ties a held call
 * to one host, and onHostChanged drops held calls and points LyricSessionState at the current
 * host.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Keeps the AOD alive while lyrics show: the SystemUI doze host whose hide/stop calls are held
 * back, and the last call held back (host, host generation and method) so that it can be replayed
 * when the lyrics end. Read and written under the INSTANCE lock.
 */
public final class AodLifetimeController {
    public static final AodLifetimeController INSTANCE = new AodLifetimeController();

    public static boolean lyricsActive;
    public static WeakReference hostRef = new WeakReference<>(null);
    public static long hostGeneration;
    public static WeakReference suppressedHostRef = new WeakReference<>(null);
    /**
     * -1 marks that no call is held; a real generation is compared against hostGeneration before
     * any replay.
     */
    public static long suppressedGeneration = -1L;
    public static Method suppressedMethod;

    private AodLifetimeController() {
    }

    /** A call held back from an earlier host can no longer be replayed: forget it. */
    public static void onHostChanged() {
        suppressedHostRef = new WeakReference<>(null);
        suppressedGeneration = -1L;
        suppressedMethod = null;
        // LyricSessionState now carries the current host and its generation.
        LyricSessionState.currentToken = hostGeneration;
        LyricSessionState.currentTarget = hostRef;
    }

    /** How long a held hide waits after the lyrics end, so that lyrics coming back can cancel it. */
    public static final long REPLAY_DELAY_MS = 1000L;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts or ends holding the doze host's hide/stop calls. When the lyrics end, the last call
     * held back from the current host is replayed (after REPLAY_DELAY_MS, see
     * PendingHideReplayTask); lyrics showing again block and drop a waiting replay.
     */
    public static void setLyricsActive(boolean active) {
        synchronized (INSTANCE) {
            // A repeated call changes nothing, so a held call is never queued twice.
            if (lyricsActive == active) {
                return;
            }
            lyricsActive = active;
            LyricSessionState.blocked = active;
            PendingHideReplayTask waiting = LyricSessionState.pending;
            if (active) {
                if (waiting != null) {
                    handler.removeCallbacks(waiting);
                    LyricSessionState.pending = null;
                }
                return;
            }
            Method method = suppressedMethod;
            // Example: a call held at generation 3 is replayed only while hostGeneration is still
            // 3. After a host change to 4, or once the host has been collected, it is dropped.
            if (method == null || suppressedHostRef.get() == null || suppressedGeneration != hostGeneration) {
                return;
            }
            PendingHideReplayTask task = new PendingHideReplayTask();
            task.target = suppressedHostRef;
            task.replayMethod = method;
            task.sessionToken = suppressedGeneration;
            // The held call is cleared once it is handed to the task, so the same call is not
            // replayed again.
            suppressedHostRef = new WeakReference<>(null);
            suppressedGeneration = -1L;
            suppressedMethod = null;
            if (waiting != null) {
                // Any earlier waiting replay is cancelled, so at most one is pending.
                handler.removeCallbacks(waiting);
            }
            LyricSessionState.pending = task;
            handler.postDelayed(task, REPLAY_DELAY_MS);
        }
    }
}
