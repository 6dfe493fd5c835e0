/*
 * Three no-argument callbacks whose meaning each implementer decides.
 */
package unnamed;

/** An observer with three callbacks c, d and e (RegistrySweeper passes c on to its entries). */
public interface ThreePhaseObserver {
    void c();

    void d();

    void e();
}
