/*
 * Converts between pixels, dp and sp using two values that an implementation supplies: density and
 * font scale. Dp to px multiplies by density. Sp conversions divide or multiply by the font scale,
 * except at font scales of 1.03 and above, where a looked-up curve replaces the linear factor when
 * one exists. Sp values and sizes are carried as packed longs.
 */
package unnamed;

public interface Density {
    float getDensity();
    float getFontScale();

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default long pxToSp(float px) {
        return dpToSp(pxToDp(px));
    }

    /**
     * The unit bits 4294967296L mark the packed result as sp. With font scale 1.0, 12 dp packs as
     * 12 sp. At scale 1.5, if no curve is found, 12 dp packs as 12 / 1.5 = 8 sp.
     */
    default long dpToSp(float dp) {
        float[] tables = DensityScale.lookupTables;
        if (getFontScale() >= 1.03F) {
            FontScaleCurve curve = DensityScale.lookupScale(getFontScale());
            return TextUnitPacker.pack(4294967296L, curve != null ? curve.toSp(dp) : dp / getFontScale());
        }
        return TextUnitPacker.pack(4294967296L, dp / getFontScale());
    }

    default float spToDp(long packedValue) {
        if (!TextSpanType.isSameUnit(TextUnitValue.getUnitType(packedValue), 4294967296L)) {
            Checks.fail("Only Sp can convert to Px");
        }
        float[] tables = DensityScale.lookupTables;
        if (getFontScale() >= 1.03F) {
            FontScaleCurve curve = DensityScale.lookupScale(getFontScale());
            if (curve == null) {
                float value = TextUnitValue.getValue(packedValue);
                return getFontScale() * value;
            }
            return curve.toPx(TextUnitValue.getValue(packedValue));
        }
        float value = TextUnitValue.getValue(packedValue);
        return getFontScale() * value;
    }

    default float spToPx(long packedValue) {
        if (!TextSpanType.isSameUnit(TextUnitValue.getUnitType(packedValue), 4294967296L)) {
            Checks.fail("Only Sp can convert to Px");
        }
        return dpToPx(spToDp(packedValue));
    }

    /**
     * An infinite pixel value maps to Integer.MAX_VALUE instead of going through Math.round. For
     * example, density 2.5 and 3 dp give 7.5 px, which rounds to 8.
     */
    default int roundToPx(float dp) {
        float px = dpToPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    default float intPxToDp(int px) {
        return px / getDensity();
    }

    /**
     * Width is held as float bits in the high 32 bits and height in the low 32 bits. A packed
     * value equal to the constant is returned unchanged instead of being converted.
     */
    default long toDpSize(long packedValue) {
        if (packedValue == 9205357640488583168L) return 9205357640488583168L;
        float width = pxToDp(Float.intBitsToFloat((int)(packedValue >> 32)));
        float height = pxToDp(Float.intBitsToFloat((int)(packedValue & 0x00000000FFFFFFFFL)));
        return HookLogger.pack(width, height);
    }

    default long toPxSize(long packedValue) {
        if (packedValue == 9205357640488583168L) return 9205357640488583168L;
        float width = dpToPx(PackedFloatPair.first(packedValue));
        float height = dpToPx(PackedFloatPair.second(packedValue));
        return (long)Float.floatToRawIntBits(width) << 32 | ((long)Float.floatToRawIntBits(height) & 0x00000000FFFFFFFFL);
    }
}
