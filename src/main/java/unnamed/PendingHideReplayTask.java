package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Replays a pending AOD hide call after a lyric session.
 *
 * <p>At run time the {@link #target} is checked against the session state: the replay only runs while this task
 * is still the pending one, the replay is not blocked, the token matches and the target is still the current one.
 * The pending slot is cleared either way.
 */
public final class PendingHideReplayTask implements Runnable {
    public WeakReference target;
    public Method replayMethod;
    public long sessionToken;

    @Override
    public void run() {
        try {
            // The reference is read once, before the lock, so the same object is both checked and
            // invoked.
            Object targetView = target.get();
            boolean shouldReplay;
            synchronized (LyricSessionState.INSTANCE) {
                shouldReplay = LyricSessionState.pending == this
                        && !LyricSessionState.blocked
                        && sessionToken >= 0
                        && sessionToken == LyricSessionState.currentToken
                        && targetView != null
                        && LyricSessionState.currentTarget.get() == targetView;
            }
            if (!shouldReplay || targetView == null) return;
            try {
                replayMethod.invoke(targetView);
                Logger.info("AodLifetimeController", "Replayed " + replayMethod.getName()
                        + " after lyric session");
            } catch (Exception e) {
                // An Error thrown by the replayed method is rethrown unwrapped. Any other failure
                // is only logged. The finally block runs in both cases.
                Throwable cause = e instanceof InvocationTargetException ite ? ite.getCause() : null;
                if (cause instanceof Error err) {
                    throw err;
                }
                Log.w("HyperGlow", "[AodLifetimeController] Pending AOD hide replay failed", e);
                XposedModule module = Logger.module;
                if (module != null) {
                    module.log(5, "HyperGlow", "[AodLifetimeController] Pending AOD hide replay failed", e);
                }
            }
        } finally {
            // Clears the slot only if it still holds this task, so a newer task stored in the
            // meantime survives.
            synchronized (LyricSessionState.INSTANCE) {
                if (LyricSessionState.pending == this) {
                    LyricSessionState.pending = null;
                }
            }
        }
    }
}
