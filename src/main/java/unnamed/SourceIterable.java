/*
 * Iterable whose source kind depends on mode. Mode 0 treats the source as an array holder and
 * wraps its elements as an object list behind a sequence iterator; any other mode delegates to the
 * source's own iterator.
 */
package unnamed;

import androidx.collection.ObjectList;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class SourceIterable implements Iterable, IteratorMarker {
    public final int mode;
    public Object source;

    public SourceIterable(int mode) {
        this.mode = mode;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                {
                    // The source must already be set and be an array holder, or the cast fails.
                    ObjectList elements = InternalUtilsKt.asObjectList((Object[]) ((ArrayHolder) this.source).elements);
                    SequenceIterator iterator = new SequenceIterator(0);
                    iterator.source = elements;
                    // The fence orders the iterator's source write before the iterator is handed
                    // out.
                    VarHandle.storeStoreFence();
                    return iterator;
                }
            default:
                return ((IterableSource) this.source).iterator();
        }
    }
}
