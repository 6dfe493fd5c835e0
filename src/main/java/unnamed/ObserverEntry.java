/*
 * A plain holder for one ThreePhaseObserver, kept in the public field a.
 */
package unnamed;

/** An entry of RegistrySweeper's list, holding its observer a. */
public class ObserverEntry {
    public ThreePhaseObserver a;
}
