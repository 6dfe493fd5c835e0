/*
 * Abstract class that passes the start index and size straight to PositionedListIterator and adds
 * nothing else.
 */
package unnamed;

/** Stands for the persistent vector's TrieIterator (ConcatListIterator's head), a PositionedListIterator over the trie's leaves. */
public abstract class VectorTrieIterator extends PositionedListIterator {
    public VectorTrieIterator(int index, int size) {
        super(index, size);
    }
}
