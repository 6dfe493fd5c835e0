/*
 * Builds a fresh DeviceState on every call, stamped with SystemClock.elapsedRealtime: milliseconds
 * since boot, counting deep sleep.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

/** Reads the device state an environment refresh (StateBroadcaster.refreshEnvironment) sends. */
public final class DeviceStateReader {
    public static final DeviceStateReader INSTANCE = new DeviceStateReader();

    private DeviceStateReader() {
    }

    public DeviceState read(Context context) {
        DeviceState state = new DeviceState();
        state.elapsedMs = SystemClock.elapsedRealtime();
        return state;
    }
}
