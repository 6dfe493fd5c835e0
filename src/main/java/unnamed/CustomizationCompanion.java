/*
 * Gives Java callers CompiledCustomization's kotlinx.serialization serializer through a
 * serializer() method, as a companion would.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The companion of {@link CompiledCustomization}: hands out its JSON serializer.
 */
public final class CustomizationCompanion {
    public final KSerializer serializer() {
        return ModelJsonSerializer.of(CompiledCustomization.class);
    }
}
