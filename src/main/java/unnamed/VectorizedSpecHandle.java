package unnamed;

/** A vectorized animation spec (animation-core's VectorizedAnimationSpec); no caller reads a member. */
public interface VectorizedSpecHandle {
}
