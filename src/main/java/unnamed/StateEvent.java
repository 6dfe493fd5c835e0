/*
 * Adds only a producer-clock timestamp getter to StateSnapshot2.
 */
package unnamed;

/** An AOD state message from the bridge, stamped with the producer's clock (ms). */
public interface StateEvent extends StateSnapshot2 {
    long getTimestamp();
}
