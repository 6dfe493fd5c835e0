/*
 * Shared cursor state for iterating a MapBuilder's slot arrays: index is the next slot to look at,
 * lastReturned is the slot last handed out or -1, and expectedModCount is the modCount snapshot
 * that checkForComodification compares. advanceToValid skips slots with a negative presence entry,
 * and remove deletes the last returned slot.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ArrayMapIterator {
    public Object map;
    public int index;
    public int lastReturned;
    public int expectedModCount;

    /**
     * Creates the shared ProfileResolver instance with 16, but only when none exists yet.
     */
    public ArrayMapIterator() {
        if (ProfileResolver.instance == null) {
            ProfileResolver.instance = new ProfileResolver(16);
        }
    }

    public int getShortAt(int i) {
        // Here map is read as a ByteBuffer, expectedModCount bounds i and lastReturned is the base
        // offset; any i at or past the bound returns 0.
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((MapBuilder) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToValid() {
        while (true) {
            int i = this.index;
            MapBuilder arrayMapper = (MapBuilder) this.map;
            if (i >= arrayMapper.length || arrayMapper.presenceArray[i] >= 0) {
                return;
            } else {
                this.index = i + 1;
            }
        }
    }

    public boolean hasNext() {
        return this.index < ((MapBuilder) this.map).length;
    }

    public void remove() {
        MapBuilder arrayMapper = (MapBuilder) this.map;
        checkForComodification();
        if (this.lastReturned != -1) {
            arrayMapper.checkIsMutable();
            arrayMapper.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            // Resynced so that this iterator's own removal does not fail the next check.
            this.expectedModCount = arrayMapper.modCount;
            return;
        }
        CurveFunctions.throwIllegalState("Call next() before removing element from the iterator.");
    }

    public ArrayMapIterator(int i) {}
}
