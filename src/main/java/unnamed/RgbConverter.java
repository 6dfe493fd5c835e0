/*
 * Holds a shared reference white point as a three-element X, Y, Z array.
 */
package unnamed;

/** Colour-space constants. */
public final class RgbConverter {
    /** The D65 standard illuminant in CIE XYZ, Y scaled to 100. */
    public static final double[] WHITE_POINT = {95.047, 100.0, 108.883};

    private RgbConverter() {
    }
}
