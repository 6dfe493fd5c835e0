/*
 * Gives the kotlinx KSerializer for DiagnosticCaptureMetadata, obtained through
 * ModelJsonSerializer.of.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {

    public final KSerializer serializer() {
        return ModelJsonSerializer.of(DiagnosticCaptureMetadata.class);
    }
}
