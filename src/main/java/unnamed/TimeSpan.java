/*
 * Mutable holder of start and end milliseconds and an enabled flag.
 */
package unnamed;

public final class TimeSpan {
    public long startMillis;
    public boolean enabled;
    public long endMillis;
}
