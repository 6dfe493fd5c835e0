/*
 * Mutable pair of a TouchEvent and the time in milliseconds attached to it.
 */
package unnamed;

public final class TimestampedEntry {
    public long timestampMillis;
    public TouchEvent entry;
}
