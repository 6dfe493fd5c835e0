/*
 * A mutable pair of a timestamp in milliseconds and the sampled value.
 */
package unnamed;

/** One sample of a {@link VelocityTracker}: its time and value. */
public final class VelocitySample {
    public long timeMillis;
    public float dataPoint;
}
