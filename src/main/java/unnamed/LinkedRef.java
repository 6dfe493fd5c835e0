package unnamed;

/**
 * Mutable chain node holding an AnimationParams target and the following node.
 */
public final class LinkedRef implements LinkNode {
    public AnimationParams target;
    public LinkNode next;
}
