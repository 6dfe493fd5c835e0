/*
 * Wraps a Compose State behind the getValue and setValue interfaces the callers use, so reads and
 * writes go through the state's own snapshot tracking. component1 and component2 supply the value
 * and a setter for destructuring.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Compose state handed to the decompiled bodies: reads and writes go to the real state, so reads
 * made during composition are tracked as usual. setValue needs a MutableState underneath.
 */
public final class ComposeStateHandle implements MutableValue, BooleanState {
    public final State<Object> state;

    @SuppressWarnings("unchecked")
    public ComposeStateHandle(State<?> state) {
        this.state = (State<Object>) state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        ((MutableState<Object>) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, Unit> component2() {
        // Each call returns a new setter lambda, which writes through setValue and so needs the
        // same MutableState underneath.
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
