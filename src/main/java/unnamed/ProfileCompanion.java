/*
 * serializer builds nothing itself: each call asks ModelJsonSerializer.of for
 * CompiledSurfaceProfile's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The companion of {@link CompiledSurfaceProfile}: hands out its JSON serializer.
 */
public final class ProfileCompanion {
    public final KSerializer serializer() {
        return ModelJsonSerializer.of(CompiledSurfaceProfile.class);
    }
}
