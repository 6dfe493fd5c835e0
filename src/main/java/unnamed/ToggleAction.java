/*
 * Invoking does nothing unless active is set and state holds a non-null AnimationParams; in that
 * case the value is invoked with the negation of enabled, e.g. enabled true passes false. Unit is
 * returned either way.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ToggleAction implements AnimationEndListener {
    public boolean active;
    public boolean enabled;
    public MutableState state;

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        State state = this.state;
        boolean active = this.active;
        AnimationParams value = (AnimationParams) state.getValue();
        if (!active) {
            value = null;
        }
        if (value != null) {
            value.invoke(!enabled);
        }
        return Unit.INSTANCE;
    }
}
