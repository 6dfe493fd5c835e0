/*
 * UNSPECIFIED masks NaN's raw bits into the low half, so the high half, the unit type, stays 0.
 * same is plain bit equality, so it also matches two unspecified units.
 */
package unnamed;

/**
 * Packed text units (Compose's TextUnit): the unit type sits in bits 32 and up (0 means unset) and
 * the value's float bits in the low 32 bits.
 */
public final class TextUnits {
    /** The unset unit: type 0 with a NaN value. */
    public static final long UNSPECIFIED = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;

    private TextUnits() {
    }

    /** Whether two packed units are the same. */
    public static boolean same(long a, long b) {
        return a == b;
    }
}
