/*
 * pack hands off to Compose's TextUnitKt.pack, which puts unitType in the high bits and the float
 * bits of value in the low 32.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Packing of Compose TextUnit values under the name Density calls. */
public final class TextUnitPacker {
    private TextUnitPacker() {
    }

    /** The TextUnit of {@code value} in the unit {@code unitType} (Compose's pack). */
    public static long pack(long unitType, float value) {
        return TextUnitKt.pack(unitType, value);
    }
}
