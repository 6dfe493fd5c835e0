/*
 * A value record for one diagnostic capture run, holding outcome, start and finish timestamps, the
 * previous logging flag, root access status, a list of command failures and a map of truncation
 * flags. Equality, hashing and toString cover all seven fields in declaration order.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class DiagnosticCaptureMetadata {

    public static final SerializerHolder2 Companion = new SerializerHolder2();
    /**
     * The seven slots line up with the seven fields. Only the list and the map, at indexes 5 and
     * 6, get a serializer, which is built lazily in PUBLICATION mode: several threads may build it
     * at once, but only one result is kept.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(13)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(14))};

    public String outcome;
    public String startedAtUtc;
    public String finishedAtUtc;
    public Boolean previousDiagnosticLoggingEnabled;
    public String rootAccessStatus;
    public List commandFailures;
    public Map truncationFlags;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiagnosticCaptureMetadata)) return false;
        DiagnosticCaptureMetadata o = (DiagnosticCaptureMetadata) other;
        // Intrinsics.areEqual treats two nulls as equal, so two records with the same nullable
        // field absent compare equal.
        if (!Intrinsics.areEqual(outcome, o.outcome)) return false;
        if (!Intrinsics.areEqual(startedAtUtc, o.startedAtUtc)) return false;
        if (!Intrinsics.areEqual(finishedAtUtc, o.finishedAtUtc)) return false;
        if (!Intrinsics.areEqual(previousDiagnosticLoggingEnabled, o.previousDiagnosticLoggingEnabled)) return false;
        if (!Intrinsics.areEqual(rootAccessStatus, o.rootAccessStatus)) return false;
        if (!Intrinsics.areEqual(commandFailures, o.commandFailures)) return false;
        return Intrinsics.areEqual(truncationFlags, o.truncationFlags);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running value and then multiplied by 31. The three
        // nullable fields handled here contribute 0 when they are null.
        int result = outcome.hashCode() * 31;
        result = (result + (startedAtUtc == null ? 0 : startedAtUtc.hashCode())) * 31;
        result = (result + (finishedAtUtc == null ? 0 : finishedAtUtc.hashCode())) * 31;
        result = (result + (previousDiagnosticLoggingEnabled == null ? 0 : previousDiagnosticLoggingEnabled.hashCode())) * 31;
        result = HashUtils.hashCombine(result, 31, rootAccessStatus);
        result = ListHashing.listHash(commandFailures, result, 31);
        return truncationFlags.hashCode() + result;
    }

    @Override
    public final String toString() {
        return HashUtils.startBuilder("DiagnosticCaptureMetadata(outcome=", outcome, ", startedAtUtc=", startedAtUtc, ", finishedAtUtc=").append(finishedAtUtc)
                .append(", previousDiagnosticLoggingEnabled=").append(previousDiagnosticLoggingEnabled).append(", rootAccessStatus=").append(rootAccessStatus)
                .append(", commandFailures=").append(commandFailures).append(", truncationFlags=").append(truncationFlags).append(")").toString();
    }
}
