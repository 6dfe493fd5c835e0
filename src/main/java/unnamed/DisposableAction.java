/*
 * Gives a DisposableEffect a cleanup step that resets a MutableState when the effect leaves
 * composition.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

/**
 * What a DisposableEffect returns, picked by mode. Mode 10 (from StateActionHandler mode 12) clears
 * its state {@link #target} when the effect leaves: false for a flag, otherwise null.
 */
public final class DisposableAction implements DisposableEffectResult {
    public final int mode;
    /**
     * Must hold a MutableState before dispose runs; only mode 10 reads it.
     */
    public Object target;

    public DisposableAction(int mode) {
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispose() {
        // Any mode other than 10 fails at dispose time with IllegalStateException.
        if (mode != 10) {
            throw new IllegalStateException("no disposable action " + mode);
        }
        MutableState<Object> state = (MutableState<Object>) target;
        // The reset value follows the current value's type: a Boolean becomes false, and anything
        // else, including null, becomes null.
        state.setValue(state.getValue() instanceof Boolean ? Boolean.FALSE : null);
    }
}
