package unnamed;

/**
 * Own minimal copy of the persistent hash map's TrieNodeBaseIterator: one trie level's entries,
 * how many of them are key/value slots (limit) and the slot at hand.
 */
public abstract class TrieCursor {
    /**
     * Starts on the empty node's zero-length array, so entries is never null even before set is
     * first called.
     */
    public Object[] entries = TrieNode.EMPTY.children;
    public int limit;
    public int index;

    /**
     * Points the cursor at a trie level, its count of key/value slots and the current slot; next
     * then reads from this position.
     */
    public final void set(Object[] entries, int limit, int index) {
        this.entries = entries;
        this.limit = limit;
        this.index = index;
    }

    /** The element at index (key, value or entry, by the kind of walk), stepping past its pair. */
    public abstract Object next();
}
