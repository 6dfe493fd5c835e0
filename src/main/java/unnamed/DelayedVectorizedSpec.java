/*
 * A plain mutable holder; nothing here reads d or e or applies the delay.
 */
package unnamed;

/** A vectorized spec d whose start is delayed by e (built by DelayedSource). */
public final class DelayedVectorizedSpec implements VectorizedSpecHandle {
    public VectorizedSpecHandle d;
    public long e;
}
