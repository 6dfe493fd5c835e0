/*
 * Walks one source whose shape is fixed by kind. Only the AbstractList constructor sets source;
 * for other kinds, source stays null until it is assigned. Up-counting kinds move index from its
 * start toward the source length and return elements directly or, for primitive arrays, in a new
 * holder per element. Kind 2 counts index down to 0 and maps it to ascending element positions of
 * a SerialDescriptor.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * kind picks the source shape: an AbstractList, an Object array, a SerialDescriptor walked by
 * count, or byte, int, long or short arrays. remove always throws.
 */
public class MultiKindIterator implements Iterator, KMappedMarker {
    /**
     * Cast to the kind's type on every call, so a source of the wrong type throws
     * ClassCastException.
     */
    public Object source;
    /**
     * The next position for up-counting kinds; for kind 2, the number of elements still to return.
     */
    public int index;
    /**
     * Fixed per instance; any value above 5 takes the short-array branch.
     */
    public final int kind;

    @Override
    public final boolean hasNext() {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                // getSize is read on each call, so the bound follows the list's current size.
                return this.index < ((AbstractList) this.source).getSize() ? true : z;
            case 1:
                return this.index < ((Object[])this.source).length ? true : z;
            case 2:
                // Kind 2 counts down and is done when index reaches 0.
                return this.index > 0 ? true : z;
            case 3:
                return this.index < ((byte[])this.source).length ? true : z;
            case 4:
                return this.index < ((int[])this.source).length ? true : z;
            case 5:
                return this.index < ((long[])this.source).length ? true : z;
            default:
                return this.index < ((short[])this.source).length ? true : z;
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object next = null;
        switch (kind) {
            case 0:
                // Bounds are checked before advancing, so an exhausted call leaves index
                // unchanged.
                if (hasNext()) {
                    int i = this.index;
                    this.index = i + 1;
                    next = ((AbstractList) this.source).get(i);
                } else {
                    CurveFunctions.throwNoSuchElement();
                }
                return next;
            case 1:
                {
                    try {
                        // The post-increment happens before the array access, so on an
                        // out-of-range read the decrement restores index to its old value before
                        // the no-such-element call.
                        next = ((Object[])this.source)[this.index++];
                    } catch (ArrayIndexOutOfBoundsException e) {
                        this.index--;
                        RangeChecks.throwNoSuchElement(e.getMessage());
                    }
                    return next;
                }
            case 2:
                // With count n and index starting at n, the positions n-n, n-(n-1), and so on give
                // 0, 1, ..., n-1; e.g. n = 3 yields 0, 1, 2. next does not consult hasNext itself
                // here.
                return ((SerialDescriptor)this.source).getElementDescriptor(((SerialDescriptor)this.source).getElementsCount() - this.index--);
            case 3:
                {
                    int i1 = this.index;
                    // When out of range, the index itself becomes the message and index is left
                    // unchanged.
                    if (i1 < ((byte[])this.source).length) {
                        this.index = i1 + 1;
                        byte b  = ((byte[])this.source)[i1];
                        // Each byte is boxed into a new ByteHolder, and the fence publishes value
                        // before the holder is returned. The int, long and short branches below do
                        // the same with their own holders.
                        ByteHolder x = new ByteHolder();
                        x.value = b;
                        VarHandle.storeStoreFence();
                        next = x;
                    } else {
                        RangeChecks.throwNoSuchElement(String.valueOf(i1));
                    }
                }
                return next;
            case 4:
                {
                    int i1 = this.index;
                    if (i1 < ((int[])this.source).length) {
                        this.index = i1 + 1;
                        int a  = ((int[])this.source)[i1];
                        IntHolder a1 = new IntHolder();
                        a1.value = a;
                        VarHandle.storeStoreFence();
                        next = a1;
                    } else {
                        RangeChecks.throwNoSuchElement(String.valueOf(i1));
                    }
                }
                return next;
            case 5:
                {
                    int i1 = this.index;
                    if (i1 < ((long[])this.source).length) {
                        this.index = i1 + 1;
                        long b  = ((long[])this.source)[i1];
                        LongHolder a1 = new LongHolder();
                        a1.value = b;
                        VarHandle.storeStoreFence();
                        next = a1;
                    } else {
                        RangeChecks.throwNoSuchElement(String.valueOf(i1));
                    }
                }
                return next;
            default:
                {
                    int i1 = this.index;
                    if (i1 < ((short[])this.source).length) {
                        this.index = i1 + 1;
                        short b  = ((short[])this.source)[i1];
                        ShortHolder a1 = new ShortHolder();
                        a1.value = b;
                        VarHandle.storeStoreFence();
                        next = a1;
                    } else {
                        RangeChecks.throwNoSuchElement(String.valueOf(i1));
                    }
                }
                return next;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 4:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 5:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * The only constructor that sets source; the int constructor leaves source null and index at
     * 0.
     */
    public MultiKindIterator(AbstractList source) {
        kind = 0;
        this.source = source;
    }

    public MultiKindIterator(int kind) {
        this.kind = kind;
    }
}
