/*
 * Holds a single zero long constant that serves as a default duration.
 */
package unnamed;

/** Default duration read by {@link TimingConstants}: the raw value of a zero kotlin.time.Duration. */
public final class DurationConstants {
    private DurationConstants() {
    }

    public static final long defaultValue = 0L;
}
