package unnamed;

import kotlin.Unit;

/**
 * The diagnostics draft's "accept policy" switch callback (case 2 of the first commit's state
 * handlers): it stores the switch's new value in the accept state {@link #e}.
 */
public final class PolicyAcceptAction implements AnimationParams {
    public final int mode;
    public n31 e;

    public PolicyAcceptAction(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object checked) {
        e.setValue((Boolean) checked);
        return Unit.INSTANCE;
    }
}
