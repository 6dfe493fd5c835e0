/*
 * A one-method interface that turns a spec and a converter into a vectorized spec handle.
 */
package unnamed;

/** An animation spec (animation-core's AnimationSpec): a builds its vectorized form. */
public interface AnimationSpecBase {
    VectorizedSpecHandle a(AnimationValueConverter converter);
}
