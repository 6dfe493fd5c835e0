/*
 * Immutable box; value cannot change after construction.
 */
package unnamed;

/** One int value fixed at construction (DefaultHolder.defaultState). */
public final class IntConstant {
    public final int value;

    public IntConstant(int value) {
        this.value = value;
    }
}
