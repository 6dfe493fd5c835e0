/*
 * A static-only monitor: start installs a fresh accelerometer listener and fills the shared
 * fields, and stop clears them and unregisters that listener. start always begins with stop, so at
 * most one listener is ever registered.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * The device-orientation monitor of the AOD overlay (log area AodOrientation): the sensor listener
 * (AodOrientationListener) while it runs, the settled orientation, a candidate waiting out the
 * debounce, and the callback told each settled change. Used on the main thread.
 */
public final class OrientationMonitor {
    public static SensorManager sensorManager;
    public static AodOrientationListener listener;
    public static OrientationCallback callback;
    public static int currentOrientation;
    /**
     * -1 lies outside 0, 90, 180 and 270, so it marks that no candidate is waiting.
     */
    public static int pendingOrientation = -1;
    public static long pendingSinceMillis;
    public static long debounceMillis = 1000L;

    private OrientationMonitor() {
    }

    /**
     * Starts following the accelerometer from the given orientation; a change is reported once it
     * has held for debounceMillis. False when the device has no accelerometer.
     */
    public static boolean start(SensorManager manager, int orientation, long debounce, OrientationCallback onChange) {
        // Any earlier listener is unregistered and its callback dropped first, so a restart never
        // leaves two listeners registered.
        stop();
        Sensor sensor = manager != null ? manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        // A null manager or a missing accelerometer returns here, after stop has already cleared
        // everything.
        if (sensor == null) {
            return false;
        }
        AodOrientationListener sensorListener = new AodOrientationListener();
        sensorManager = manager;
        listener = sensorListener;
        callback = onChange;
        currentOrientation = orientation;
        pendingOrientation = -1;
        // A negative debounce is clamped, so -5 becomes 0.
        debounceMillis = Math.max(0L, debounce);
        // Every field is set before registering, so they already hold this run's values when the
        // first sensor event can arrive.
        manager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        Logger.info("AodOrientation", "Orientation monitor started debounce=" + debounceMillis + "ms");
        return true;
    }

    /** Stops the monitor; its state goes back to the defaults. */
    public static void stop() {
        SensorManager manager = sensorManager;
        AodOrientationListener sensorListener = listener;
        // Fields are cleared from the locals copied above, while currentOrientation and
        // pendingSinceMillis keep their last values.
        sensorManager = null;
        listener = null;
        callback = null;
        pendingOrientation = -1;
        debounceMillis = 1000L;
        // Unregisters and logs only when something was registered, so a second stop does nothing
        // visible.
        if (manager != null && sensorListener != null) {
            manager.unregisterListener(sensorListener);
            Logger.info("AodOrientation", "Orientation monitor stopped");
        }
    }
}
