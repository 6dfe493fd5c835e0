/*
 * One trie level: children keyed by code point, plus an optional match that ends at this node.
 */
package unnamed;

import android.util.SparseArray;

/** A node of the emoji trie: children by code point, and the emoji that ends here (or null). */
public class EmojiNode {
    public SparseArray children;
    public MatchResult match;
}
