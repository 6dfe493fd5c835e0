/*
 * Constants: minIndex is 0, and packedLimitMask has the low 50 bits set.
 */
package unnamed;

public abstract class PackedBounds {

    public static final int minIndex;
    public static final long packedLimitMask;

    static {
        minIndex = 0;
        packedLimitMask = (long) Math.min(0, 1023) << 50 | 0x3ffffffffffffL;
    }
}
