package unnamed;

/** The device part of a diagnostics draft as the draft screen shows it: phone, ROM and app version. */
public final class kg0 {
    public static final jg0 Companion = new jg0();

    public final DiagnosticDraft.DeviceInfo device;

    public kg0(DiagnosticDraft.DeviceInfo device) {
        this.device = device;
    }
}
