/*
 * A mutable holder for one clock reading, filled in by DeviceStateReader.
 */
package unnamed;

/** The device state of one environment refresh: the elapsed-realtime clock when it was read. */
public final class DeviceState {
    public long elapsedMs;
}
