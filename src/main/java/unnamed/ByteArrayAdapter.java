/*
 * Serializes byte arrays for kotlinx.serialization by plugging byte-specific steps into
 * PrimitiveArraySerializer's shared collection logic. Writing sends each byte as an indexed
 * element of this serializer's descriptor, and reading appends each decoded byte to a
 * ByteArrayBuilder created by toBuilder.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ByteArrayBuilder;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class ByteArrayAdapter extends PrimitiveArraySerializer {
    /**
     * Shared instance whose elements use the library's byte serializer.
     */
    public static final ByteArrayAdapter instance = new ByteArrayAdapter(ByteSerializer.INSTANCE);

    public ByteArrayAdapter(KSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object collection) {
        byte[] bytes = (byte[]) collection;
        return bytes.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        ByteArrayBuilder byteBuilder = (ByteArrayBuilder) builder;
        byte value = decoder.decodeByteElement(this.getDescriptor(), index);
        byteBuilder.append$kotlinx_serialization_core(value);
    }

    @Override
    public final Object toBuilder(Object collection) {
        byte[] bytes = (byte[]) collection;
        ByteArrayBuilder byteBuilder = new ByteArrayBuilder(bytes);
        return byteBuilder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object collection, int size) {
        byte[] bytes = (byte[]) collection;
        // Writes only the first size bytes, so size must not exceed bytes.length.
        for (int i = 0; i < size; i++) {
            encoder.encodeByteElement(this.getDescriptor(), i, bytes[i]);
        }
    }
}
