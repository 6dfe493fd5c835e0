/*
 * A size value packed into one long as two float bit patterns. The static helpers work directly on
 * a raw long, so callers can check, compare or print a size without creating an object. The
 * instance form wraps that long, and its equality, hashing and printing all defer to the packed
 * bits.
 */
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

import java.lang.invoke.VarHandle;

// Width is stored in the high 32 bits and height in the low 32 bits, both as float bits.
public final class PackedSize {
    public long packed;

    public static final boolean packedEquals(long $this, long other) {
        return $this == other;
    }

    public static final float minDimension(long $this) {
        // sign bits are masked off, so absolute width and height are compared
        return Math.min(Float.intBitsToFloat((int) ($this >> 32 & 0x7fffffffL)), Float.intBitsToFloat((int) ($this & 0x7fffffffL)));
    }

    /**
     * Invalid means the value printed as Size.Unspecified, or a width or height at or below zero;
     * e.g. width 0 with height 5 is invalid.
     */
    public static final boolean isInvalid(long $this) {
        return $this == 0x7FC000007FC00000L || Float.intBitsToFloat((int) ($this >> 32)) <= 0.0f || Float.intBitsToFloat((int) ($this & 0xffffffffL)) <= 0.0f;
    }

    public static String toString(long $this) {
        // Each half is printed to one decimal place, e.g. width 12.34 and height 5 print as
        // Size(12.3, 5.0).
        return $this == 0x7FC000007FC00000L ? "Size.Unspecified" : "Size(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) ($this >> 32)), 1) + ", " + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) ($this & 0xffffffffL)), 1) + ')';
    }
    
    public static final PackedSize fromPacked(long packed) {
        final PackedSize size = new PackedSize();
        size.packed = packed;
        VarHandle.storeStoreFence();
        return size;
    }
    
    public final boolean equals(Object o) {
        return o instanceof PackedSize && this.packed == ((PackedSize) o).packed;
    }

    public final int hashCode() {
        return Long.hashCode(packed);
    }

    public final String toString() {
        return PackedSize.toString(this.packed);
    }
}
