// Stand-in for SystemUI's doze service (com.android.systemui.doze.DozeService), found by name by the
// module's hooks. Only the member the hooks look up; its body runs through the stand-in hook bridge.
package com.android.systemui.doze;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class DozeService {
    private static final Method SET_DOZE_SCREEN_BRIGHTNESS = HookBridge.method(DozeService.class, "setDozeScreenBrightness", int.class);

    /** The brightness the display was last set to while dozing. */
    public int screenBrightness = -1;

    public void setDozeScreenBrightness(int brightness) {
        HookBridge.invoke(SET_DOZE_SCREEN_BRIGHTNESS, this, new Object[] {brightness}, (self, args) -> {
            ((DozeService) self).screenBrightness = (Integer) args[0];
            return null;
        });
    }
}
