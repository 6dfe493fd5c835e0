// Stand-in for SystemUI's keyguard view configurator (com.android.systemui.keyguard), found by name
// by the module's lockscreen hooks: it attaches and detaches the lockscreen's root view and holds
// the section controller in its keyguardViewController field.
package com.android.systemui.keyguard;

import android.view.ViewGroup;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class KeyguardViewConfigurator {
    private static final Method ON_VIEW_ATTACHED = HookBridge.method(KeyguardViewConfigurator.class, "onViewAttached", ViewGroup.class);
    private static final Method ON_VIEW_DETACHED = HookBridge.method(KeyguardViewConfigurator.class, "onViewDetached", ViewGroup.class);

    public KeyguardSectionController keyguardViewController;

    public KeyguardViewConfigurator(KeyguardSectionController controller) {
        keyguardViewController = controller;
    }

    public void onViewAttached(ViewGroup root) {
        HookBridge.invoke(ON_VIEW_ATTACHED, this, new Object[] {root}, (self, args) -> null);
    }

    public void onViewDetached(ViewGroup root) {
        HookBridge.invoke(ON_VIEW_DETACHED, this, new Object[] {root}, (self, args) -> null);
    }
}
