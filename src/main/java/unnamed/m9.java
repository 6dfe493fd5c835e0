package unnamed;

/** An animation spec (animation-core's AnimationSpec): a builds its vectorized form. */
public interface m9 {
    a92 a(o62 converter);
}
