/*
 * Bridges the slider's handle types to Compose's animateFloatAsState: b unwraps the spec and the
 * composer, runs the animation and wraps the resulting State in a StateView that the slider reads
 * through ReadOnlyStateHandle.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.runtime.State;

/** animateFloatAsState, as the decompiled slider calls it. */
public final class FloatStateAnimations {
    private FloatStateAnimations() {
    }

    /** Animates to target with spec; the result reads the animated value. */
    public static ReadOnlyStateHandle b(float target, FloatAnimationSpecHandle spec, ComposerHandle composer, int changed, int defaults) {
        // Uses a 0.01 visibility threshold, the label FloatAnimation and no finished listener, and
        // passes 0 for Compose's change and default flags.
        return new StateView(AnimateAsStateKt.animateFloatAsState(target, spec.spec, 0.01f, "FloatAnimation", null,
                composer.composer, 0, 0));
    }

    /** A {@link ReadOnlyStateHandle} over a real Compose state; equal when the state is the same. */
    public static final class StateView implements ReadOnlyStateHandle {
        private final State<?> state;

        public StateView(State<?> state) {
            this.state = state;
        }

        @Override
        public Object getValue() {
            // Reads the state on every call, so a read during composition subscribes to the
            // running animation.
            return state.getValue();
        }

        @Override
        public boolean equals(Object other) {
            // Equality is by identity of the wrapped State, matching identityHashCode below.
            return other instanceof StateView && ((StateView) other).state == state;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(state);
        }
    }
}
