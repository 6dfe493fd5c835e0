/*
 * A plain mutable holder; all three fields start false or null.
 */
package unnamed;

/** The save flags that StateFlagCoroutine sets, and the save gate it releases after. */
public class StateFlagOwner {
    public boolean completed;
    public boolean inFlight;
    public SaveGate saveGate;
}
