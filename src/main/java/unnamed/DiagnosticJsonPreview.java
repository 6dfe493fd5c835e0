/*
 * A value holder for five diagnostic text sections, with equals, hashCode and toString that all
 * cover every field. reportJson and runtimeSettingsJson are called directly in equals and
 * hashCode, so a null in either of them throws. The three middle fields are compared through
 * StringUtils.k and hashed through HashUtils.c instead.
 */
package unnamed;

public final class DiagnosticJsonPreview {
    public String reportJson;
    public String diagnosticEventsAndLogs;
    public String crashExcerpt;
    public String lsposedModuleLines;
    public String runtimeSettingsJson;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DiagnosticJsonPreview) {
                DiagnosticJsonPreview that = (DiagnosticJsonPreview) other;
                if (this.reportJson.equals(that.reportJson) && StringUtils.k(this.diagnosticEventsAndLogs, that.diagnosticEventsAndLogs) && StringUtils.k(this.crashExcerpt, that.crashExcerpt) && StringUtils.k(this.lsposedModuleLines, that.lsposedModuleLines) && this.runtimeSettingsJson.equals(that.runtimeSettingsJson)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from reportJson's hash times 31, folds in each middle field through HashUtils.c
        // with multiplier 31, then adds runtimeSettingsJson's hash.
        int hash = HashUtils.c(HashUtils.c(HashUtils.c(this.reportJson.hashCode() * 31, 31, this.diagnosticEventsAndLogs), 31, this.crashExcerpt), 31, this.lsposedModuleLines);
        return this.runtimeSettingsJson.hashCode() + hash;
    }

    @Override
    public String toString() {
        return "DiagnosticJsonPreview(reportJson=" + this.reportJson + ", diagnosticEventsAndLogs=" + this.diagnosticEventsAndLogs + ", crashExcerpt=" + this.crashExcerpt + ", lsposedModuleLines=" + this.lsposedModuleLines + ", runtimeSettingsJson=" + this.runtimeSettingsJson + ")";
    }
}
