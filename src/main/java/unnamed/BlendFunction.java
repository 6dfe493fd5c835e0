/*
 * Two-argument callback that forwards an alignment, a fraction and the stored curve segments to
 * BlendMath.blend. Mode 0 passes true as the blend flag; every other mode passes false.
 */
package unnamed;

public final class BlendFunction extends ArityFunction implements Callback2 {
    public final int mode;
    public final CurveSegment[] curves;
    public BlendFunction(CurveSegment[] curves, int mode) {
        // Declares an arity of two, which matches the two arguments that invoke reads.
        super(2);
        this.mode = mode;
        this.curves = curves;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                PlaceableAlignment alignment = (PlaceableAlignment) p1;
                // Any Number is accepted for the fraction and narrowed to float, so an Integer 1
                // becomes 1.0f.
                float fraction = ((Number) p2).floatValue();
                CurveSegment[] segments = this.curves;
                return BlendMath.blend(alignment, true, segments, fraction);
            default:
                PlaceableAlignment alignment2 = (PlaceableAlignment) p1;
                float fraction2 = ((Number) p2).floatValue();
                CurveSegment[] segments2 = this.curves;
                return BlendMath.blend(alignment2, false, segments2, fraction2);
        }
    }
}
