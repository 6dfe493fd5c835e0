/*
 * Plain mutable state; a new tracker starts with atBound false and lastValue 0.
 */
package unnamed;

/** The drag's haptic bookkeeping: whether the value sits at a bound, and the last value between them. */
public class HapticTracker {
    public boolean atBound;
    public float lastValue;
}
