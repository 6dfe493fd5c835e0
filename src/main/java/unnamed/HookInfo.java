/*
 * Value type for one package's presence and version, with value equality over all three fields.
 * The no-argument constructor leaves present false, versionName null and versionCode 0, for the
 * fields to be filled in afterwards.
 */
package unnamed;

/**
 * An installed package's version as the diagnostics report lists it
 * ({@code com.eza.hyperglow.diagnostics.DiagnosticPackageVersion}): whether it is present, its
 * version name and code. Written by {@link DiagnosticPackageVersionSerializer}.
 */
public final class HookInfo {
    public boolean present;
    public String versionName;
    public long versionCode;

    public HookInfo(boolean present, String versionName, long versionCode) {
        this.present = present;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public HookInfo() {
    }

    /**
     * Two values are equal only when presence, version code and version name all match; any other
     * type is never equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HookInfo)) {
            return false;
        }
        HookInfo that = (HookInfo) other;
        return present == that.present && versionCode == that.versionCode
                && StringUtils.areEqual(versionName, that.versionName);
    }

    /**
     * Mixes the same three fields equals compares, so equal values always hash alike.
     */
    @Override
    public int hashCode() {
        return HashUtils.hashString(Boolean.hashCode(present) * 31, 31, versionName) + Long.hashCode(versionCode);
    }

    @Override
    public String toString() {
        return "DiagnosticPackageVersion(present=" + present + ", versionName=" + versionName + ", versionCode=" + versionCode + ")";
    }
}
