/*
 * A live view of the parent range from offset up to offset + size, forwarding every read and write
 * to a pt1 list. Checked operations compare the parent's modification count from StringUtils.E
 * with expectedModCount and throw ConcurrentModificationException on a mismatch. Each mutation
 * through the view updates the parent, then size, then expectedModCount, so only changes made
 * through this view pass later checks. retainAll filters a copy of the parent's backing array and
 * repeats the store until it succeeds. Nested views are built on the parent directly, with the
 * offsets added together.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, rm0 {
    public final pt1 parentList;
    public int size;
    public final int offset;
    public int expectedModCount;

    public SubListView(pt1 list, int start, int end) {
        this.parentList = list;
        this.offset = start;
        this.expectedModCount = StringUtils.E(list);
        // end is exclusive: new SubListView(list, 2, 5) covers parent indexes 2, 3 and 4 and has
        // size 3.
        this.size = end - start;
    }

    public final void checkForComodification() {
        if (StringUtils.E(this.parentList) != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean add(Object element) {
        checkForComodification();
        // Appending inserts at offset + size, just after the view's last element, so later parent
        // elements shift right.
        int index = this.offset + this.size;
        pt1 parentList = this.parentList;
        parentList.add(index, element);
        this.size++;
        this.expectedModCount = StringUtils.E(parentList);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        checkForComodification();
        int targetIndex = index + this.offset;
        pt1 parentList = this.parentList;
        boolean changed = parentList.addAll(targetIndex, collection);
        // Size grows by the collection's size only when the parent's addAll returns true.
        if (changed) {
            this.size += collection.size();
            this.expectedModCount = StringUtils.E(parentList);
        }
        return changed;
    }

    @Override
    public final void add(int index, Object element) {
        checkForComodification();
        int targetIndex = index + this.offset;
        pt1 parentList = this.parentList;
        parentList.add(targetIndex, element);
        this.size++;
        this.expectedModCount = StringUtils.E(parentList);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(this.size, collection);
    }

    @Override
    public final void clear() {
        // An empty view returns at once, without the modification check.
        if (this.size > 0) {
            checkForComodification();
            int endExclusive = this.size + this.offset;
            pt1 parentList = this.parentList;
            // The whole range goes to the parent's d in one call, after which the view counts as
            // empty.
            parentList.d(this.offset, endExclusive);
            this.size = 0;
            this.expectedModCount = StringUtils.E(parentList);
        }
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkForComodification();
        // The index is checked against the view's own size through StringUtils.h before it is
        // translated by offset.
        StringUtils.h(index, this.size);
        return this.parentList.get(this.offset + index);
    }

    @Override
    public final int indexOf(Object element) {
        checkForComodification();
        int endInclusive = this.size + this.offset;
        Iterator iterator = MathUtils.a0(this.offset, endInclusive).iterator();
        while (true) {
            IndexIterator2 indexIterator = (IndexIterator2) iterator;
            if (!indexIterator.f) {
                return -1;
            }
            int index = indexIterator.nextInt();
            if (StringUtils.k(element, this.parentList.get(index))) {
                // Matches are compared with StringUtils.k and reported relative to the view, so a
                // hit at parent index offset + 2 returns 2.
                return index - this.offset;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        checkForComodification();
        for (int i = (this.size + this.offset) - 1; i >= this.offset; i--) {
            if (StringUtils.k(element, this.parentList.get(i))) {
                return i - this.offset;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        checkForComodification();
        ki1 indexRef = new ki1();
        // The ki1 holder starts at index - 1 and is shared with the kind-1 ListCursor built on
        // this view.
        indexRef.d = index - 1;
        ListCursor listCursor = new ListCursor(1);
        listCursor.e = indexRef;
        listCursor.f = this;
        VarHandle.storeStoreFence();
        return listCursor;
    }

    @Override
    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public final Object remove(int index) {
        checkForComodification();
        int targetIndex = index + this.offset;
        pt1 parentList = this.parentList;
        Object removedElement = parentList.remove(targetIndex);
        this.size--;
        this.expectedModCount = StringUtils.E(parentList);
        return removedElement;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        for (Object element : collection) {
            // Every element is passed to remove, which removes at most one occurrence each. The
            // result turns true after the first success and stays true.
            if (!remove(element) && !changed) {
                changed = false;
            } else {
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean success;
        checkForComodification();
        pt1 parentList = this.parentList;
        int startIndex = this.offset;
        int endIndex = this.size + startIndex;
        // The parent size before the loop is compared afterwards to find how many elements were
        // dropped.
        int originalSize = parentList.size();
        // Retries until the new state is stored without a concurrent change in between
        do {
            int arrayState;
            u0 backingArray;
            // The backing array and its state id are read together under the StringUtils.r lock,
            // so they belong to the same state.
            synchronized (StringUtils.r) {
                uv1 head = parentList.d;
                uv1 currentState = (uv1) et1.h(head);
                arrayState = currentState.d;
                backingArray = currentState.c;
            }
            tc1 mutableList = backingArray.e();
            // retainAll runs on a mutable copy limited to the view's range, so the parent is
            // untouched until the store below.
            mutableList.subList(startIndex, endIndex).retainAll(collection);
            u0 newArray = mutableList.c();
            // When filtering kept every element, the new array equals the old one and nothing is
            // stored.
            if (StringUtils.k(newArray, backingArray)) {
                break;
            }
            uv1 head = parentList.d;
            ws1 snapshot;
            synchronized (et1.c) {
                snapshot = et1.j();
                uv1 currentState = (uv1) et1.w(head, parentList, snapshot);
                // n receives the state id read earlier and the filtered array. A false result
                // repeats the read, filter and store.
                success = StringUtils.n(currentState, arrayState, newArray, true);
            }
            et1.n(snapshot, parentList);
        } while (!success);
        // For example, a parent of 10 that drops to 7 gives countRemoved 3, and the view's size
        // shrinks by 3.
        int countRemoved = originalSize - parentList.size();
        if (countRemoved > 0) {
            this.expectedModCount = StringUtils.E(this.parentList);
            this.size -= countRemoved;
        }
        return countRemoved > 0;
    }

    @Override
    public final Object set(int index, Object element) {
        // Unlike get, set checks the index before the modification count. It replaces an element
        // in place, so size stays the same.
        StringUtils.h(index, this.size);
        checkForComodification();
        int targetIndex = index + this.offset;
        pt1 parentList = this.parentList;
        Object oldElement = parentList.set(targetIndex, element);
        this.expectedModCount = StringUtils.E(parentList);
        return oldElement;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final List subList(int start, int end) {
        // Bounds are relative to this view. With offset 2, subList(1, 3) covers parent indexes 3
        // and 4.
        if (start < 0 || start > end || end > this.size) {
            ve1.a("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        pt1 newList = this.parentList;
        int offset = this.offset;
        return new SubListView(newList, start + offset, end + offset);
    }

    @Override
    public final Object[] toArray() {
        return ComposeUtils.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return ComposeUtils.toTypedArray(this, array);
    }
}
