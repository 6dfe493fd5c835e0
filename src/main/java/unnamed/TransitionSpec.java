/*
 * Immutable wrapper around one AnimationVector; the caller decides whether it holds a value or a
 * velocity.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

/** An animation vector (velocity or value) of a running animation. */
public final class TransitionSpec {
    public final AnimationVector vector;

    public TransitionSpec(AnimationVector vector) {
        this.vector = vector;
    }
}
