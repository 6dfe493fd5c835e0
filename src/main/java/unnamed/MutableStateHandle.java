/*
 * Wraps a Compose MutableState and forwards every member straight to it. It keeps no value of its
 * own, so reads and writes through either object always see the same state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Compose mutable state under the name its callers use: reads and writes go to the real state
 * underneath, so composition tracks them as usual.
 */
public class MutableStateHandle implements MutableState<Object> {
    public final MutableState<Object> state;

    public MutableStateHandle(MutableState<Object> state) {
        this.state = state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public Object component1() {
        return state.component1();
    }

    /**
     * Returns the wrapped state's setter, so a destructured setter writes to that state.
     */
    @Override
    public Function1<Object, Unit> component2() {
        return state.component2();
    }
}
