/*
 * Builds one shared set of default viewing-condition values in a static initializer from
 * RgbConverter.WHITE_POINT and StringUtils.CONVERSION_MATRIX. The white point is projected through
 * the matrix and scaled per channel by an adaptation blend. It is then compressed and summed into
 * an achromatic response, and the results land in the public fields of DEFAULT.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class CamViewingConditions {
    /**
     * Filled once by the static block; its fields are public and non-final, so any write through
     * DEFAULT changes the one shared object.
     */
    public static final CamViewingConditions DEFAULT;
    public double adaptingLuminance;
    public double achromaticResponse;
    public double surroundImpact;
    public double chromaticInduction;
    public double surroundFactor;
    public double degreeOfAdaptation;
    public double[] whitePointFactors;
    public double whiteRgbResponse;
    public double fourthRootAdaptation;
    public double brightnessFactor;

    // Default viewing conditions, computed once when the class is loaded.
    static {
        double[] whitePointD65 = RgbConverter.WHITE_POINT;
        // With these literals the 0.1 floor never wins, so tone is 50.
        double tone = Math.max(0.1, 50.0);
        double[][] conversionMatrix = StringUtils.CONVERSION_MATRIX;
        double[] matrixRow0 = conversionMatrix[0];
        // Each channel value is the dot product of the white point with one matrix row.
        double rx = whitePointD65[0] * matrixRow0[0] + whitePointD65[1] * matrixRow0[1] + whitePointD65[2] * matrixRow0[2];
        double[] matrixRow1 = conversionMatrix[1];
        double gx = whitePointD65[0] * matrixRow1[0] + whitePointD65[1] * matrixRow1[1] + whitePointD65[2] * matrixRow1[2];
        double[] matrixRow2 = conversionMatrix[2];
        double bx = whitePointD65[0] * matrixRow2[0] + whitePointD65[1] * matrixRow2[1] + whitePointD65[2] * matrixRow2[2];
        double daysDouble = Math.exp(-0.5839747603136626) * 0.2777777777777778;
        // Clamped to [0, 1] so the per-channel blends below stay between full and no adaptation.
        double degreeOfAdaptation = RangesKt.coerceIn(1.0 * (1.0 - daysDouble), 0.0, 1.0);
        // With degreeOfAdaptation 1 this factor is 100 / rx; with 0 it is 1.
        double d = (100.0 / rx * degreeOfAdaptation) + 1.0 - degreeOfAdaptation;
        double d2 = (100.0 / gx * degreeOfAdaptation) + 1.0 - degreeOfAdaptation;
        double d3 = (100.0 / bx * degreeOfAdaptation) + 1.0 - degreeOfAdaptation;
        double fl = Math.cbrt(58.62838974428476) * 0.09999998417959298 + 9.275250255162799E-7;
        double fl2 = (tone + 16.0) / 116.0;
        double fl3 = fl2 * fl2 * fl2;
        // For tone 50, fl2 = 66 / 116 ≈ 0.569 and its cube ≈ 0.184 exceeds the threshold, so this
        // linear fallback runs only when tone is about 8 or below.
        if (!(fl3 > 0.008856451679035631)) {
            fl3 = ((116.0 * fl2) - 16.0) / 903.2962962962963;
        }
        double fl4 = (fl3 * 100.0) / whitePointD65[1];
        double n = Math.sqrt(fl4) + 1.48;
        double surroundImpact = 0.725 / Math.pow(fl4, 0.2);
        double[] adapted = {Math.pow((((d * fl) * rx) / 100.0), 0.42), Math.pow((((d2 * fl) * gx) / 100.0), 0.42), Math.pow((((d3 * fl) * bx) / 100.0), 0.42)};
        // Each compressed value x maps to 400x / (x + 27.13), which stays below 400 for any
        // positive x.
        double[] responses = new double[]{(400.0 * adapted[0]) / (adapted[0] + 27.13), (400.0 * adapted[1]) / (adapted[1] + 27.13), (400.0 * adapted[2]) / (adapted[2] + 27.13)};
        double achromaticResponse = ((responses[0] * 2.0) + responses[1] + (responses[2] * 0.05)) * surroundImpact;
        double fourthRootAdaptation = Math.pow(fl, 0.25);
        CamViewingConditions conditions = new CamViewingConditions();
        conditions.adaptingLuminance = fl4;
        conditions.achromaticResponse = achromaticResponse;
        conditions.surroundImpact = surroundImpact;
        conditions.chromaticInduction = surroundImpact;
        conditions.surroundFactor = 0.69;
        conditions.degreeOfAdaptation = 1.0;
        conditions.whitePointFactors = new double[]{d, d2, d3};
        conditions.whiteRgbResponse = fl;
        conditions.fourthRootAdaptation = fourthRootAdaptation;
        conditions.brightnessFactor = n;
        DEFAULT = conditions;
    }
}
