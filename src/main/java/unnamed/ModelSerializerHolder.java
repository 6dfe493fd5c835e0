/*
 * Returns a serializer for HyperGlowProductMetadata obtained from ModelJsonSerializer.of.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerHolder {
   public final KSerializer serializer() {
      return ModelJsonSerializer.of(HyperGlowProductMetadata.class);
   }
}
