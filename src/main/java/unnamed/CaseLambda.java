/*
 * Builds kotlinx.serialization child serializers on demand, choosing by the case id fixed at
 * construction. Each invoke creates a fresh serializer instead of returning a cached one.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child-serializer factories of {@link CompiledSurfaceProfile}: case 7 the widgets list,
 * case 8 the palette map (colour key to hex string).
 */
public final class CaseLambda implements Function0<Object> {
    public final int caseId;

    public CaseLambda(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        // Only ids 7 and 8 are known; any other id throws IllegalArgumentException at invoke, not
        // at construction.
        switch (caseId) {
            case 7:
                return BuiltinSerializersKt.ListSerializer(WidgetRef.Companion.serializer());
            case 8:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("Unknown case " + caseId);
        }
    }
}
