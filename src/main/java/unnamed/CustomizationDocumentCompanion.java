/*
 * Supplies CustomizationDocument's JSON serializer, built by ModelJsonSerializer.of, through a
 * serializer() call in the style of a companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The companion of {@link CustomizationDocument}: hands out its JSON serializer.
 */
public final class CustomizationDocumentCompanion {
    public final KSerializer serializer() {
        return ModelJsonSerializer.of(CustomizationDocument.class);
    }
}
