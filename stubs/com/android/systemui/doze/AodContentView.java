// Stand-in for SystemUI's stock AOD content view, found by name by the module's hook that keeps it
// hidden while the AOD shows lyrics. Only setVisibility (hookable).
package com.android.systemui.doze;

import android.content.Context;
import android.widget.FrameLayout;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class AodContentView extends FrameLayout {
    private static final Method SET_VISIBILITY = HookBridge.method(AodContentView.class, "setVisibility", int.class);

    public AodContentView(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        HookBridge.invoke(SET_VISIBILITY, this, new Object[] {visibility}, (self, args) -> {
            super.setVisibility((Integer) args[0]);
            return null;
        });
    }
}
