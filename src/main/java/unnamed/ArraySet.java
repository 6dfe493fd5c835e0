/*
 * Set stored in two parallel arrays, where hashes[k] caches the hash of values[k] and only the
 * first size slots are live. add, remove and contains look elements up through
 * StringUtils.indexOf, which gives a found index or, when negative, the complement of the slot
 * where the element belongs. Null is stored like any element, with hash 0. Mutators compare size
 * before and after their array work and throw ConcurrentModificationException if it changed in
 * between.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

import androidx.collection.internal.ContainerHelpersKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;

public final class ArraySet implements Collection, Set, KMappedMarker, KMutableSet {
    /**
     * Count of live entries; slots at or beyond it in both arrays are spare capacity.
     */
    public int size;
    public int[] hashes = ContainerHelpersKt.EMPTY_INTS;
    public Object[] values = ContainerHelpersKt.EMPTY_OBJECTS;

    /**
     * Removes and returns the entry at i, keeping entries packed by moving later ones down a slot;
     * it shifts in place when capacity is at most 8 or size is at least a third of capacity, and
     * otherwise reallocates smaller arrays.
     */
    public final Object removeAt(int i) {
        int i2 = this.size;
        Object[] objArr = this.values;
        Object removed = objArr[i];
        // A set of one drops straight back to the shared empty arrays.
        if (i2 <= 1) {
            clear();
        } else {
            int i3 = i2 - 1;
            int[] iArr = this.hashes;
            int length = iArr.length;
            int i4 = 8;
            // Example: capacity 30 and size 9 give 9 < 10, so the shrink branch runs and the new
            // capacity is 9 + 4 = 13.
            if (length <= 8 || i2 >= iArr.length / 3) {
                if (i < i3) {
                    int i5 = i + 1;
                    ArrayCopy.copyInts(iArr, iArr, i, i5, i2);
                    Object[] objArr2 = this.values;
                    ArrayCopy.copyObjects(objArr2, objArr2, i, i5, i2);
                }
                // Clears the now unused last slot so the array keeps no stale reference.
                this.values[i3] = null;
            } else {
                // Shrink the backing arrays when they are mostly empty.
                if (i2 > 8) {
                    // New capacity is 1.5 times the old size, or 8 when the old size is 8 or less.
                    i4 = i2 + (i2 >> 1);
                }
                int[] iArr2 = new int[i4];
                this.hashes = iArr2;
                this.values = new Object[i4];
                // Copies the entries before i, then the entries after i moved down one slot, into
                // the new arrays.
                if (i > 0) {
                    ArrayCopy.copyIntsDefault(iArr, iArr2, 0, i, 6);
                    ArrayCopy.copyObjectsDefault(objArr, this.values, 0, i, 6);
                }
                if (i < i3) {
                    int i6 = i + 1;
                    ArrayCopy.copyInts(iArr, this.hashes, i, i6, i2);
                    ArrayCopy.copyObjects(objArr, this.values, i, i6, i2);
                }
            }
            // Size must be unchanged since entry; otherwise the set was modified during the
            // removal.
            if (i2 != this.size) {
                throw new ConcurrentModificationException();
            }
            this.size = i3;
        }
        return removed;
    }

    /**
     * Inserts obj at the slot the lookup reports and returns false without change if it is already
     * present.
     */
    public final boolean add(Object obj) {
        int iG;
        int hashCode;
        int i = this.size;
        if (obj == null) {
            iG = StringUtils.indexOf(this, null, 0);
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
            iG = StringUtils.indexOf(this, obj, hashCode);
        }
        if (iG >= 0) {
            return false;
        }
        // A miss returns the complement of the insertion slot, e.g. -3 becomes slot 2.
        int i2 = ~iG;
        int[] iArr = this.hashes;
        // Grows when full: capacity 4 below size 4, 8 for sizes 4 to 7, otherwise size * 1.5, e.g.
        // size 8 grows to 12.
        if (i >= iArr.length) {
            int i3 = 4;
            if (i >= 8) {
                i3 = (i >> 1) + i;
            } else if (i >= 4) {
                i3 = 8;
            }
            Object[] objArr = this.values;
            int[] iArr2 = new int[i3];
            this.hashes = iArr2;
            this.values = new Object[i3];
            // Size must still match the value read at entry; otherwise the set changed during the
            // allocation.
            if (i != this.size) {
                throw new ConcurrentModificationException();
            }
            if (iArr2.length != 0) {
                ArrayCopy.copyIntsDefault(iArr, iArr2, 0, iArr.length, 6);
                ArrayCopy.copyObjectsDefault(objArr, this.values, 0, objArr.length, 6);
            }
        }
        // Opens a gap at i2 by moving the entries from i2 onward up one slot.
        if (i2 < i) {
            int[] iArr3 = this.hashes;
            int i4 = i2 + 1;
            ArrayCopy.copyInts(iArr3, iArr3, i4, i2, i);
            Object[] objArr2 = this.values;
            ArrayCopy.copyObjects(objArr2, objArr2, i4, i2, i);
        }
        int i5 = this.size;
        // Rejects the insert if size changed or the slot fell outside the arrays.
        if (i != i5 || i2 >= this.hashes.length) {
            throw new ConcurrentModificationException();
        }
        this.hashes[i2] = hashCode;
        this.values[i2] = obj;
        this.size = i5 + 1;
        return true;
    }

    /**
     * Grows once to hold size plus the incoming count so the adds below need no further growth;
     * duplicates leave part of that capacity unused. Returns true if any element was new.
     */
    public final boolean addAll(Collection collection) {
        boolean zAdd = false;
        collection.getClass();
        int i = this.size;
        int size = collection.size() + i;
        int i2 = this.size;
        int[] iArr = this.hashes;
        if (iArr.length < size) {
            Object[] objArr = this.values;
            int[] iArr2 = new int[size];
            this.hashes = iArr2;
            this.values = new Object[size];
            if (i2 > 0) {
                ArrayCopy.copyIntsDefault(iArr, iArr2, 0, i2, 6);
                ArrayCopy.copyObjectsDefault(objArr, this.values, 0, this.size, 6);
            }
        }
        if (this.size != i2) {
            throw new ConcurrentModificationException();
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            zAdd |= add(it.next());
        }
        return zAdd;
    }

    /**
     * Swaps in the shared empty arrays instead of nulling slots, releasing the old arrays; the
     * size check afterwards detects concurrent modification.
     */
    public final void clear() {
        int i = this.size;
        if (i != 0) {
            this.hashes = ContainerHelpersKt.EMPTY_INTS;
            this.values = ContainerHelpersKt.EMPTY_OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            throw new ConcurrentModificationException();
        }
    }

    public final boolean contains(Object obj) {
        return (obj == null ? StringUtils.indexOf(this, null, 0) : StringUtils.indexOf(this, obj, obj.hashCode())) >= 0;
    }

    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal to any Set of the same size that contains every element here; a contains call that
     * throws NullPointerException or ClassCastException counts as not equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        if (this.size != set.size()) {
            return false;
        }
        try {
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (!set.contains(this.values[i2])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    /**
     * Sum of the cached element hashes with null counting 0, matching the Set hashCode contract;
     * overflow wraps.
     */
    public final int hashCode() {
        int[] iArr = this.hashes;
        int i = this.size;
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            i2 += iArr[i3];
        }
        return i2;
    }

    public final boolean isEmpty() {
        return this.size <= 0;
    }

    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    public final boolean remove(Object obj) {
        int iG;
        if (obj == null) {
            iG = StringUtils.indexOf(this, null, 0);
        } else {
            iG = StringUtils.indexOf(this, obj, obj.hashCode());
        }
        if (iG < 0) {
            return false;
        }
        removeAt(iG);
        return true;
    }

    /**
     * Returns true if at least one element of the argument was present and removed.
     */
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        Iterator it = collection.iterator();
        boolean remove = false;
        while (it.hasNext()) {
            remove |= remove(it.next());
        }
        return remove;
    }

    public final boolean retainAll(Collection collection) {
        collection.getClass();
        int i = this.size;
        boolean remove = false;
        // Walks from the end so removeAt's shifting only moves entries that were already checked.
        for (int i2 = i - 1; -1 < i2; i2--) {
            if (!CollectionUtils.contains((Iterable) collection, this.values[i2])) {
                removeAt(i2);
                remove = true;
            }
        }
        return remove;
    }

    public final int size() {
        return this.size;
    }

    /**
     * Reuses the given array if it is big enough, else allocates one of the same component type
     * and exact size; a larger array gets null right after the last element.
     */
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int i = this.size;
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        } else if (objArr.length > i) {
            objArr[i] = null;
        }
        ArrayCopy.copyObjects(this.values, objArr, 0, 0, this.size);
        return objArr;
    }

    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Presizes about 14 characters per element.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object obj = this.values[i2];
            // Prints a self-reference as (this Set) instead of recursing forever.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies only the live range, not the spare capacity.
     */
    public final Object[] toArray() {
        return ArrayCopy.copyOfRange(this.values, 0, this.size);
    }
}
