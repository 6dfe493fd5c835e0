/*
 * Holds one int, kind, fixed at construction; the node carries nothing else.
 */
package unnamed;

/** A node that CompositionLocalDefault's defaultTokens builds anew on every call; kind is the int it is built with. */
public final class TreeNode {
    public final int kind;

    public TreeNode(int kind) {
        this.kind = kind;
    }
}
