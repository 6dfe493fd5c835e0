/*
 * A thin wrapper over Compose's polyFitLeastSquares with the degree fixed at 2.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;

/** Least-squares fitting under the name VelocityTracker calls. */
public final class LeastSquares {
    private LeastSquares() {
    }

    /**
     * Fits a 2nd-degree polynomial to the first {@code sampleCount} points (x, y) into
     * {@code coefficients} (Compose's polyFitLeastSquares); throws IllegalArgumentException when
     * no fit exists.
     */
    public static float[] polyFit(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // Degree 2 gives three values in coefficients, one for each power of x from 0 to 2; the
        // same array is returned.
        return VelocityTrackerKt.polyFitLeastSquares(x, y, sampleCount, 2, coefficients);
    }
}
