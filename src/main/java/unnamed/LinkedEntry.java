/*
 * Following nextKey from key to key visits the set in insertion order.
 */
package unnamed;

/** Value slot of a key in an insertion-ordered persistent set: the key that follows it. */
public final class LinkedEntry {
    public Object nextKey;
}
