/*
 * Supplies, when asked, the map serializer with surface-name string keys and compiled profile
 * values; each call builds a new serializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child-serializer factory of {@link CompiledCustomization}: selector 6 gives the serializer of
 * its profiles map (surface name to {@link CompiledSurfaceProfile}).
 */
public final class ChildSerializerFactory implements Function0<Object> {
    public final int selector;

    public ChildSerializerFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // 6 is the only accepted selector; anything else throws IllegalArgumentException when
        // invoked.
        if (selector == 6) {
            return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CompiledSurfaceProfile.Companion.serializer());
        }
        throw new IllegalArgumentException("Unknown selector " + selector);
    }
}
