/*
 * Holds only the trie root from which emoji lookups start.
 */
package unnamed;

/** emoji2's metadata repository as its emoji processor walks it: the root of the emoji trie. */
public class EmojiTypefaceMetadata {
    public EmojiNode root;
}
