/*
 * Iterator adapter that forwards to a delegate assigned after construction. Kind 0 treats the
 * delegate as a MapEntryIterator: it reads that iterator's hasNextEntry field, returns Map.Entry
 * values and supports removal. Every other kind forwards hasNext and next, casts each element to
 * MappedValue and rejects remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DelegatingIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    /**
     * The constructor does not set this field, so it must be assigned before the first call, or
     * each method throws NullPointerException.
     */
    public Iterator delegate;

    public DelegatingIterator(int i) {
        this.kind = i;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Reads the entry iterator's flag field directly instead of calling its hasNext
                // method.
                return ((MapEntryIterator) this.delegate).hasNextEntry;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((MapEntryIterator) this.delegate).next();
            default:
                // Throws ClassCastException if the delegate yields something that is not a
                // MappedValue.
                return (MappedValue) this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((MapEntryIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
