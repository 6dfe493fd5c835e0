package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child-serializer factories of {@link DiagnosticCaptureMetadata}: case 13 the command-failure
 * list (strings), case 14 the truncation flags (output name to flag).
 */
public final class SerializerProvider implements Function0<Object> {
    public final int caseId;

    public SerializerProvider(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        switch (caseId) {
            case 13:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 14:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("Unknown case " + caseId);
        }
    }
}
