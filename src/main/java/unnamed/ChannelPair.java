/*
 * Tracks a single delayed Runnable so that it can be withdrawn from its Handler.
 */
package unnamed;

import android.os.Handler;

/** Holds LyricsBinder's one pending delayed task on its handler; cancel() removes it. */
public final class ChannelPair {
    public Object handler;
    public Runnable pendingTask;

    public ChannelPair(Handler handler) {
        this.handler = handler;
    }

    public void cancel() {
        // The field is cleared before removal, so a second cancel finds null and does nothing.
        Runnable task = pendingTask;
        pendingTask = null;
        if (task != null && handler != null) {
            ((Handler) handler).removeCallbacks(task);
        }
    }
}
