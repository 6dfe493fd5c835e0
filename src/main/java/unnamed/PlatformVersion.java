/*
 * Reads the API level once, in the static initializer, and through reflection, so the class still
 * loads where android.os.Build is absent.
 */
package unnamed;

/**
 * Own copy of the Kotlin standard library's package-private ReflectSdkVersion: the Android API
 * level read reflectively, or null off Android (or when it is not positive).
 */
public final class PlatformVersion {
    public static final Integer apiLevel;

    static {
        Integer level;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            level = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            level = null;
        }
        // Zero and negative levels also become null, so readers see either a positive level or
        // null.
        apiLevel = level != null && level > 0 ? level : null;
    }

    private PlatformVersion() {
    }
}
