/*
 * Keeps key-value pairs in one flat array, pair i at slots 2i and 2i+1, with size counting pairs
 * rather than slots, and offers index-based lookup and removal over the values. ArrayIterator
 * walks the same array by pair index and removes through removeAt, so the array and size stay in
 * step.
 */
package unnamed;

import androidx.collection.IndexBasedArrayIterator;

/**
 * Own minimal copy of androidx.collection's SimpleArrayMap (its size field and key/value array are
 * private): the members ArraySetView, the copy of ArrayMap's values collection, reads.
 */
public class CompactArrayMap {
    /** Keys at even slots, values at odd slots, as in SimpleArrayMap. */
    public Object[] array = new Object[0];
    public int size;

    public int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            // Only the values are scanned; Objects.equals lets null match null, and the first
            // match wins, e.g. pair 2's value sits at slot 5.
            if (java.util.Objects.equals(array[(i << 1) + 1], value)) return i;
        }
        return -1;
    }

    public Object elementAt(int index) {
        return array[(index << 1) + 1];
    }

    public Object removeAt(int index) {
        Object old = elementAt(index);
        // Every later pair shifts down one place, e.g. with size 3, removing index 0 copies slots
        // 2-5 onto 0-3 and then clears the old last pair.
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (size - index - 1) << 1);
        size--;
        array[size << 1] = null;
        array[(size << 1) + 1] = null;
        return old;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public void clear() {
        array = new Object[0];
        size = 0;
    }

    /** ArrayMap's index iterator; offset 0 walks the keys, 1 the values. */
    public static final class ArrayIterator extends IndexBasedArrayIterator<Object> {
        private final CompactArrayMap map;
        private final int offset;

        public ArrayIterator(CompactArrayMap map, int offset) {
            // The iterator's bound is the pair count at construction.
            super(map.size);
            this.map = map;
            this.offset = offset;
        }

        @Override
        protected Object elementAt(int index) {
            return map.array[(index << 1) + offset];
        }

        @Override
        protected void removeAt(int index) {
            map.removeAt(index);
        }
    }
}
