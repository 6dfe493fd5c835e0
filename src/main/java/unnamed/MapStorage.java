/*
 * Subclasses walk one MapBacking's trie through the buckets array, one Bucket per level reached.
 * They implement insertNode to rebuild that path from a node down to a key.
 */
package unnamed;

import java.util.Iterator;

/**
 * Base iterator over a persistent map builder: the path of buckets from the root to the current
 * entry (buckets, currentIndex), whether it still has entries (useNodes), and the builder's
 * modCount it expects.
 */
public abstract class MapStorage implements Iterator {
    public MapBacking backing;
    public boolean useNodes;
    public Bucket[] buckets;
    public int currentIndex;
    public int expectedModCount;

    /** Rebuilds the path to {@code key} (hash {@code hash}) from {@code node}, starting at depth {@code shift}. */
    public abstract void insertNode(int hash, Object node, Object key, int shift);
}
