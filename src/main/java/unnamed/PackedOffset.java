/*
 * A mutable box for a packed long; of creates one already holding the given value.
 */
package unnamed;

/** A boxed IntOffset: x in the high 32 bits of value, y in the low (ShaderTransformer's cache). */
public final class PackedOffset {
    public long value;

    public static PackedOffset of(long value) {
        PackedOffset offset = new PackedOffset();
        offset.value = value;
        return offset;
    }
}
