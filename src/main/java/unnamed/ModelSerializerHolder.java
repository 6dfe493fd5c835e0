package unnamed;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerHolder {
   public final KSerializer serializer() {
      // Always returns the shared ModelSerializer instance.
      return ModelSerializer.INSTANCE;
   }
}
