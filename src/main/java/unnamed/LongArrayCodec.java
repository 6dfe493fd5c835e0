package unnamed;

public final class LongArrayCodec extends PrimitiveArrayCodec {
    public static final LongArrayCodec INSTANCE = new LongArrayCodec(LongSerializer.INSTANCE);

    public LongArrayCodec(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public Object emptyArray() {
        return new long[]{};
    }

    @Override
    public int sizeOf(Object longs) {
        long[] long_array = (long[]) longs;
        long_array.getClass();
        return long_array.length;
    }

    @Override
    public Object toBuilder(Object buffer) {
        long[] long_array = (long[]) buffer;
        long_array.getClass();
        final LongArrayBuilder builder = new LongArrayBuilder();
        builder.buffer = long_array;
        // Position starts at the existing length, so decoded values are appended after the current
        // contents.
        builder.position = long_array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public void readElement(ElementDecoder decoder, int i, Object checkIndex) {
        LongArrayBuilder builder = (LongArrayBuilder) checkIndex;
        builder.getClass();
        // The value is decoded before the builder is touched, so a failing decode leaves position
        // unchanged.
        final long decoded = decoder.decodeLong(this.descriptor, i);
        // Grows the buffer first; writing at position without room would throw
        // ArrayIndexOutOfBoundsException.
        ArrayBuilderBase.ensureNextSlot(builder);
        final long[] buffer = builder.buffer;
        final int i2 = builder.position;
        builder.position = i2 + 1;
        buffer[i2] = decoded;
    }

    @Override
    public void writeElements(ElementEncoder encoder, Object longs, int i) {
        long[] long_array = (long[]) longs;
        encoder.getClass();
        long_array.getClass();

        int index = 0;
        // Writes only the first i values. An i larger than the array length throws.
        while (index < i) {
            encoder.encodeLong(this.descriptor, index, long_array[index]);
            index++;
        }
    }
}
