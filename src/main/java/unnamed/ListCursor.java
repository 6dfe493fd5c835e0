/*
 * A read-only list iterator that mirrors another iterator, swapping every forward operation for
 * its backward counterpart so a list can be walked in reverse without copying it.
 */
package unnamed;

import java.util.ListIterator;

/** Iterator of a {@link ReversibleList}: moving forward walks {@code delegate} backwards. */
public final class ListCursor implements ListIterator {
    public final ListIterator delegate;

    public ListCursor(ListIterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean hasNext() {
        // Moving forward here means stepping back in delegate, so delegate must sit at its end for
        // the cursor to visit every element.
        return this.delegate.hasPrevious();
    }

    @Override
    public Object next() {
        return this.delegate.previous();
    }

    @Override
    public boolean hasPrevious() {
        // Likewise, moving backward here means moving forward in delegate.
        return this.delegate.hasNext();
    }

    @Override
    public Object previous() {
        return this.delegate.next();
    }

    @Override
    public int nextIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public int previousIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public void remove() {
        // All three mutators throw, so the reversed view stays read-only whatever delegate allows.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
