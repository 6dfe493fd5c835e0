/*
 * A boxed packed text unit: one long in which bits 32–39 index the unit type (0 unspecified, 1 sp,
 * 2 em) and the low 32 bits hold the float value. Static helpers read those parts and format them.
 * The instance methods compare, hash and print by the packed long alone.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.TextUnitType;
import java.lang.invoke.VarHandle;

public final class TextUnitValue {
    public static final TextUnitType[] UNIT_TYPES = {ComposeInterop.boxUnitType(0L), ComposeInterop.boxUnitType(4294967296L), ComposeInterop.boxUnitType(8589934592L)};
    public static final long UNSPECIFIED = TextUnitKt.pack(0L, Float.NaN);
    public long packedValue;

    public static final TextUnitValue box(long packedValue) {
        TextUnitValue value = new TextUnitValue();
        value.packedValue = packedValue;
        VarHandle.storeStoreFence();
        return value;
    }

    public static final boolean isSame(long packedValue, long other) {
        return packedValue == other;
    }

    public static final long getUnitType(long packedValue) {
        // For example, 0x141400000 has index 1, meaning sp, and its low bits are the float 12.0,
        // so format gives "12.0.sp". An index above 2 throws ArrayIndexOutOfBoundsException.
        return ComposeInterop.unitTypeValue(UNIT_TYPES[(int) ((packedValue & 0xff00000000L) >>> 32)]);
    }

    public static final float getValue(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }

    public static String format(long packedValue) {
        long unitType = getUnitType(packedValue);
        if (ComposeInterop.isSameUnit(unitType, 0L)) {
            return "Unspecified";
        }
        if (ComposeInterop.isSameUnit(unitType, 4294967296L)) {
            return getValue(packedValue) + ".sp";
        }
        if (ComposeInterop.isSameUnit(unitType, 8589934592L)) {
            return getValue(packedValue) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        long packedValue = this.packedValue;
        return obj instanceof TextUnitValue && packedValue == ((TextUnitValue) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return format(packedValue);
    }
}
