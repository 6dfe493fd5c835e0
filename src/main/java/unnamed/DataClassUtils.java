package unnamed;

/**
 * Data-class hashCode and toString steps under another name; each hands on to {@link HashUtils},
 * which describes them.
 */
public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static int hashString(int h, int m, String value) {
        return HashUtils.hashString(h, m, value);
    }

    public static int hashBoolean(int h, int m, boolean value) {
        return HashUtils.hashBoolean(h, m, value);
    }

    public static int hashInt(int value, int h, int m) {
        return HashUtils.hashInt(value, h, m);
    }

    public static int hashLong(long value, int h, int m) {
        return HashUtils.hashLong(value, h, m);
    }

    public static int hashFloat(float value, int h, int m) {
        return HashUtils.hashFloat(value, h, m);
    }

    public static void requireNonNull(Object a, Object b, Object c, Object d, Object e) {
        HashUtils.requireNonNull(a, b, c, d, e);
    }

    public static void appendStrings(StringBuilder sb, String a, String b, String c, String d) {
        HashUtils.appendStrings(sb, a, b, c, d);
    }

    public static void appendBooleans(StringBuilder sb, boolean a, String b, boolean c, String d) {
        HashUtils.appendBooleans(sb, a, b, c, d);
    }
}
