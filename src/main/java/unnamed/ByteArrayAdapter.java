package unnamed;

public final class ByteArrayAdapter extends PrimitiveArrayAdapter {
    public static final ByteArrayAdapter instance = new ByteArrayAdapter(ByteElementSerializer.INSTANCE);

    public ByteArrayAdapter(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object collection) {
        byte[] bytes = (byte[]) collection;
        return bytes.length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int index, Object builder) {
        ByteBuilder byteBuilder = (ByteBuilder) builder;
        byte value = decoder.readByte(this.descriptor, index);
        // Must run before the write, because the buffer may already be full at count.
        ArrayBuilder.ensureSpace(byteBuilder);
        byte[] buffer = byteBuilder.buffer;
        int position = byteBuilder.count;
        byteBuilder.count = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object collection) {
        byte[] bytes = (byte[]) collection;
        ByteBuilder byteBuilder = new ByteBuilder();
        // The builder starts on the caller's array itself, with count equal to its length, so
        // decoding appends after the existing bytes.
        byteBuilder.buffer = bytes;
        int length = bytes.length;
        byteBuilder.count = length;
        byteBuilder.ensureCapacity(10);
        return byteBuilder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object collection, int size) {
        byte[] bytes = (byte[]) collection;
        // Writes only the first size bytes, so size must not exceed the array length.
        for (int i = 0; i < size; i++) {
            encoder.writeByte(this.descriptor, i, bytes[i]);
        }
    }
}
