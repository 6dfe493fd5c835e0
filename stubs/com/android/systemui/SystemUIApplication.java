// Stand-in for SystemUI's application class (com.android.systemui.SystemUIApplication), found by
// name by the module's start-up hook on its onCreate.
package com.android.systemui;

import android.app.Application;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class SystemUIApplication extends Application {
    private static final Method ON_CREATE = HookBridge.method(SystemUIApplication.class, "onCreate");

    @Override
    public void onCreate() {
        HookBridge.invoke(ON_CREATE, this, new Object[0], (self, args) -> {
            super.onCreate();
            return null;
        });
    }
}
