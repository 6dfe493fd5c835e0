/*
 * A hash trie node whose bitmap and children array are each assigned once, in the constructor.
 */
package unnamed;

/**
 * Own minimal copy of the persistent hash map's TrieNode (Compose's copy keeps its buffer and maps
 * internal): bitmap marks the inline key/value pairs at the front of children, child nodes follow.
 */
public final class TrieNode {
    /**
     * The shared empty node; TrieCursor starts on its zero-length children array.
     */
    public static final TrieNode EMPTY = new TrieNode(0, new Object[0]);

    public final int bitmap;
    public final Object[] children;

    public TrieNode(int bitmap, Object[] children) {
        this.bitmap = bitmap;
        this.children = children;
    }
}
