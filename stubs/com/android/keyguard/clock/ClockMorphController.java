// Stand-in for SystemUI's clock morph controller (moves the clock between its AOD and lockscreen
// places), found by name by the module's morph capture hook. Only setMorphing (hookable) and the
// fields that hold the moving clock view (directly, and through its host).
package com.android.keyguard.clock;

import android.view.View;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class ClockMorphController {
    private static final Method SET_MORPHING = HookBridge.method(ClockMorphController.class, "setMorphing", boolean.class);

    /** The clock's host, holding the clock view it morphs. */
    public static class ClockHost {
        public View mClockView;
    }

    public ClockHost mClockHost;
    public View mClockView;
    public boolean morphing;

    public void setMorphing(boolean morphing) {
        HookBridge.invoke(SET_MORPHING, this, new Object[] {morphing}, (self, args) -> {
            ((ClockMorphController) self).morphing = (Boolean) args[0];
            return null;
        });
    }
}
