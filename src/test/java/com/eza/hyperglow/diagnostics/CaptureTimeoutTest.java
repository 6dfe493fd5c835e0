/*
 * Checks DiagnosticCaptureTimeoutReceiver against the 30-minute limit of a capture. startCapture
 * writes the preferences of a running capture, with diagnostic logging on and previous_logging
 * false. Each test moves the shadow clock forward, then fireAlarm delivers the receiver's
 * broadcast and polls until "active" clears or the wait ends. After 31 minutes the capture must
 * end and logging must return to false; after 29 minutes it must still be active.
 */
package com.eza.hyperglow.diagnostics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import androidx.test.core.app.ApplicationProvider;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The alarm's receiver ends a capture whose 30 minutes are over (root through the su stand-in). */
@RunWith(RobolectricTestRunner.class)
public class CaptureTimeoutTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private SharedPreferences startCapture() {
        // Logging is switched on here so the first test can see it return to the previous_logging
        // value, false.
        context.getSharedPreferences("diagnostics", 0).edit().putBoolean("diagnostic_logging", true).commit();
        SharedPreferences capture = context.getSharedPreferences("diagnostic_capture", 0);
        capture.edit().putBoolean("active", true).putString("report_id", "R1-0123456789ABCDEFGHJKMNPQRS")
                .putString("category", "aod").putString("description", "Lyrics vanish on the AOD")
                .putLong("started_wall", System.currentTimeMillis()).putLong("started_elapsed", SystemClock.elapsedRealtime())
                .putBoolean("previous_logging", false).commit();
        return capture;
    }

    /** Delivers the alarm's broadcast and waits (at most 10 s) until the capture is no longer active. */
    private void fireAlarm(SharedPreferences capture, long waitMs) throws InterruptedException {
        context.sendBroadcast(new Intent(context, DiagnosticCaptureTimeoutReceiver.class));
        // Idling runs the broadcast delivery. The polling loop then covers work that completes
        // after the main looper is idle.
        ShadowLooper.idleMainLooper();
        long deadline = System.currentTimeMillis() + waitMs;
        while (capture.getBoolean("active", false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50L);
        }
    }

    @Test
    public void expiredCaptureIsEndedAndLoggingRestored() throws Exception {
        SharedPreferences capture = startCapture();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        fireAlarm(capture, 10000L);
        assertFalse(capture.getBoolean("active", false));
        assertFalse(context.getSharedPreferences("diagnostics", 0).getBoolean("diagnostic_logging", true));
    }

    @Test
    public void captureWithinItsThirtyMinutesKeepsRunning() throws Exception {
        SharedPreferences capture = startCapture();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
        // A 2 s wait is enough here: the capture is expected to stay active, so the loop always
        // runs to its deadline before the assertion.
        fireAlarm(capture, 2000L);
        assertTrue(capture.getBoolean("active", false));
    }
}
