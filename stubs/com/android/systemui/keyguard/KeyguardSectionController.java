// Stand-in for SystemUI's keyguard section controller (binds the lockscreen's views), found by name
// by the module's lockscreen hooks. Only the members the hooks use: bindViews/unbindViews,
// updateLayout and onDestroy (hookable) and the fields the lyric card is placed with.
package com.android.systemui.keyguard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class KeyguardSectionController {
    private static final Method BIND_VIEWS = HookBridge.method(KeyguardSectionController.class, "bindViews", ViewGroup.class);
    private static final Method UNBIND_VIEWS = HookBridge.method(KeyguardSectionController.class, "unbindViews", ViewGroup.class);
    private static final Method UPDATE_LAYOUT = HookBridge.method(KeyguardSectionController.class, "updateLayout");
    private static final Method ON_DESTROY = HookBridge.method(KeyguardSectionController.class, "onDestroy");

    /** The clock's owner, with the clock view. */
    public static class KeyguardClockInjector {
        public View keyguardClockView;
    }

    public ViewGroup keyguardRootView;
    /** The container under the clock where SystemUI shows its own hint texts. */
    public FrameLayout keyguardTranslationInfo;
    public final KeyguardClockInjector keyguardClockInjector = new KeyguardClockInjector();
    public ViewGroup notificationStackScrollLayout;

    /** Builds the lockscreen's views (root, hint container, clock, notifications) for a context. */
    public KeyguardSectionController(Context context) {
        keyguardRootView = new FrameLayout(context);
        keyguardTranslationInfo = new FrameLayout(context);
        keyguardClockInjector.keyguardClockView = new View(context);
        notificationStackScrollLayout = new FrameLayout(context);
        keyguardRootView.addView(keyguardClockInjector.keyguardClockView, new FrameLayout.LayoutParams(-1, 300));
        keyguardRootView.addView(keyguardTranslationInfo, new FrameLayout.LayoutParams(-1, 400));
        keyguardRootView.addView(notificationStackScrollLayout, new FrameLayout.LayoutParams(-1, -1));
    }

    /** Binds the section's views into the lockscreen root. */
    public void bindViews(ViewGroup root) {
        HookBridge.invoke(BIND_VIEWS, this, new Object[] {root}, (self, args) -> null);
    }

    /** Unbinds the section's views from the lockscreen root. */
    public void unbindViews(ViewGroup root) {
        HookBridge.invoke(UNBIND_VIEWS, this, new Object[] {root}, (self, args) -> null);
    }

    /** Lays the section's views out again (after a size or clock change). */
    public void updateLayout() {
        HookBridge.invoke(UPDATE_LAYOUT, this, new Object[0], (self, args) -> null);
    }

    /** The controller goes away with its views. */
    public void onDestroy() {
        HookBridge.invoke(ON_DESTROY, this, new Object[0], (self, args) -> null);
    }
}
