/*
 * A view holder whose only state is the backing map reference, assigned directly.
 */
package unnamed;

/** The values view of an OrderedBacking map. */
public final class OrderedValueCollection {
    public OrderedBacking backing;
}
