// Stand-in for SystemUI's doze host (com.android.systemui.statusbar.phone.DozeServiceHost), found by
// name by the module's hooks. Only the members the hooks look up; bodies run through the stand-in
// hook bridge.
package com.android.systemui.statusbar.phone;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class DozeServiceHost {
    private static final Method STOP_DOZING = HookBridge.method(DozeServiceHost.class, "stopDozing");
    private static final Method SET_AOD_VISIBILITY = HookBridge.method(DozeServiceHost.class, "setAodVisibility", boolean.class);
    private static final Method START_DOZING = HookBridge.method(DozeServiceHost.class, "startDozing");
    private static final Method DOZE_TIME_TICK = HookBridge.method(DozeServiceHost.class, "dozeTimeTick");
    private static final Method SET_DOZE_SCREEN_BRIGHTNESS = HookBridge.method(DozeServiceHost.class, "setDozeScreenBrightness", int.class);

    public boolean dozing = true;
    public boolean aodVisible = true;

    /** Starts the doze (SystemUI's AOD policy begins). */
    public void startDozing() {
        HookBridge.invoke(START_DOZING, this, new Object[0], (self, args) -> {
            ((DozeServiceHost) self).dozing = true;
            return null;
        });
    }

    /** The AOD's minute tick: its views update. */
    public void dozeTimeTick() {
        HookBridge.invoke(DOZE_TIME_TICK, this, new Object[0], (self, args) -> null);
    }

    public void setDozeScreenBrightness(int brightness) {
        HookBridge.invoke(SET_DOZE_SCREEN_BRIGHTNESS, this, new Object[] {brightness}, (self, args) -> null);
    }

    /** Ends the doze (and with it the AOD). */
    public void stopDozing() {
        HookBridge.invoke(STOP_DOZING, this, new Object[0], (self, args) -> {
            ((DozeServiceHost) self).dozing = false;
            return null;
        });
    }

    public void setAodVisibility(boolean visible) {
        HookBridge.invoke(SET_AOD_VISIBILITY, this, new Object[] {visible}, (self, args) -> {
            ((DozeServiceHost) self).aodVisible = (Boolean) args[0];
            return null;
        });
    }
}
