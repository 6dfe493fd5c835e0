// Stand-in for SystemUI's doze brightness part (com.android.systemui.doze.DozeScreenBrightness),
// found by name by the module's doze-state hook: the state machine tells it each transition.
package com.android.systemui.doze;

import io.github.libxposed.api.HookBridge;

import java.lang.reflect.Method;

public class DozeScreenBrightness {
    private static final Method TRANSITION_TO = HookBridge.method(DozeScreenBrightness.class, "transitionTo",
            DozeMachine.State.class, DozeMachine.State.class);

    public void transitionTo(DozeMachine.State oldState, DozeMachine.State newState) {
        HookBridge.invoke(TRANSITION_TO, this, new Object[] {oldState, newState}, (self, args) -> null);
    }
}
