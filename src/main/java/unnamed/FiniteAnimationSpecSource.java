/*
 * Spec that turns a value converter into its vectorized handle.
 */
package unnamed;

/** A finite animation spec that DelayedSource delays: a builds its vectorized form. */
public interface FiniteAnimationSpecSource {
    VectorizedSpecHandle a(AnimationValueConverter converter);
}
