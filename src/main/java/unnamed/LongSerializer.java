/*
 * Serializes Kotlin Long values with kotlinx.serialization through one shared instance and a
 * primitive LONG descriptor named kotlin.Long. Both directions pass the value straight to the
 * encoder's or decoder's long methods.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

public final class LongSerializer implements KSerializer {

    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any Number is accepted and narrowed with longValue(), so an Integer is widened and a
        // Double is truncated. A value that is not a Number throws ClassCastException.
        encoder.encodeLong(((Number) value).longValue());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeLong();
    }
}
