/*
 * Zero-argument callback that returns the current value of the handle in state on every call. The
 * state field must be set before the first invoke.
 */
package unnamed;

/** Reads a state's current value (the slider's animated value and thumb scale providers). */
public final class StateReadLambda implements NoArgCallback {
    public final int kind;
    public ReadOnlyStateHandle state;

    public StateReadLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
