/*
 * Holds one public int, count, which starts at zero and is read or changed directly.
 */
package unnamed;

/**
 * Own minimal copy of the scope map inside Compose's SnapshotStateObserver, as CounterHandle sees
 * it: the number of derived-state computations running in it.
 */
public class ObserverScopeMap {
    public int count;
}
