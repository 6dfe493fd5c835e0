/*
 * A Function0 that builds a serializer only when invoked, so it can back a lazy value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Lazy child-serializer factory of {@link CustomizationDocument}: selector 12 gives the serializer
 * of its profiles map (surface name to {@link Dimensions}).
 */
public final class IndexedSupplier implements Function0<Object> {
    public final int selector;

    public IndexedSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Only selector 12 is handled; any other value throws IllegalArgumentException naming it,
        // e.g. "Unknown selector 3".
        if (selector == 12) {
            return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, Dimensions.Companion.serializer());
        }
        throw new IllegalArgumentException("Unknown selector " + selector);
    }
}
