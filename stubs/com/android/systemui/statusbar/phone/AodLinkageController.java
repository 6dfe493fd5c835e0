// Stand-in for SystemUI's AOD/lockscreen linkage (the animated switch between the always-on display
// and the lockscreen), found by name by the module's hand-off hooks. Only its two entry points
// (hookable): the older one takes whether the AOD is the target, the newer one the reason and
// whether the lockscreen is the target.
package com.android.systemui.statusbar.phone;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class AodLinkageController {
    private static final Method START_LINKAGE = HookBridge.method(AodLinkageController.class, "startLinkage", boolean.class);
    private static final Method ON_LINKAGE_START = HookBridge.method(AodLinkageController.class, "onLinkageStart", int.class, boolean.class);

    /** How many transitions SystemUI ran. */
    public int transitions;

    public void startLinkage(boolean toAod) {
        HookBridge.invoke(START_LINKAGE, this, new Object[] {toAod}, (self, args) -> {
            ((AodLinkageController) self).transitions++;
            return null;
        });
    }

    public void onLinkageStart(int reason, boolean toLockscreen) {
        HookBridge.invoke(ON_LINKAGE_START, this, new Object[] {reason, toLockscreen}, (self, args) -> {
            ((AodLinkageController) self).transitions++;
            return null;
        });
    }
}
