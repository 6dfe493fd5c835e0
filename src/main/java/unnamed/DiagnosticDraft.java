/*
 * A plain mutable data holder whose fields all start out non-null, so a fresh draft has no null
 * fields. The four getters only re-expose reportId, category and description under other names.
 * DeviceInfo and HookStatus are nested holders for the device section; hooks is a LinkedHashMap,
 * so the parts keep the order in which they were put.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A prepared diagnostic report (the draft): what a finished capture collected, with the device and
 * app state, kept in {@code cacheDir/diagnostic-report-pending.json} until it is uploaded or
 * discarded. Its JSON (ReportJson) is what the diagnostics service receives; Kotlin code also
 * calls it DiagnosticReport, with id/categoryLabel/level and details naming reportId, category
 * and description.
 */
public final class DiagnosticDraft {
    public int schemaVersion = 1;
    public String reportId = "";
    public String category = "";
    public String description = "";
    public String createdAtUtc = "";
    public DeviceInfo deviceInfo = new DeviceInfo();
    public HyperGlowProductMetadata productMetadata = new HyperGlowProductMetadata();
    public DiagnosticCaptureMetadata capture = new DiagnosticCaptureMetadata();
    /**
     * These three texts hold the captured outputs after ReportBuilder has cut each one to its byte
     * budget.
     */
    public String logs = "";
    public String crashExcerpt = "";
    public String lsposedModuleLines = "";

    public String getId() {
        return reportId;
    }

    public String getCategoryLabel() {
        return category;
    }

    public String getLevel() {
        return category;
    }

    public String getDetails() {
        return description;
    }

    /** The device and app the report comes from, and the state of each hook point. */
    public static final class DeviceInfo {
        public String hyperGlowVersion = "";
        public long versionCode;
        public String manufacturer = "";
        public String model = "";
        public String romVersion = "";
        /** By part: "systemui", "xiaomi_aod", "spicy_ex", "spotify". */
        public Map<String, HookStatus> hooks = new LinkedHashMap<>();
    }

    /** The state of one part the app works with, e.g. "active", "not_reported", "installed". */
    public static final class HookStatus {
        public String status = "unknown";

        /**
         * The no-argument form keeps the "unknown" default.
         */
        public HookStatus() {
        }

        public HookStatus(String status) {
            this.status = status;
        }
    }
}
