/*
 * Mutable wrapper around a single packed int; equality, hashing and the text form all come from
 * that int alone.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public int packedValue;
    @Override
    public final boolean equals(Object other) {
        // Also returns false for null, because instanceof is false for null.
        return other instanceof PointerKeyboardModifiers pointerKeyboardModifiers && this.packedValue == pointerKeyboardModifiers.packedValue;
    }
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }
    @Override
    public final String toString() {
        int packedValue = this.packedValue;
        return "PointerKeyboardModifiers(packedValue=" + packedValue + ")";
    }
}
