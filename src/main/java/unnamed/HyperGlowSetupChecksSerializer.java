/*
 * Converts a setup-checks record of nine elements (two strings, a list and six booleans) to and
 * from kotlinx.serialization encoders. The descriptor built in the static block fixes each
 * element's name and index, and deserialize, serialize and childSerializers all use those same
 * indices 0 to 8. Every element is optional: input may omit any of them and gets defaults, and
 * output leaves out values equal to those defaults unless the encoder asks for defaults. The
 * defaults are "warning", a one-element list of "requirements_not_checked", "not_checked" and
 * false for each boolean, and they are written in both methods, so changing one means changing
 * both.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

import kotlin.Lazy;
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

public final class HyperGlowSetupChecksSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is assigned before the static block runs, because static initializers run in text
     * order, so the descriptor built there receives a non-null serializer.
     */
    public static final HyperGlowSetupChecksSerializer INSTANCE = new HyperGlowSetupChecksSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(final Decoder decoder0) {
        final SerialDescriptor descriptor0 = getDescriptor();
        final CompositeDecoder decoder1 = decoder0.beginStructure(descriptor0);
        // Entry 1 lazily supplies the serializer for the list element at index 1, and the same
        // entry is used when encoding and in childSerializers.
        final Lazy[] typeParams = HyperGlowSetupChecks.lazySerializers;
        // Acts only as the loop flag: it is 1 while reading and set to 0 once the decoder reports
        // the end with -1.
        int slotIdx = 1;
        String status1 = null;
        List issues1 = null;
        String rootAccessStatus = null;
        // Bit n is set when element n was present in the input.
        int overall = 0;
        boolean s3 = false;
        boolean s4 = false;
        boolean s5 = false;
        boolean s6 = false;
        boolean s7 = false;
        boolean s8 = false;

        // Elements may arrive in any order. Reading stops when decodeElementIndex returns -1, and an
        // index outside 0 to 8 throws UnknownFieldException.
        while (slotIdx != 0) {
            int idx = decoder1.decodeElementIndex(descriptor0);
            if (idx != -1) {
                switch (idx) {
                    case 0:
                        status1 = decoder1.decodeStringElement(descriptor0, 0);
                        overall |= 1;
                        break;
                    case 1:
                        issues1 = (List) decoder1.decodeSerializableElement(descriptor0, 1, (KSerializer) typeParams[1].getValue(), issues1);
                        overall |= 2;
                        break;
                    case 2:
                        rootAccessStatus = decoder1.decodeStringElement(descriptor0, 2);
                        overall |= 4;
                        break;
                    case 3:
                        s3 = decoder1.decodeBooleanElement(descriptor0, 3);
                        overall |= 8;
                        break;
                    case 4:
                        s4 = decoder1.decodeBooleanElement(descriptor0, 4);
                        overall |= 16;
                        break;
                    case 5:
                        s5 = decoder1.decodeBooleanElement(descriptor0, 5);
                        overall |= 32;
                        break;
                    case 6:
                        s6 = decoder1.decodeBooleanElement(descriptor0, 6);
                        overall |= 64;
                        break;
                    case 7:
                        s7 = decoder1.decodeBooleanElement(descriptor0, 7);
                        overall |= 128;
                        break;
                    case 8:
                        s8 = decoder1.decodeBooleanElement(descriptor0, 8);
                        overall |= 256;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            } else {
                slotIdx = 0;
            }
        }
        // The structure is closed before the result is built, so any error from the decoder at the
        // end comes before defaults are applied.
        decoder1.endStructure(descriptor0);
        final HyperGlowSetupChecks result0 = new HyperGlowSetupChecks(0);
        // Each bit picks either the decoded value or the default. Example: input holding only
        // setupState and systemUiHookActive gives overall 1 | 16 = 17, so those two are taken from
        // the input and the other seven get defaults.
        if ((overall & 1) == 0) {
            result0.setupState = "warning";
        } else {
            result0.setupState = status1;
        }
        if ((overall & 2) == 0) {
            result0.setupFailures = CollectionUtils2.listOf("requirements_not_checked");
        } else {
            result0.setupFailures = issues1;
        }
        if ((overall & 4) == 0) {
            result0.rootAccessStatus = "not_checked";
        } else {
            result0.rootAccessStatus = rootAccessStatus;
        }
        if ((overall & 8) == 0) {
            result0.capabilityReportPresent = false;
        } else {
            result0.capabilityReportPresent = s3;
        }
        if ((overall & 16) == 0) {
            result0.systemUiHookActive = false;
        } else {
            result0.systemUiHookActive = s4;
        }
        if ((overall & 32) == 0) {
            result0.profileSupported = false;
        } else {
            result0.profileSupported = s5;
        }
        if ((overall & 64) == 0) {
            result0.spotifyProducerBridgePresent = false;
        } else {
            result0.spotifyProducerBridgePresent = s6;
        }
        if ((overall & 128) == 0) {
            result0.spicyExPackagePresent = false;
        } else {
            result0.spicyExPackagePresent = s7;
        }
        if ((overall & 256) == 0) {
            result0.requiredPackagesPresent = false;
        } else {
            result0.requiredPackagesPresent = s8;
        }
        // The fence orders all field writes before the new object is returned.
        VarHandle.storeStoreFence();
        return result0;
    }

    @Override
    public KSerializer[] childSerializers() {
        final Lazy[] typeParams = HyperGlowSetupChecks.lazySerializers;
        // The order must match descriptor indices 0 to 8: the string, the lazy list serializer,
        // the string, then six booleans.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) typeParams[1].getValue(), StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public void serialize(final Encoder encoder0, final Object value0) {
        final HyperGlowSetupChecks local0 = (HyperGlowSetupChecks) value0;
        final boolean s8 = local0.requiredPackagesPresent;
        final boolean s7 = local0.spicyExPackagePresent;
        final boolean s6 = local0.spotifyProducerBridgePresent;
        final boolean s5 = local0.profileSupported;
        final boolean s4 = local0.systemUiHookActive;
        final boolean s3 = local0.capabilityReportPresent;
        final String check = local0.rootAccessStatus;
        final List issues = local0.setupFailures;
        final String status = local0.setupState;
        final SerialDescriptor safe0 = getDescriptor();
        final CompositeEncoder out0 = encoder0.beginStructure(safe0);
        final Lazy[] typeParams = HyperGlowSetupChecks.lazySerializers;
        // An element equal to its default is skipped unless the encoder requests defaults; e.g. a
        // status of "warning" is omitted, and any other status is written.
        if (out0.shouldEncodeElementDefault(safe0, 0) || !StringUtils.areEqual(status, "warning")) {
            out0.encodeStringElement(safe0, 0, status);
        }
        // The list is compared through StringUtils.areEqual against a newly built one-element
        // default list.
        if (out0.shouldEncodeElementDefault(safe0, 1) || !StringUtils.areEqual(issues, CollectionUtils2.listOf("requirements_not_checked"))) {
            out0.encodeSerializableElement(safe0, 1, (KSerializer) typeParams[1].getValue(), issues);
        }
        if (out0.shouldEncodeElementDefault(safe0, 2) || !StringUtils.areEqual(check, "not_checked")) {
            out0.encodeStringElement(safe0, 2, check);
        }
        // A boolean's default is false, so only true is written unless defaults are forced.
        if (out0.shouldEncodeElementDefault(safe0, 3) || s3) {
            out0.encodeBooleanElement(safe0, 3, s3);
        }
        if (out0.shouldEncodeElementDefault(safe0, 4) || s4) {
            out0.encodeBooleanElement(safe0, 4, s4);
        }
        if (out0.shouldEncodeElementDefault(safe0, 5) || s5) {
            out0.encodeBooleanElement(safe0, 5, s5);
        }
        if (out0.shouldEncodeElementDefault(safe0, 6) || s6) {
            out0.encodeBooleanElement(safe0, 6, s6);
        }
        if (out0.shouldEncodeElementDefault(safe0, 7) || s7) {
            out0.encodeBooleanElement(safe0, 7, s7);
        }
        if (out0.shouldEncodeElementDefault(safe0, 8) || s8) {
            out0.encodeBooleanElement(safe0, 8, s8);
        }
        out0.endStructure(safe0);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // The record has no type parameters, so this array is empty.
        return new KSerializer[0];
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The element count 9 must match the nine addElement calls. Passing true to each marks it
        // optional, which is what lets deserialize accept input with elements missing.
        final PluginGeneratedSerialDescriptor descMaker = new PluginGeneratedSerialDescriptor("com.eza.hyperglow.diagnostics.HyperGlowSetupChecks", INSTANCE, 9);
        descMaker.addElement("setupState", true);
        descMaker.addElement("setupFailures", true);
        descMaker.addElement("rootAccessStatus", true);
        descMaker.addElement("capabilityReportPresent", true);
        descMaker.addElement("systemUiHookActive", true);
        descMaker.addElement("profileSupported", true);
        descMaker.addElement("spotifyProducerBridgePresent", true);
        descMaker.addElement("spicyExPackagePresent", true);
        descMaker.addElement("requiredPackagesPresent", true);
        descriptor = descMaker;
    }
}
