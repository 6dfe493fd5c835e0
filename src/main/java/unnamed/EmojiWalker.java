/*
 * Tracks one walk through the emoji trie. It returns to the root between sequences and remembers
 * the last code point for single-emoji decisions.
 */
package unnamed;

/**
 * The emoji processor's state machine over the trie: state 1 waits for a sequence start, state 2 is
 * inside one; depth counts the code points taken, codePoint is the last one seen.
 */
public class EmojiWalker {
    public int state;
    public EmojiNode root;
    public EmojiNode node;
    public int depth;
    public int codePoint;
    public EmojiNode matched;

    /** Back to the root, waiting for a new sequence. */
    public void reset() {
        // reset leaves matched and codePoint as they were.
        state = 1;
        node = root;
        depth = 0;
    }

    /** A single code point is drawn as an emoji only when emoji style (U+FE0F) was asked for. */
    public boolean canEmitSingle() {
        return codePoint == 0xFE0F;
    }
}
