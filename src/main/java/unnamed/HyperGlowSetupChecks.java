/*
 * Mutable record of setup check results whose public fields the serializer reads and writes
 * directly. Both constructors leave every field at the same initial value, so a value built either
 * way starts identical before any field is set.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The setup checks of a diagnostic report ({@link HyperGlowProductMetadata#setupChecks}), written and
 * read by {@link HyperGlowSetupChecksSerializer}. A new value holds the defaults that serializer
 * leaves out: state "warning", failures ["requirements_not_checked"], root "not_checked", every flag
 * false.
 */
public final class HyperGlowSetupChecks {
    public static final SerializerHolder Companion = new SerializerHolder();
    /** Child serializers by element index; only the failure list (index 1) has one. */
    public static final Lazy[] lazySerializers = {null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE)),
            null, null, null, null, null, null, null};

    public String setupState = "warning";
    public java.util.List setupFailures = CollectionUtils2.listOf("requirements_not_checked");
    public String rootAccessStatus = "not_checked";
    public boolean capabilityReportPresent;
    public boolean systemUiHookActive;
    public boolean profileSupported;
    public boolean spotifyProducerBridgePresent;
    public boolean spicyExPackagePresent;
    public boolean requiredPackagesPresent;

    /** A value holding the defaults; the argument is the generated constructor's unused marker. */
    public HyperGlowSetupChecks(int unused) {
    }

    /** A value holding the defaults (for readers that build values by reflection). */
    public HyperGlowSetupChecks() {
    }
}
