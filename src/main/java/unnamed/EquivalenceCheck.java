/*
 * Declares a single comparison method, so it can be implemented with a lambda.
 */
package unnamed;

/** Tells whether two values are interchangeable. */
public interface EquivalenceCheck<T> {
    boolean isEquivalent(T a, T b);
}
