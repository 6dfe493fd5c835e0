/*
 * Receives the timeout alarm and leaves the whole decision to checkCaptureTimeout, which gets only
 * the context; the intent's contents are never read.
 */
package com.eza.hyperglow.diagnostics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SurfaceCustomizer;

/**
 * Fired by the exact alarm set 30 minutes after a diagnostic capture starts; it ends the capture
 * if it is still running and due (SurfaceCustomizer.Companion.checkCaptureTimeout).
 */
public final class DiagnosticCaptureTimeoutReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SurfaceCustomizer.Companion.checkCaptureTimeout(context);
    }
}
