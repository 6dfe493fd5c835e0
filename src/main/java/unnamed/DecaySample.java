/*
 * A mutable holder for the values of one fling, which DecayModel.sample fills in.
 */
package unnamed;

/** One fling that {@link DecayModel#sample} works out: start velocity, distance and duration in ms. */
public final class DecaySample {
    public float level;
    public float amplitude;
    public long duration;
}
