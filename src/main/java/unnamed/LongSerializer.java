package unnamed;

public final class LongSerializer implements ValueSerializer {

    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Long", PrimitiveKinds.LONG);

    @Override
    public final ValueDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueWriter encoder, Object value) {
        // Any Number is narrowed with longValue, so a Double loses its fraction; a non-Number
        // throws ClassCastException.
        encoder.writeLong(((Number) value).longValue());
    }

    @Override
    public final Object deserialize(ValueReader decoder) {
        return decoder.readLong();
    }
}
