package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child-serializer factories of {@link HyperGlowProductMetadata}: case 24 the raw symbol probes
 * (probe name to found), case 25 the resolved capability names, case 26 the configured surfaces
 * (surface name to enabled).
 */
public final class SerializerFactory implements Function0<Object> {
    public final int caseId;

    public SerializerFactory(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 24:
            case 26:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE);
            case 25:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("Unknown case " + caseId);
        }
    }
}
