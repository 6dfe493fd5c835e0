/*
 * Holds one FontScaleConverter, fixed at construction, and hands each value straight to it, adding
 * no rounding, clamping or caching of its own.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

/** One non-linear font scale curve (Compose's FontScaleConverter) as Density uses it. */
public final class FontScaleCurve {
    public final FontScaleConverter converter;

    public FontScaleCurve(FontScaleConverter converter) {
        this.converter = converter;
    }

    /** The sp value of {@code dp}. */
    public float toSp(float dp) {
        return converter.convertDpToSp(dp);
    }

    /** The dp value of {@code sp}. */
    public float toPx(float sp) {
        return converter.convertSpToDp(sp);
    }
}
