/*
 * Maps each index i to size - 1 - i of the backing list without copying, so later changes to
 * backing show through: with four elements, get(0) reads backing.get(3). Writes are not
 * overridden, so AbstractList's add and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

/** A read-only reversed view of {@code backing} (Kotlin's asReversed). */
public final class ReversibleList extends AbstractList {
    public List backing;

    @Override
    public Object get(int index) {
        return this.backing.get(this.backing.size() - 1 - index);
    }

    @Override
    public int size() {
        return this.backing.size();
    }

    /** Its iterator walks the backing list backwards from the matching position. */
    @Override
    public ListIterator listIterator(int index) {
        return new ListCursor(this.backing.listIterator(this.backing.size() - index));
    }
}
