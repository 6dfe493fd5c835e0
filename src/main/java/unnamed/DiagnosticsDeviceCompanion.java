package unnamed;

/** The companion of {@link DraftDeviceSummary} (the decompiled screen reads it but uses nothing of it). */
public final class DiagnosticsDeviceCompanion {
}
