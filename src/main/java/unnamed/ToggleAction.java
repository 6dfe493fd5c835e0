package unnamed;

import kotlin.Unit;

public final class ToggleAction implements AnimationEndListener {
    public boolean active;
    public boolean enabled;
    public MutableValueState state;

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        BooleanState state = this.state;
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
