/*
 * Read-only iterator over the sibling groups of a SlotTable between a start and an end index. Each
 * call to next yields a GroupView and then jumps past the whole group, so nested groups are never
 * visited. The table version is recorded at construction; the constructor throws if a writer is
 * open, and next throws if the version has changed since.
 */
package unnamed;

import androidx.compose.runtime.composer.gapbuffer.SlotTable;

import java.util.Iterator;

public final class IndexIterator implements Iterator, ReadOnlyMarker {
    public final SlotTable source;
    public final int end;
    public final int expectedModCount;
    public int cursor;

    public IndexIterator(final SlotTable table, final int start, final int end) {
        this.source = table;
        this.end = end;
        this.cursor = start;
        // The version snapshot is also passed to each GroupView, so views detect later changes
        // against the same baseline.
        this.expectedModCount = table.getVersion$runtime();
        if (table.getWriter$runtime()) {
            SlotTableUtils.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // Only compares indices; a concurrent change is detected in next, not here.
        return this.cursor < this.end;
    }

    @Override
    public final Object next() {
        final SlotTable source = this.source;
        if (source.getVersion$runtime() != this.expectedModCount) {
            SlotTableUtils.throwConcurrentModification();
        }
        final int cursor = this.cursor;
        // Advances by the group's size. For example, a group at index 4 with size 3 moves the
        // cursor to 7, which skips its children at 5 and 6.
        this.cursor = SlotTableUtils.groupSize(source.getGroups(), cursor) + cursor;
        final GroupView group = new GroupView(source, cursor, this.expectedModCount);
        return group;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
