/*
 * Resolves a corner radius as a percentage of the shorter side of a packed size.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class PercentCornerSize extends CornerSizeBase {
    public float sizePercent;

    @Override
    public final float resolve(long size, Density density) {
        float minDimension = PackedSize.minDimension(size);
        // Density is unused here; 25% of a 200 × 120 size gives 0.25 × 120 = 30.
        return (sizePercent / 100.0f) * minDimension;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PercentCornerSize)) return false;
        // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0.
        return Float.compare(sizePercent, ((PercentCornerSize) obj).sizePercent) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(sizePercent);
    }

    public final String toString() {
        return "CornerSize(size = " + sizePercent + "%)";
    }
}
