package com.eza.hyperglow.diagnostics;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * One state of the diagnostics screen as its section list (SettingsScreenContent) holds it: the
 * screen's Compose state, read and written as is, so reads made in composition are tracked.
 */
public final class StateHolder implements MutableState<Object> {
    public final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public StateHolder(MutableState<?> state) {
        this.state = (MutableState<Object>) state;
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

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        return state.component2();
    }
}
