package unnamed;

public final class ColorSerializerHolder {
   public final TypeSerializer serializer() {
      // Always returns the shared ColorSerializer instance.
      return ColorSerializer.INSTANCE;
   }
}
