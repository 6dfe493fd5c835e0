/*
 * Read-only Map backed by a persistent TrieNode: lookups hash the key, with null hashing to 0, and
 * descend from level 0. add is the only way to build a larger map. It returns either this same map
 * when the trie reports no change or a new map holding the updated trie and adjusted size, so
 * existing instances never change. Every mutating Map method throws UnsupportedOperationException.
 * The entry, key and value views are new objects that each call wraps around this map.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ImmutableHashMap implements Map, ReadOnlyMarker {
    /**
     * Shared starting point for building maps with add, holding the empty trie and size 0.
     */
    public static final ImmutableHashMap EMPTY = new ImmutableHashMap(TrieNode.EMPTY, 0);
    /**
     * Stored beside the trie so that size() and isEmpty() need no traversal; add keeps it in step
     * using the trie's sizeDelta.
     */
    public final int size;
    public final TrieNode trie;

    /**
     * A null result from put means the trie is unchanged, so this instance is returned as is.
     * Otherwise, for example, size 3 with sizeDelta 1 gives a new map of size 4.
     */
    public final ImmutableHashMap add(Object key, MapValue value) {
        // The null-to-0 hash rule is the same in add, containsKey and get, so a null key is stored
        // and found in the same place.
        int hash = key != null ? key.hashCode() : 0;
        NodeUpdate result = trie.put(hash, 0, key, value);
        if (result == null) return this;
        return new ImmutableHashMap((TrieNode) result.node, this.size + result.sizeDelta);
    }

    public final void clear() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    public boolean containsKey(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return trie.containsKey(hash, 0, key);
    }

    /**
     * Scans the entries in a linear pass until the first value match; an empty map returns false
     * at once.
     */
    public boolean containsValue(Object value) {
        Set entries = this.entrySet();
        boolean found = false;
        if (!entries.isEmpty()) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                if (StringUtils.areEqual(((Map.Entry) iterator.next()).getValue(), value)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final Set entrySet() {
        // The 0 given here and the 1 given in keySet are the only difference between the two set
        // views, and the fence orders the map write before the view is returned.
        MapSetView dst = new MapSetView(0);
        dst.map = this;
        VarHandle.storeStoreFence();
        return dst;
    }

    /**
     * The sizes are checked first, so finding each of the other map's entries in this map is
     * enough for equality. A null entry counts as a mismatch.
     */
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Map)) return false;
        Map map = (Map) other;
        int mapSize = map.size();
        if (size != mapSize) return false;
        Iterable iterable = (Iterable) map.entrySet();
        boolean matched = true;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator iterator = iterable.iterator();
            do {
                if (!iterator.hasNext()) break;
                Map.Entry entry = (Map.Entry) iterator.next();
                boolean entryMatch = false;
                if (entry != null) {
                    Object k = entry.getKey();
                    Object v = entry.getValue();
                    Object get = this.get(k);
                    // A null from get may mean the key is absent or mapped to null, and
                    // containsKey tells the two apart.
                    if (StringUtils.areEqual(v, get) && (get != null || this.containsKey(k))) {
                        entryMatch = true;
                    }
                }
                if (!entryMatch) {
                    matched = false;
                    break;
                }
            } while (true);
        }
        return matched;
    }

    public Object get(Object key) {
        int hash = key != null ? key.hashCode() : 0;
        return this.trie.get(hash, 0, key);
    }

    /**
     * Delegates to the hashCode of the entry set view.
     */
    public final int hashCode() { return entrySet().hashCode(); }

    public final boolean isEmpty() { return this.size == 0; }

    public final Set keySet() {
        MapSetView dst = new MapSetView(1);
        dst.map = this;
        VarHandle.storeStoreFence();
        return dst;
    }

    public final Object put(Object key, Object value) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    public final void putAll(Map map) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    public final Object remove(Object key) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    public final int size() { return this.size; }

    public final String toString() {
        Set entries = entrySet();
        MultiLambda transform = new MultiLambda( 2);
        transform.target = this;
        VarHandle.storeStoreFence();
        // Joins the entries with ", " inside braces, and the MultiLambda bound to this map formats
        // each entry.
        return CollectionUtils.joinToString(entries, ", ", "{", "}", transform, 24);
    }

    public final Collection values() {
        MapValuesView dst = new MapValuesView();
        dst.map = this;
        VarHandle.storeStoreFence();
        return dst;
    }

    public ImmutableHashMap(TrieNode trie, int size) {
        this.trie = trie;
        this.size = size;
    }
}
