/*
 * DEFAULT_TIMEOUT is copied from DurationConstants.defaultValue when the class initializes.
 */
package unnamed;

public abstract class TimingConstants {
    public static final long DEFAULT_TIMEOUT = DurationConstants.defaultValue;
}
