/*
 * Returns the serializer held in DiagnosticPackageVersionSerializer.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ColorSerializerHolder {
   public final KSerializer serializer() {
      return DiagnosticPackageVersionSerializer.INSTANCE;
   }
}
