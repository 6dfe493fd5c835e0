package unnamed;

/** A vectorized spec d whose start is delayed by e (built by DelayedSource). */
public final class mv1 implements a92 {
    public a92 d;
    public long e;
}
