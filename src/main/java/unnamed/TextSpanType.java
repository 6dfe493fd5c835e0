/*
 * isSameUnit compares the packed longs bit for bit, with no unpacking, so any bit difference means
 * different units.
 */
package unnamed;

/** Compose TextUnitType comparisons under the name Density calls. */
public final class TextSpanType {
    private TextSpanType() {
    }

    /** Whether two packed TextUnitType values are the same unit. */
    public static boolean isSameUnit(long a, long b) {
        return a == b;
    }
}
