/*
 * A mutable holder whose public field d is read and written directly, with no accessors.
 */
package unnamed;

/** A boolean that a lambda may change (Kotlin's Ref.BooleanRef). */
public final class MutableBooleanRef {
    public boolean d;
}
