package unnamed;

/** Applies change-list operations to the node tree (Compose's Applier). */
public interface NodeApplier {
    /** Ends the current node and moves back up to its parent. */
    void close();
}
