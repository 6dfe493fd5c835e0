// Stand-in for SystemUI's user tracker (com.android.systemui.settings.UserTrackerImpl), found by
// name by the module's user-switch hook: SystemUI calls it when the foreground user changes.
package com.android.systemui.settings;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class UserTrackerImpl {
    private static final Method HANDLE_USER_SWITCHING = HookBridge.method(UserTrackerImpl.class, "handleUserSwitching", int.class);

    public void handleUserSwitching(int newUserId) {
        HookBridge.invoke(HANDLE_USER_SWITCHING, this, new Object[] {newUserId}, (self, args) -> null);
    }
}
