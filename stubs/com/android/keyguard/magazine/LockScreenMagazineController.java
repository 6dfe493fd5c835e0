// Stand-in for the lockscreen wallpaper carousel controller of Xiaomi SystemUI
// (com.android.keyguard.magazine.LockScreenMagazineController), found by name by the module's hooks.
// Only the member the hooks look up; its body runs through the stand-in hook bridge.
package com.android.keyguard.magazine;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class LockScreenMagazineController {
    private static final Method HANDLE_SINGLE_CLICK_EVENT = HookBridge.method(LockScreenMagazineController.class, "handleSingleClickEvent");

    /** How often the carousel preview was opened. */
    public int previewsOpened;

    /** Opens the wallpaper carousel preview; true when it opened. */
    public boolean handleSingleClickEvent() {
        Object opened = HookBridge.invoke(HANDLE_SINGLE_CLICK_EVENT, this, new Object[0], (self, args) -> {
            ((LockScreenMagazineController) self).previewsOpened++;
            return Boolean.TRUE;
        });
        return Boolean.TRUE.equals(opened);
    }
}
