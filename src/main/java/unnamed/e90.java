package unnamed;

/** A finite animation spec that DelayedSource delays: a builds its vectorized form. */
public interface e90 {
    a92 a(o62 converter);
}
