/*
 * Wraps a draft's device info for display and exposes the diagnostics device companion as a static
 * field.
 */
package unnamed;

/** The device part of a diagnostics draft as the draft screen shows it: phone, ROM and app version. */
public final class DraftDeviceSummary {
    public static final DiagnosticsDeviceCompanion Companion = new DiagnosticsDeviceCompanion();

    public final DiagnosticDraft.DeviceInfo device;

    public DraftDeviceSummary(DiagnosticDraft.DeviceInfo device) {
        this.device = device;
    }
}
