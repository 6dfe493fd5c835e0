/*
 * Builds one precomputed set of colour-appearance viewing parameters and publishes it as STANDARD.
 * The inputs are the D65 white point from CamUtils, its XYZ-to-CAM16 matrix and the luminance of
 * L* = 50. The instance is created once in the static initializer, and its fields are public and
 * mutable.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import androidx.compose.material3.internal.colorUtil.CamUtils;

public final class ViewingConditions {

    public static final ViewingConditions STANDARD;
    public float achromaticWhite;
    public float backgroundLuminance;
    public float backgroundInduction;
    public float brightnessInduction;
    public float chromaticInduction;
    public float fourthRootAdaptation;
    public float[] rgbFactors;
    public float luminanceAdaptation;
    public float nonlinearity;
    public float impact;

    static {
        float[] whitePoint = CamUtils.INSTANCE.getWHITE_POINT_D65();
        float adaptingLuminance = (float) ((float) CamUtils.INSTANCE.yFromLstar(50.0) * 63.66197723675813 / 100.0);
        float[][] matrix = CamUtils.INSTANCE.getXYZ_TO_CAM16RGB();
        // Each matrix row is multiplied with the white point, converting the white into the
        // matrix's RGB space that every later step uses.
        float[] whiteRgb = {
                whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2],
                whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2],
                whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2]
        };
        // The degree of adaptation is clamped into 0..1. rgbFactors then blend full adaptation
        // (100 divided by each white channel) with no adaptation (1).
        float degree = (1.0f - ((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        if (degree > 1.0d) {
            degree = 1.0f;
        } else if (degree < 0.0d) {
            degree = 0.0f;
        }
        float[] rgbFactors = new float[]{100.0f / whiteRgb[0] * degree + 1.0f - degree, 100.0f / whiteRgb[1] * degree + 1.0f - degree, 100.0f / whiteRgb[2] * degree + 1.0f - degree};
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        // k shrinks as adapting luminance grows, so at high luminance the k to the fourth power
        // terms fade and the cube-root part dominates.
        float luminanceAdaptation = 0.1f * (1.0f - (k * k * k * k)) * (1.0f - (k * k * k * k)) * ((float) Math.cbrt(adaptingLuminance * 5.0)) + (k * k * k * k) * adaptingLuminance;
        // backgroundRatio divides the Y of the L* = 50 background by the white's Y. It sets both
        // nonlinearity and the induction value that the two induction fields share.
        float backgroundRatio = (float) CamUtils.INSTANCE.yFromLstar(50.0) / whitePoint[1];
        float nonlinearity = ((float) Math.sqrt(backgroundRatio)) + 1.48f;
        float induction = 0.725f / ((float) Math.pow(backgroundRatio, 0.2d));
        float[] adaptedRgbRaw = {(float) Math.pow(((rgbFactors[0] * luminanceAdaptation) * whiteRgb[0]) / 100.0d, 0.42d), (float) Math.pow(((rgbFactors[1] * luminanceAdaptation) * whiteRgb[1]) / 100.0d, 0.42d), (float) Math.pow(((rgbFactors[2] * luminanceAdaptation) * whiteRgb[2]) / 100.0d, 0.42d)};
        // Each adapted channel is compressed with x*400/(x+27.13). The achromatic white then
        // weights channel 0 twice, channel 1 once and channel 2 by 0.05 before scaling by
        // induction.
        float[] adaptedRgb = {(adaptedRgbRaw[0] * 400.0f) / (adaptedRgbRaw[0] + 27.13f), (adaptedRgbRaw[1] * 400.0f) / (adaptedRgbRaw[1] + 27.13f), (adaptedRgbRaw[2] * 400.0f) / (adaptedRgbRaw[2] + 27.13f)};
        float achromaticWhite = ((adaptedRgb[2] * 0.05f) + ((adaptedRgb[1]) + (adaptedRgb[0] * 2.0f))) * induction;
        float fourthRoot = (float) Math.pow(luminanceAdaptation, 0.25d);
        ViewingConditions viewingConditions = new ViewingConditions();
        viewingConditions.backgroundLuminance = backgroundRatio;
        viewingConditions.achromaticWhite = achromaticWhite;
        viewingConditions.backgroundInduction = induction;
        viewingConditions.brightnessInduction = induction;
        viewingConditions.impact = 0.69f;
        viewingConditions.chromaticInduction = 1.0f;
        viewingConditions.rgbFactors = rgbFactors;
        viewingConditions.luminanceAdaptation = luminanceAdaptation;
        viewingConditions.fourthRootAdaptation = fourthRoot;
        viewingConditions.nonlinearity = nonlinearity;
        // The fence orders all field writes before STANDARD is published, so threads that read
        // STANDARD see the filled-in fields.
        VarHandle.storeStoreFence();
        STANDARD = viewingConditions;
    }
}
