/*
 * An immutable pair of a long version code and its name, each set once in the constructor.
 */
package unnamed;

/** A released app version as the update check knows it: its version code and name. */
public final class VersionInfo {
    public final long versionCode;
    public final String versionName;

    public VersionInfo(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Code 42 with the name "beta" prints VersionInfo(versionCode=42, versionName=beta); a
        // null name prints as null.
        return "VersionInfo(versionCode=" + versionCode + ", versionName=" + versionName + ")";
    }
}
