/*
 * Each forwarding method keeps its arguments in the same order as the HashUtils method it calls,
 * so the results are identical. Only concatInt and concatInts compute here.
 */
package unnamed;

/**
 * Data-class hashCode and toString steps under another name; each hands on to {@link HashUtils},
 * which describes them.
 */
public final class HashHelper {
    private HashHelper() {
    }

    public static int mixString(int h, int m, String value) {
        return HashUtils.mixString(h, m, value);
    }

    public static int mixBoolean(int h, int m, boolean value) {
        return HashUtils.mixBoolean(h, m, value);
    }

    /**
     * The value comes first here, unlike mixString and mixBoolean. Example: (7, 1, 31) gives (7 +
     * 1) * 31 = 248.
     */
    public static int mixInt(int value, int h, int m) {
        return HashUtils.mixInt(value, h, m);
    }

    public static int mixLong(long value, int h, int m) {
        return HashUtils.mixLong(value, h, m);
    }

    public static int mixFloat(float value, int h, int m) {
        return HashUtils.mixFloat(value, h, m);
    }

    /**
     * Five Strings select the String overload of startBuilder.
     */
    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return HashUtils.startBuilder(a, b, c, d, e);
    }

    public static void appendStrings(StringBuilder sb, String a, String b, String c, String d) {
        HashUtils.appendStrings(sb, a, b, c, d);
    }

    public static void appendBooleans(StringBuilder sb, boolean a, String b, boolean c, String d) {
        HashUtils.appendBooleans(sb, a, b, c, d);
    }

    /** a followed by the number b. */
    public static String concatInt(String a, int b) {
        // Example: ("size=", 3) gives "size=3"; a null a gives "null3".
        return a + b;
    }

    /** a, b, c, d one after another. */
    public static String concatInts(String a, int b, String c, int d) {
        // Example: ("w=", 4, ", h=", 2) gives "w=4, h=2".
        return a + b + c + d;
    }
}
