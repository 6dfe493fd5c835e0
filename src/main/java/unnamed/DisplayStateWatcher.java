/*
 * Records the last reported display state and the elapsed-realtime moment it began, in static
 * volatile fields that any thread can read.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The state of the display the AOD overlay is on (android.view.Display STATE_*), as
 * AodDisplayListener last saw it, and since when (elapsed realtime, ms).
 */
public final class DisplayStateWatcher {
    public static volatile int state;
    public static volatile long sinceMs;

    private DisplayStateWatcher() {
    }

    public static void onDisplayState(int displayState) {
        // A repeated report of the same state leaves sinceMs alone, so sinceMs keeps marking when
        // that state first arrived.
        if (state != displayState) {
            state = displayState;
            sinceMs = SystemClock.elapsedRealtime();
        }
    }
}
