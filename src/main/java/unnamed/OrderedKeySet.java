/*
 * A view holder whose only state is the backing map reference, assigned directly.
 */
package unnamed;

/** The key set view of an OrderedBacking map. */
public final class OrderedKeySet {
    public OrderedBacking backing;
}
