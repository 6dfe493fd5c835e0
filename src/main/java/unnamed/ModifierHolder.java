/*
 * A holder whose kind and flag are fixed at construction, with a draw block that is assigned
 * later.
 */
package unnamed;

/**
 * A draw result built by kind: kind 15 holds the block that draws a cached drawing
 * (Compose's DrawResult).
 */
public final class ModifierHolder {
    public final int kind;
    public final boolean flag;
    /** The draw block. */
    public AnimationParams measurable;

    public ModifierHolder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
