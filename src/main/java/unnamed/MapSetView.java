/*
 * Set view over a CountingMap that forwards reads and removals to the map. Kind 0 behaves as an
 * entry set of Map.Entry objects, and any other kind behaves as a key set. Size always equals the
 * map's size, clear empties the map, and add is unsupported for either kind. Each iterator call
 * builds a fresh iterator over the map with eight per-iterator slot objects.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Map;

public final class MapSetView extends CountedAbstractSet {
    public final int kind;
    public final CountingMap map;

    public MapSetView(int kind, CountingMap map) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int computeSize() {
        switch (kind) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) element;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (kind) {
            case 0:
                // An entry is contained when the map's value for its key equals the entry's value,
                // or when both are null and the key is present, so a null-valued mapping is told
                // apart from a missing key.
                boolean isEntry = element instanceof Map.Entry;
                boolean found = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object k = entry.getKey();
                    Object v = map.get(k);
                    if (v != null) {
                        found = v.equals(entry.getValue());
                    } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                        found = true;
                    }
                }
                return found;
            default:
                return map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                DelegatingIterator entryIter = new DelegatingIterator(0);
                // Each of the eight ChainLink slots points back to the wrapping DelegatingIterator
                // before the EntryIterator is built from them and set as its delegate.
                Slot[] slots8 = new Slot[8];
                for (int i = 0; i < 8; i++) {
                    ChainLink l = new ChainLink();
                    l.owner = entryIter;
                    VarHandle.storeStoreFence();
                    slots8[i] = l;
                }
                entryIter.delegate = new EntryIterator(map, slots8);
                VarHandle.storeStoreFence();
                return entryIter;
            default:
                Slot[] valueSlots8 = new Slot[8];
                for (int i = 0; i < 8; i++) {
                    valueSlots8[i] = new ValueSlot(1);
                }
                return new KeyIterator(map, valueSlots8);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (kind) {
            case 0:
                boolean isEntry = element instanceof Map.Entry;
                boolean removedEntry = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object k = entry.getKey();
                    Object v = entry.getValue();
                    // The result is whatever CountingMap.remove(key, value) reports for the
                    // entry's pair; non-entry elements return false without touching the map.
                    removedEntry = map.remove(k, v);
                }
                return removedEntry;
            default:
                CountingMap counting = map;
                boolean removedKey = false;
                // Presence is checked first and decides the result independently of what remove
                // returns, so a key mapped to null still reports true.
                if (counting.containsKey(element)) {
                    counting.remove(element);
                    removedKey = true;
                }
                return removedKey;
        }
    }
}
