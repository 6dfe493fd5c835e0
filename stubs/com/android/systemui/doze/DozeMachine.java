// Stand-in for SystemUI's doze state machine (com.android.systemui.doze.DozeMachine): only its
// states, which the module's doze-state hook reads by name.
package com.android.systemui.doze;

public class DozeMachine {
    public enum State {
        INITIALIZED,
        DOZE,
        DOZE_AOD
    }
}
