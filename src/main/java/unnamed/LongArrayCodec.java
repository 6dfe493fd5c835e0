/*
 * Serializes long[] through kotlinx.serialization's PrimitiveArraySerializer. When encoding, the
 * framework takes the length from collectionSize and writeContent writes each element. When
 * decoding, it starts from empty() or an existing array, toBuilder wraps that array in a
 * LongArrayBuilder, and readElement appends each decoded long to it. INSTANCE uses
 * LongSerializer.INSTANCE as its element serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.LongArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class LongArrayCodec extends PrimitiveArraySerializer {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec(LongSerializer.INSTANCE);

    public LongArrayCodec(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public Object empty() {
        // A fresh zero-length array is the starting point when there is no existing value to
        // decode into.
        return new long[]{};
    }

    @Override
    public int collectionSize(Object longs) {
        long[] long_array = (long[]) longs;
        long_array.getClass();
        return long_array.length;
    }

    @Override
    public Object toBuilder(Object buffer) {
        long[] long_array = (long[]) buffer;
        long_array.getClass();
        final LongArrayBuilder builder = new LongArrayBuilder(long_array);
        return builder;
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder checkIndex, boolean checkIndexFlag) {
        LongArrayBuilder builder = (LongArrayBuilder) checkIndex;
        builder.getClass();
        // Each element is decoded at index i against this serializer's descriptor and appended, so
        // the builder grows one long per call.
        final long decoded = decoder.decodeLongElement(this.getDescriptor(), i);
        builder.append$kotlinx_serialization_core(decoded);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object longs, int i) {
        long[] long_array = (long[]) longs;
        encoder.getClass();
        long_array.getClass();

        // Writes indices 0 to i−1, where i is the size the framework passes in. For example, i=3
        // writes elements 0, 1 and 2, and an i larger than the array length throws
        // ArrayIndexOutOfBoundsException.
        int index = 0;
        while (index < i) {
            encoder.encodeLongElement(this.getDescriptor(), index, long_array[index]);
            index++;
        }
    }
}
