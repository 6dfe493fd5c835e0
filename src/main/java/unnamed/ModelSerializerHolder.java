package unnamed;

public final class ModelSerializerHolder {
   public final TypeSerializer serializer() {
      // Always returns the shared ModelSerializer instance.
      return ModelSerializer.INSTANCE;
   }
}
