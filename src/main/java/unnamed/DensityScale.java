/*
 * Turns a font scale into a FontScaleCurve by asking Compose's FontScaleConverterFactory for a
 * converter and wrapping it. When there is no converter the result is null, so callers have to
 * handle linear scaling themselves. The class is a static holder that cannot be instantiated, and
 * lookupTables is a fixed array that nothing here reads.
 */
package unnamed;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

/** Compose's non-linear font scaling (FontScaleConverterFactory) under the name Density calls. */
public final class DensityScale {
    private DensityScale() {
    }

    /** The font sizes, in sp, at which the factory's scale curves are defined (its CommonFontSizes). */
    public static final float[] lookupTables = {8.0F, 10.0F, 12.0F, 14.0F, 18.0F, 20.0F, 24.0F, 30.0F, 100.0F};

    /** The curve for {@code fontScale}, or null where font scaling is linear. */
    public static FontScaleCurve lookupScale(float fontScale) {
        FontScaleConverter converter = FontScaleConverterFactory.INSTANCE.forScale(fontScale);
        return converter == null ? null : new FontScaleCurve(converter);
    }
}
