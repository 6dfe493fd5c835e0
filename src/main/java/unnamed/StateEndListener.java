/*
 * state must be assigned after construction and before invoke, or invoke throws
 * NullPointerException. kind is fixed at construction, so one listener always resets the same
 * surface.
 */
package unnamed;

import kotlin.Unit;

/**
 * A surface card's reset action: puts the surface's profile and its render settings back to their
 * defaults through {@link SettingsAutoSaver#applyDefaultsFor} (kind 0 the AOD, any other kind the
 * lock screen); the surface stays on or off as it is.
 */
public final class StateEndListener implements AnimationEndListener {
    public final int kind;
    public SettingsAutoSaver state;

    public StateEndListener(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.applyDefaultsFor(kind == 0 ? "aod" : "lockscreen");
        return Unit.INSTANCE;
    }
}
