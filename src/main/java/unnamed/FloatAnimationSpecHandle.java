/*
 * Immutable wrapper that carries a Compose float AnimationSpec to FloatStateAnimations.b, which
 * unwraps it.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** An animation spec for a float (spring or tween), as the decompiled slider passes it to {@link FloatStateAnimations#b}. */
public final class FloatAnimationSpecHandle {
    /** The real Compose spec. */
    public final AnimationSpec<Float> spec;

    public FloatAnimationSpecHandle(AnimationSpec<Float> spec) {
        this.spec = spec;
    }
}
