/*
 * Mutable pair of an entries array and a cursor index into it.
 */
package unnamed;

/** One level of a trie-map iterator's path: the node's entries and the position within them. */
public final class Bucket {
    public Object[] entries;
    public int index;
}
