/*
 * Many differently named methods compute identical expressions, so within a group any one can
 * replace another. The reference, boolean, int, long and float groups differ only in which
 * hashCode they add, and the builder groups differ only in the argument types they append. All
 * hash arithmetic is int and wraps silently on overflow, as hashCode chains usually do.
 * requireNonNull is the one method that checks rather than computes.
 */
package unnamed;

/**
 * Shared helpers for the data classes' hashCode and toString, one step of the usual chain each.
 * <p>
 * Hash steps: a data class hashes its fields as {@code h = h * 31 + hash(field)}. Each helper here
 * adds one field's hash to the running hash {@code h} and multiplies by {@code m} (always 31 at the
 * call sites), so the caller adds the last field without a further multiply. A null reference
 * hashes to 0. The argument order follows the callers: primitives as (value, h, m), references and
 * booleans as (h, m, value).
 * <p>
 * toString steps: each helper appends its arguments to the builder in the order given.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /**
     * Null maps to 0, so a null field adds nothing before the multiply. Example: h 10, m 31 and a
     * null value give 10 * 31 = 310.
     */
    private static int hashOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    // ---- (h + hash(ref)) * m ----

    public static int hashString(int h, int m, String value) {
        // Example: h 0, m 31 and value "a" (hashCode 97) give 97 * 31 = 3007. The String methods
        // below repeat this expression exactly.
        return (hashOf(value) + h) * m;
    }

    public static int mixString(int h, int m, String value) {
        return (hashOf(value) + h) * m;
    }

    public static int combineString(int h, int m, String value) {
        return (hashOf(value) + h) * m;
    }

    public static int addStringHash(int h, int m, String value) {
        return (hashOf(value) + h) * m;
    }

    public static int c(int h, int m, String value) {
        return (hashOf(value) + h) * m;
    }

    public static int combine(int h, int m, String value) {
        return (hashOf(value) + h) * m;
    }

    public static int hashCombine(int h, int m, String value) {
        return (hashOf(value) + h) * m;
    }

    /**
     * Takes any Object, so a String passed here gives the same result as the String methods.
     */
    public static int combineObject(int h, int m, Object value) {
        return (hashOf(value) + h) * m;
    }

    // ---- (h + Boolean.hashCode(b)) * m ----

    public static int hashBoolean(int h, int m, boolean value) {
        // Boolean.hashCode is 1231 for true and 1237 for false. Example: h 0, m 31 and true give
        // 1231 * 31 = 38161.
        return (Boolean.hashCode(value) + h) * m;
    }

    public static int mixBoolean(int h, int m, boolean value) {
        return (Boolean.hashCode(value) + h) * m;
    }

    public static int combineBoolean(int h, int m, boolean value) {
        return (Boolean.hashCode(value) + h) * m;
    }

    public static int addBooleanHash(int h, int m, boolean value) {
        return (Boolean.hashCode(value) + h) * m;
    }

    // ---- (h + hash(primitive)) * m ----

    public static int hashInt(int value, int h, int m) {
        // Integer.hashCode is the int itself. Example: value 5, h 10 and m 31 give (5 + 10) * 31 =
        // 465.
        return (Integer.hashCode(value) + h) * m;
    }

    /** The hash of a single int field. */
    public static int hashInt(int value) {
        // Takes no h or m: it returns just the value, usable for a class with one int field or as
        // the start of a chain.
        return Integer.hashCode(value);
    }

    public static int mixInt(int value, int h, int m) {
        return (Integer.hashCode(value) + h) * m;
    }

    public static int combineInt(int value, int h, int m) {
        return (Integer.hashCode(value) + h) * m;
    }

    public static int addIntHash(int value, int h, int m) {
        return (Integer.hashCode(value) + h) * m;
    }

    public static int mixHash(int value, int h, int m) {
        return (Integer.hashCode(value) + h) * m;
    }

    public static int b(int value, int h, int m) {
        return (Integer.hashCode(value) + h) * m;
    }

    /**
     * Long.hashCode folds the high half into the low half by XOR. Example: 1L << 32 hashes to 1,
     * so h 0 and m 31 give 31.
     */
    public static int hashLong(long value, int h, int m) {
        return (Long.hashCode(value) + h) * m;
    }

    public static int mixLong(long value, int h, int m) {
        return (Long.hashCode(value) + h) * m;
    }

    public static int combineLong(long value, int h, int m) {
        return (Long.hashCode(value) + h) * m;
    }

    public static int addLongHash(long value, int h, int m) {
        return (Long.hashCode(value) + h) * m;
    }

    /**
     * Float.hashCode is the bit pattern from floatToIntBits: 1.0f gives 1065353216 and every NaN
     * gives one value. 0.0f and -0.0f have different patterns, so they hash apart.
     */
    public static int hashFloat(float value, int h, int m) {
        return (Float.hashCode(value) + h) * m;
    }

    public static int mixFloat(float value, int h, int m) {
        return (Float.hashCode(value) + h) * m;
    }

    public static int combineFloat(float value, int h, int m) {
        return (Float.hashCode(value) + h) * m;
    }

    public static int a(float value, int h, int m) {
        return (Float.hashCode(value) + h) * m;
    }

    // ---- constructor checks ----

    /** Throws NullPointerException when any of the five values is null. */
    public static void requireNonNull(Object a, Object b, Object c, Object d, Object e) {
        // getClass() on a null throws NullPointerException. The checks run from a to e, so the
        // first null stops the method and later arguments go unchecked.
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        e.getClass();
    }

    // ---- toString: start a builder ----

    public static StringBuilder startBuilder(String a, int b, String c, int d, String e) {
        // new StringBuilder(a) throws NullPointerException when a is null, while the appends that
        // follow write a null String as "null".
        StringBuilder sb = new StringBuilder(a);
        // Example: ("Size(w=", 3, ", h=", 4, ", d=") gives a builder holding "Size(w=3, h=4, d=".
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b).append(c).append(d).append(e);
        return sb;
    }

    public static StringBuilder startWithInts(String a, int b, String c, int d, String e) {
        // The int overload of startBuilder is chosen because b and d are ints; the next two
        // methods do the same.
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder newBuilder(String a, int b, String c, int d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder beginIntFields(String a, int b, String c, int d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder startWithStrings(String a, String b, String c, String d, String e) {
        // Five Strings pick the String overload.
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder beginStringFields(String a, String b, String c, String d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    /** The text a, b, c, d, e as one string. */
    public static String buildMessage(String a, int b, String c, int d, String e) {
        // Example: ("index ", 5, " of ", 3, "") gives "index 5 of 3".
        return startBuilder(a, b, c, d, e).toString();
    }

    // ---- toString: append four parts ----

    public static void appendStrings(StringBuilder sb, String a, String b, String c, String d) {
        // No separators are added; the label strings passed in carry any commas, equals signs and
        // spaces.
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendPair(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendStringFields(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendFields(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /**
     * The long is written in decimal. Example: (sb, "id=", 42L, ", ") appends "id=42, ".
     */
    public static void appendLong(StringBuilder sb, String a, long b, String c) {
        sb.append(a).append(b).append(c);
    }

    public static void appendField(StringBuilder sb, String a, long b, String c) {
        sb.append(a).append(b).append(c);
    }

    public static void appendLongField(StringBuilder sb, String a, long b, String c) {
        sb.append(a).append(b).append(c);
    }

    /**
     * Booleans are written as "true" or "false".
     */
    public static void appendBooleans(StringBuilder sb, boolean a, String b, boolean c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static void appendFlags(StringBuilder sb, boolean a, String b, boolean c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    // ---- toString: last field and closing text, giving the result ----

    public static String appendLast(StringBuilder sb, int value, char close) {
        // Example: a builder holding "Size(w=3, h=" with 4 and ')' gives "Size(w=3, h=4)". The
        // builder keeps that text, so appending to it afterwards extends the same string.
        return sb.append(value).append(close).toString();
    }

    public static String closeWithInt(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    /**
     * Uses Float.toString formatting: 1.5f writes "1.5" and 2f writes "2.0".
     */
    public static String closeWithFloat(StringBuilder sb, float value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendFloat(StringBuilder sb, float value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder sb, float value, char close) {
        return sb.append(value).append(close).toString();
    }

    /**
     * String overload: a null value or close is written as "null", and close may be several
     * characters.
     */
    public static String appendAndClose(StringBuilder sb, String value, String close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendClosing(StringBuilder sb, String value, String close) {
        return sb.append(value).append(close).toString();
    }
}
