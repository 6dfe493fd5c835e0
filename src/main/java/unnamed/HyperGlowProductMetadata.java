/*
 * Mutable record of reported product state: a protocol number and report age, profile state,
 * symbol probe and capability results, configured surfaces, SystemUI callback and spotifyProducer
 * status, diagnostic logging flags, root access status, current media evidence and setup checks.
 * The static serializers table keeps one slot per property in declaration order. equals, hashCode
 * and toString walk the same sixteen fields. Equality is by value, so matching instances are
 * interchangeable as map keys as long as none is changed while stored.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.List;
import java.util.Map;

public final class HyperGlowProductMetadata {
    public static final ModelSerializerHolder Companion = new ModelSerializerHolder();
    /**
     * Sixteen slots, one per field in declaration order. Only indices 3, 4 and 5 (rawSymbolProbes,
     * resolvedCapabilities, configuredSurfaces) get a lazily created serializer; the rest are
     * null.
     */
    public static final Lazy[] serializers;
    public int capabilityReportProtocol;
    /**
     * Nullable: hashCode treats null as 0, and equals compares it null-safely.
     */
    public Long capabilityReportAgeMs;
    public String profileState;
    public Map rawSymbolProbes;
    public List resolvedCapabilities;
    public Map configuredSurfaces;
    public boolean systemUiCallbackPresent;
    public boolean spotifyProducerStatePresent;
    public String spotifyProducerSafeStatus;
    /**
     * Three states: null is distinct from false in equals and hashes as 0, while false hashes
     * through Boolean.hashCode.
     */
    public Boolean spotifyProducerPlaying;
    public Long spotifyProducerStateAgeMs;
    public boolean diagnosticLoggingAvailable;
    public boolean diagnosticLoggingEnabled;
    public String rootAccessStatus;
    /**
     * currentMediaEvidence and setupChecks take part in equality through their own equals methods,
     * so those types decide what counts as a match.
     */
    public SongInfo currentMediaEvidence;
    public HyperGlowSetupChecks setupChecks;

    static {
        // In PUBLICATION mode, concurrent first readers may each run the factory, but all of them
        // end up with the single value published first.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{null, null, null, LazyKt.lazy(mode, new SerializerFactory(24)), LazyKt.lazy(mode, new SerializerFactory(25)), LazyKt.lazy(mode, new SerializerFactory(26)), null, null,
                null, null, null, null, null, null, null, null};
    }

    @Override
    public final boolean equals(Object otherValue) {
        // Compares fields in declaration order and returns false at the first mismatch; object
        // fields go through NullSafeEquals, so two nulls match.
        if (this == otherValue) {
            return true;
        }
        if (!(otherValue instanceof HyperGlowProductMetadata)) {
            return false;
        }
        HyperGlowProductMetadata other = (HyperGlowProductMetadata) otherValue;
        if (this.capabilityReportProtocol != other.capabilityReportProtocol) {
            return false;
        }
        if (!NullSafeEquals.equal(this.capabilityReportAgeMs, other.capabilityReportAgeMs)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.profileState, other.profileState)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.rawSymbolProbes, other.rawSymbolProbes)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.resolvedCapabilities, other.resolvedCapabilities)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.configuredSurfaces, other.configuredSurfaces)) {
            return false;
        }
        if (this.systemUiCallbackPresent != other.systemUiCallbackPresent) {
            return false;
        }
        if (this.spotifyProducerStatePresent != other.spotifyProducerStatePresent) {
            return false;
        }
        if (!NullSafeEquals.equal(this.spotifyProducerSafeStatus, other.spotifyProducerSafeStatus)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.spotifyProducerPlaying, other.spotifyProducerPlaying)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.spotifyProducerStateAgeMs, other.spotifyProducerStateAgeMs)) {
            return false;
        }
        if (this.diagnosticLoggingAvailable != other.diagnosticLoggingAvailable) {
            return false;
        }
        if (this.diagnosticLoggingEnabled != other.diagnosticLoggingEnabled) {
            return false;
        }
        if (!NullSafeEquals.equal(this.rootAccessStatus, other.rootAccessStatus)) {
            return false;
        }
        if (!NullSafeEquals.equal(this.currentMediaEvidence, other.currentMediaEvidence)) {
            return false;
        }
        return NullSafeEquals.equal(this.setupChecks, other.setupChecks);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over all sixteen fields in declaration order; nullable boxed
        // values add 0 when null.
        int result = Integer.hashCode(this.capabilityReportProtocol) * 31;
        Long ageMs = this.capabilityReportAgeMs;
        int result2 = HashHelper.mixString((result + (ageMs == null ? 0 : ageMs.hashCode())) * 31, 31, this.profileState);
        // rawSymbolProbes is hashed directly, unlike in equals, so it must be non-null here. The
        // same holds for configuredSurfaces, currentMediaEvidence and setupChecks below.
        int result3 = (this.rawSymbolProbes.hashCode() + result2) * 31;
        int result4 = ListHashing.mixList(this.resolvedCapabilities, result3, 31);
        int result5 = HashHelper.mixString(HashHelper.mixBoolean(HashHelper.mixBoolean((this.configuredSurfaces.hashCode() + result4) * 31, 31, this.systemUiCallbackPresent), 31, this.spotifyProducerStatePresent), 31, this.spotifyProducerSafeStatus);
        Boolean playing = this.spotifyProducerPlaying;
        int result6 = (result5 + (playing == null ? 0 : playing.hashCode())) * 31;
        Long stateAgeMs = this.spotifyProducerStateAgeMs;
        int result7 = HashHelper.mixString(HashHelper.mixBoolean(HashHelper.mixBoolean((result6 + (stateAgeMs != null ? stateAgeMs.hashCode() : 0)) * 31, 31, this.diagnosticLoggingAvailable), 31, this.diagnosticLoggingEnabled), 31, this.rootAccessStatus);
        int result8 = (this.currentMediaEvidence.hashCode() + result7) * 31;
        // setupChecks is added without a trailing multiply, so it is the only term not scaled by
        // 31.
        return this.setupChecks.hashCode() + result8;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order; null values print as null.
        StringBuilder builder = new StringBuilder("HyperGlowProductMetadata(capabilityReportProtocol=");
        builder.append(this.capabilityReportProtocol);
        builder.append(", capabilityReportAgeMs=");
        builder.append(this.capabilityReportAgeMs);
        builder.append(", profileState=");
        builder.append(this.profileState);
        builder.append(", rawSymbolProbes=");
        builder.append(this.rawSymbolProbes);
        builder.append(", resolvedCapabilities=");
        builder.append(this.resolvedCapabilities);
        builder.append(", configuredSurfaces=");
        builder.append(this.configuredSurfaces);
        builder.append(", systemUiCallbackPresent=");
        HashHelper.appendBooleans(builder, this.systemUiCallbackPresent, ", spotifyProducerStatePresent=", this.spotifyProducerStatePresent, ", spotifyProducerSafeStatus=");
        return builder.append(this.spotifyProducerSafeStatus).append(", spotifyProducerPlaying=").append(this.spotifyProducerPlaying).append(", spotifyProducerStateAgeMs=")
                .append(this.spotifyProducerStateAgeMs).append(", diagnosticLoggingAvailable=").append(this.diagnosticLoggingAvailable).append(", diagnosticLoggingEnabled=")
                .append(this.diagnosticLoggingEnabled).append(", rootAccessStatus=").append(this.rootAccessStatus).append(", currentMediaEvidence=").append(this.currentMediaEvidence)
                .append(", setupChecks=").append(this.setupChecks).append(")").toString();
    }
}
