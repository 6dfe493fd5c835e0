/*
 * Static decoders for two float bit patterns in one long; each takes 32 bits and reinterprets them
 * with Float.intBitsToFloat.
 */
package unnamed;

/** Two floats packed in one long (Compose's packFloats layout) under the name Density calls. */
public final class PackedFloatPair {
    private PackedFloatPair() {
    }

    /** The float in the high 32 bits. */
    public static float first(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** The float in the low 32 bits. */
    public static float second(long packed) {
        // The mask keeps only the low 32 bits, which the int cast then keeps exactly.
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
