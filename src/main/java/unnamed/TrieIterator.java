/*
 * Depth-first iterator over a bitmap trie that keeps one cursor per level in a caller-supplied
 * stack. depth points at the cursor currently positioned on an entry. advance moves to the next
 * level with entries left, descending into child nodes and climbing back out when a level is
 * spent, and clears hasMore once the root is exhausted. next reads from the current cursor and
 * then advances, so hasNext is answered ahead of time.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, IteratorMarker {
    public final TrieCursor[] stack;
    /**
     * Index into stack of the level that holds the next element.
     */
    public int depth = 0;
    public boolean hasMore = true;

    public TrieIterator(TrieNode rootNode, TrieCursor[] stack) {
        this.stack = stack;
        // The root's entry region is two slots per set bitmap bit, so bitmap 0b1011 gives a limit
        // of 6, and later slots hold child nodes. Levels up to index 7 can be used, so the stack
        // needs eight cursors for the deepest tries.
        stack[0].set(rootNode.children, Integer.bitCount(rootNode.bitmap) * 2, 0);
        advance();
    }

    public final void advance() {
        int currentDepth = this.depth;
        TrieCursor cursor = this.stack[currentDepth];
        // While the current cursor is still before its limit there is nothing to do.
        if (cursor.index < cursor.limit) {
            return;
        }
        int currentDepth2 = currentDepth;
        while (-1 < currentDepth2) {
            // Searches this level and below for an entry; when none is found, this cursor steps
            // past one child and the search runs once more.
            int nextIndex = findNextIndex(currentDepth2);
            if (nextIndex == -1) {
                TrieCursor trieCursor = this.stack[currentDepth2];
                int index = trieCursor.index;
                Object[] entries = trieCursor.entries;
                if (index < entries.length) {
                    trieCursor.index = index + 1;
                    nextIndex = findNextIndex(currentDepth2);
                }
            }
            if (nextIndex != -1) {
                this.depth = nextIndex;
                return;
            }
            // A spent level moves its parent's index past the child it came from and is reset to
            // empty before climbing.
            if (currentDepth2 > 0) {
                TrieCursor trieCursor2 = this.stack[currentDepth2 - 1];
                trieCursor2.index = trieCursor2.index + 1;
            }
            this.stack[currentDepth2].set(TrieNode.EMPTY.children, 0, 0);
            currentDepth2--;
        }
        this.hasMore = false;
    }

    /**
     * Returns the shallowest level at or below depth whose cursor is before its limit, loading
     * each child node into the next cursor on the way down. It returns -1 when this cursor has
     * passed its last child.
     */
    public final int findNextIndex(int depth) {
        TrieCursor[] cursors = this.stack;
        TrieCursor currentCursor = cursors[depth];
        int indexAtDepth = currentCursor.index;
        int mCapacity = currentCursor.limit;
        if (indexAtDepth < mCapacity) {
            return depth;
        }
        Object[] mValues = currentCursor.entries;
        if (indexAtDepth >= mValues.length) {
            return -1;
        }
        TrieNode trieNode = (TrieNode) mValues[indexAtDepth];
        // the deepest level holds collision nodes whose children are all entries
        if (depth == 6) {
            TrieCursor nextCursor = cursors[depth + 1];
            Object[] children = trieNode.children;
            nextCursor.set(children, children.length, 0);
        } else {
            // Above the deepest level, only the bitmap-counted slots of a child are entries, as at
            // the root.
            cursors[depth + 1].set(trieNode.children, Integer.bitCount(trieNode.bitmap) * 2, 0);
        }
        return findNextIndex(depth + 1);
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        if (this.hasMore) {
            // The element comes from the cursor itself, and advance runs straight after so that
            // hasMore already says whether another element exists.
            Object element = this.stack[this.depth].next();
            advance();
            return element;
        }
        CurveFunctions.throwNoSuchElement();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
