/*
 * A single-method interface that is given the old and new value before a state write is applied.
 */
package unnamed;

/**
 * Decides whether a state write counts as a change: {@code policyEquals} true means the new value
 * equals the old one and the write is dropped (SurfaceCustomizer kind 23 is the never-equal policy).
 */
public interface MutationPolicy<T> {
    boolean policyEquals(T a, T b);
}
