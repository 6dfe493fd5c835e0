/*
 * Walks the ObjectList in source from its first element to its last, one element per next call;
 * source must be set before the first call.
 */
package unnamed;

import androidx.collection.ObjectList;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements of the ObjectList in source, in order. */
public final class SequenceIterator implements Iterator, IteratorMarker {
    public final int kind;
    public Object source;
    /**
     * Position of the next element; it starts at 0 and only grows.
     */
    private int index;

    public SequenceIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < ((ObjectList) source).getSize();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment reads the element at the old index: with index 0 it returns element 0 and
        // leaves index at 1.
        return ((ObjectList) source).get(index++);
    }
}
