/*
 * Adapts a MutableState of any element type to the handle the section list takes; the unchecked
 * cast only changes the static type, so no element type is checked here.
 */
package com.eza.hyperglow.diagnostics;

import androidx.compose.runtime.MutableState;

import unnamed.MutableStateHandle;

/**
 * One state of the diagnostics screen as its section list (SettingsScreenContent) holds it: the
 * screen's Compose state, read and written as is, so reads made in composition are tracked.
 */
public final class StateHolder extends MutableStateHandle {
    @SuppressWarnings("unchecked")
    public StateHolder(MutableState<?> state) {
        super((MutableState<Object>) state);
    }
}
