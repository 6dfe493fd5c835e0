/*
 * Holds two untyped values side by side; both are set once in the constructor and never change
 * afterwards.
 */
package unnamed;

/** A pair of values (Kotlin's Pair), as map entries are built from. */
public final class KeyValuePair {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
