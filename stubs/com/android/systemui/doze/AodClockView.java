// Stand-in for SystemUI's AOD clock view, found by name by the module's clock placement hook. Only
// the members the hook uses: updateTranslation (hookable; SystemUI moves the clock for burn-in with
// it) and the in-display fingerprint icon fields.
package com.android.systemui.doze;

import android.content.Context;
import android.widget.FrameLayout;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class AodClockView extends FrameLayout {
    private static final Method UPDATE_TRANSLATION = HookBridge.method(AodClockView.class, "updateTranslation",
            boolean.class, int.class, float.class);

    public boolean mIsGxzwIconShow = true;
    public int mGxzwIconY = 2000;
    /** Whether the last update asked for the portrait (unlocked-style) clock. */
    public boolean portraitShown;

    public AodClockView(Context context) {
        super(context);
    }

    /** Moves the clock by the given translation. */
    public void updateTranslation(boolean showPortrait, int translationX, float translationY) {
        HookBridge.invoke(UPDATE_TRANSLATION, this, new Object[] {showPortrait, translationX, translationY}, (self, args) -> {
            AodClockView clock = (AodClockView) self;
            clock.portraitShown = (Boolean) args[0];
            clock.setTranslationX((Integer) args[1]);
            clock.setTranslationY((Float) args[2]);
            return null;
        });
    }
}
