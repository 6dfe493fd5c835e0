/*
 * A map entry that keeps its own copy of the value. On setValue, it writes the new value through
 * to the backing map when the key is still present there. After that write, it copies the backing
 * map's modification count into the expected count, so the two match again.
 */
package unnamed;

public final class MapEntryValue extends MapEntryImpl {
    public DelegatingIterator map;
    public Object value2;

    @Override
    public final Object getValue() {
        return value2;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object old = value2;
        value2 = newValue;

        DelegatingIterator m1 = map;
        Object k = key;
        MapStorage backing = (MapStorage) m1.delegate;
        MapBacking instance = backing.backing;
        boolean hasKey = instance.containsKey(k);
        // If the key is no longer in the backing map, only the local copy changes and the old
        // value is returned.
        if (!hasKey) {
            return old;
        }

        boolean usesNodes = backing.useNodes;
        if (usesNodes) {
            if (!usesNodes) {
                CurveFunctions.throwNoSuchElement();
                return null;
            }

            Bucket b = backing.buckets[backing.currentIndex];
            Object currentKey = b.entries[b.index];

            instance.put(k, newValue);

            backing.insertNode(currentKey != null ? currentKey.hashCode() : 0, instance.root, currentKey, 0);
        } else {
            instance.put(k, newValue);
        }
        backing.expectedModCount = instance.modCount;
        return old;
    }

    public MapEntryValue(Object key, Object value) {
        super(key, value);
        this.value2 = value;
    }
}
