/*
 * Kotlinx serialization codec that maps HookInfo to a three-element structure: present (boolean),
 * versionName (string) and versionCode (long), at indices 0, 1 and 2. The static initializer
 * builds the single shared INSTANCE and its descriptor. deserialize and serialize both go through
 * that descriptor, and childSerializers lists the element serializers in the same index order.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DiagnosticPackageVersionSerializer implements GeneratedSerializer {
    /**
     * Created first in the static block because the descriptor takes it as its serializer.
     */
    public static final DiagnosticPackageVersionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DiagnosticPackageVersionSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        long versionCode = 0;
        // Bits 1, 2 and 4 mark present, versionName and versionCode as read; e.g. reading only
        // versionName and versionCode gives 6, which fails the check against 7.
        int seenMask = 0;
        boolean running = true;
        boolean present = false;
        String versionName = null;
        while (running) {
            // -1 ends the loop, indices 0 to 2 read one element each, and any other index throws
            // UnknownFieldException. Elements are accepted in any order.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                running = false;
            } else if (index == 0) {
                present = composite.decodeBooleanElement(descriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                versionName = composite.decodeStringElement(descriptor, 1);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                versionCode = composite.decodeLongElement(descriptor, 2);
                seenMask |= 4;
            }
        }
        composite.endStructure(descriptor);
        // All three fields are required.
        if ((seenMask & 7) == 7) {
            HookInfo hookInfo = new HookInfo();
            hookInfo.present = present;
            hookInfo.versionName = versionName;
            hookInfo.versionCode = versionCode;
            // The fence publishes the three field writes before the object is returned.
            VarHandle.storeStoreFence();
            return hookInfo;
        }
        // Reports the fields whose bits are missing from seenMask, measured against the full mask
        // 7.
        Logger.throwMissingFieldException(seenMask, 7, descriptor);
        throw null;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the element indices 0, 1 and 2.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    static {
        DiagnosticPackageVersionSerializer diagnosticPackageVersionSerializer = new DiagnosticPackageVersionSerializer();
        INSTANCE = diagnosticPackageVersionSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.eza.hyperglow.diagnostics.DiagnosticPackageVersion", diagnosticPackageVersionSerializer, 3);
        // Each element is added with optional set to false, so decoded input must supply all
        // three.
        serialDescriptor.addElement("present", false);
        serialDescriptor.addElement("versionName", false);
        serialDescriptor.addElement("versionCode", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HookInfo hookInfo = (HookInfo) obj;
        // getClass() acts as a null check on the value.
        hookInfo.getClass();
        SerialDescriptor descriptor = DiagnosticPackageVersionSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeBooleanElement(descriptor, 0, hookInfo.present);
        composite.encodeStringElement(descriptor, 1, hookInfo.versionName);
        composite.encodeLongElement(descriptor, 2, hookInfo.versionCode);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
