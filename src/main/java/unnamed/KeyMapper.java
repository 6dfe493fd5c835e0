/*
 * An identity-only key object; equals and hashCode are Object's, so two instances with the same
 * kind still differ.
 */
package unnamed;

/**
 * A shared marker object told apart by kind: modifier nodes use single instances of it as their
 * traversal keys (BaseTask kind 7, TrackPreset kind 10), so it carries identity only.
 */
public final class KeyMapper {
    /**
     * kind only labels the instance and plays no part in equality.
     */
    public final int kind;

    public KeyMapper(int kind) {
        this.kind = kind;
    }
}
