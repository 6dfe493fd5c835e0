/*
 * Immutable box whose value is fixed at construction.
 */
package unnamed;

/** One int value given at construction (DefaultLimits builds one and drops it). */
public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
