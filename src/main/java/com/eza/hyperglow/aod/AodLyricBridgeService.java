package com.eza.hyperglow.aod;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.AodLyricBinder;

/**
 * The bound service SystemUI (the module inside it) connects to: it hands out the
 * IAodLyricBridge binder, which accepts only callers from the SystemUI package.
 */
public final class AodLyricBridgeService extends Service {
    static final String SYSTEM_UI_PACKAGE = "com.android.systemui";

    private AodLyricBinder binder;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new AodLyricBinder(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** True when the current binder caller's uid belongs to the SystemUI package. */
    public boolean isSystemUiCaller() {
        String[] packages = getPackageManager().getPackagesForUid(Binder.getCallingUid());
        if (packages != null) {
            for (String name : packages) {
                if (SYSTEM_UI_PACKAGE.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
