package unnamed;

import androidx.compose.animation.core.AnimationSpec;

/** An animation spec for a float (spring or tween), as the decompiled slider passes it to {@link g9#b}. */
public final class ev1 {
    /** The real Compose spec. */
    public final AnimationSpec<Float> spec;

    public ev1(AnimationSpec<Float> spec) {
        this.spec = spec;
    }
}
