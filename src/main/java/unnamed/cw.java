package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class cw {
    private cw() {
    }

    /** The largest of four floats (Kotlin's maxOf). */
    public static float u(float a, float b, float c, float d) {
        return Math.max(Math.max(a, b), Math.max(c, d));
    }

    /** The smallest of four floats (Kotlin's minOf). */
    public static float v(float a, float b, float c, float d) {
        return Math.min(Math.min(a, b), Math.min(c, d));
    }
}
