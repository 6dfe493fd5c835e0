/*
 * Turns the first two sensor values into one of the orientations 0, 90, 180 or 270 and reports a
 * change only after it has held for OrientationMonitor.debounceMillis. All state lives in static
 * fields of OrientationMonitor: the committed orientation, a pending candidate with its start
 * time, the callback, the sensor manager and the registered listener. If the callback has been
 * cleared by the time a change commits, the stored listener is unregistered and that state is
 * reset instead of reporting.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;

import io.github.libxposed.api.XposedModule;

public final class AodOrientationListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        sensor.getClass();
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        event.getClass();
        float[] vals = event.values;
        // Events with fewer than two values are ignored and leave the pending state untouched.
        if (vals.length < 2) {
            return;
        }

        float x = vals[0];
        float y = vals[1];
        int target = OrientationMonitor.currentOrientation;

        // Gravity vector must be finite and non-negligible to infer orientation.
        if (!(Math.abs(x) <= Float.MAX_VALUE)
                || !(Math.abs(y) <= Float.MAX_VALUE)
                || (float) Math.sqrt(x * x + y * y) < 2.5f) {
            // The !(abs <= MAX_VALUE) tests are also true for NaN and infinity. A reading of x =
            // 1.5, y = 1.5 has a magnitude of about 2.12, below 2.5, so it too keeps the current
            // orientation.
            target = OrientationMonitor.currentOrientation;
        } else {
            float ax = Math.abs(x);
            float ay = Math.abs(y);
            // Example: x = 6, y = 5.5 gives 6 < 6.6 and 5.5 < 7.2, so both ratios are within 1.2
            // and the reading counts as ambiguous.
            if (ax < ay * 1.2f && ay < ax * 1.2f) {
                // Near-equal gravity components -> tilt is ambiguous; keep the current orientation.
                target = OrientationMonitor.currentOrientation;
            } else if (ax > ay) {
                target = x > 0f ? 90 : 270;
            } else {
                target = y > 0f ? 0 : 180;
            }
        }

        // A reading that matches the committed orientation cancels any pending candidate.
        if (target == OrientationMonitor.currentOrientation) {
            OrientationMonitor.pendingOrientation = -1;
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // A new candidate restarts the timer, so flipping between two candidates never commits
        // either.
        if (OrientationMonitor.pendingOrientation != target) {
            OrientationMonitor.pendingOrientation = target;
            OrientationMonitor.pendingSinceMillis = now;
            return;
        }

        // With debounceMillis 1000 and a candidate first seen at 5000 ms, an event at 5800 does
        // nothing and one at 6000 or later commits it.
        if (now - OrientationMonitor.pendingSinceMillis >= OrientationMonitor.debounceMillis) {
            OrientationMonitor.pendingOrientation = -1;
            OrientationMonitor.currentOrientation = target;
            OrientationCallback cb = OrientationMonitor.callback;
            if (cb != null) {
                cb.onOrientation(target);
            } else {
                Log.w("HyperGlow", "[AodOrientation] Orientation callback lost; stopping monitor", null);
                XposedModule mod = Logger.module;
                if (mod != null) {
                    mod.log(5, "HyperGlow", "[AodOrientation] Orientation callback lost; stopping monitor", null);
                }
                SensorManager sm = OrientationMonitor.sensorManager;
                AodOrientationListener l = OrientationMonitor.listener;
                OrientationMonitor.sensorManager = null;
                OrientationMonitor.listener = null;
                OrientationMonitor.callback = null;
                OrientationMonitor.pendingOrientation = -1;
                OrientationMonitor.debounceMillis = 1000L;
                if (l != null) {
                    if (sm != null) {
                        try {
                            sm.unregisterListener(l);
                        } catch (Throwable t) {
                            MathUtils.logWarning(t);
                        }
                    }
                    Logger.info("AodOrientation", "Orientation monitor stopped");
                }
            }
        }
    }
}
