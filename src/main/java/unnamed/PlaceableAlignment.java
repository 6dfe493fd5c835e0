/*
 * Places Placeable children: each helper packs an x, y pair into one long with x in the high 32
 * bits and y in the low 32, adds placeable.h through OffsetUtils.add, and hands the result to
 * placeable.l0 with a zero float and either null or an AnimationParams. Before every placement
 * placeFlipped forwards the flipped flag to placeables that are BooleanListeners. The relative
 * variants mirror x for non-Ltr layouts using the width and layoutDirection that subclasses
 * supply.
 */
package unnamed;

public abstract class PlaceableAlignment implements Density {
    /**
     * Forwarded to BooleanListener placeables before each placement.
     */
    public boolean flipped;

    public static final void placeFlipped(PlaceableAlignment placeableAlignment, Placeable placeable) {
        placeableAlignment.getClass();
        if (placeable instanceof BooleanListener) {
            ((BooleanListener) placeable).onChanged(placeableAlignment.flipped);
        }
    }

    public static void placeAt$default(PlaceableAlignment placeableAlignment, Placeable placeable, int i, int i2) {
        placeableAlignment.getClass();
        placeFlipped(placeableAlignment, placeable);
        // Masking y keeps a negative y from sign-extending into the x half: x 3 and y -1 pack to
        // 0x00000003FFFFFFFF.
        placeable.l0(OffsetUtils.add((((long) i2) & 4294967295L) | (((long) i) << 32), placeable.h), 0.0f, null);
    }

    /**
     * Like placeAt, but the offset arrives already packed into a long.
     */
    public static void placeAtOffset$default(PlaceableAlignment placeableAlignment, Placeable placeable, long j) {
        placeableAlignment.getClass();
        placeFlipped(placeableAlignment, placeable);
        placeable.l0(OffsetUtils.add(j, placeable.h), 0.0f, null);
    }

    public static void placeRelative$default(PlaceableAlignment placeableAlignment, Placeable placeable, int i, int i2) {
        long j = (((long) i2) & 4294967295L) | (((long) i) << 32);
        // Mirroring runs only for a non-Ltr direction with non-zero width; then x becomes width()
        // - placeable.d - x and y is kept, e.g. 100 - 20 - 10 = 70.
        if (placeableAlignment.layoutDirection() == LayoutDirection.Ltr || placeableAlignment.width() == 0) {
            placeFlipped(placeableAlignment, placeable);
            placeable.l0(OffsetUtils.add(j, placeable.h), 0.0f, null);
        } else {
            // Mirror the x offset for right-to-left layouts.
            long j2 = (long) (placeableAlignment.width() - placeable.d - (int) (j >> 32)) << 32 | (int) (j & 4294967295L) & 4294967295L;
            placeFlipped(placeableAlignment, placeable);
            placeable.l0(OffsetUtils.add(j2, placeable.h), 0.0f, null);
        }
    }

    public static void placeRelativeWithLayer$default(PlaceableAlignment placeableAlignment, Placeable placeable, int i, int i2) {
        int i3 = PlaceDefaults.defaultValue;
        UnitAction unitAction = UnitAction.DEFAULT;
        // Same as placeRelative, except that UnitAction.DEFAULT goes to l0 in place of null.
        long j = (((long) i2) & 4294967295L) | (((long) i) << 32);
        if (placeableAlignment.layoutDirection() == LayoutDirection.Ltr || placeableAlignment.width() == 0) {
            placeFlipped(placeableAlignment, placeable);
            placeable.l0(OffsetUtils.add(j, placeable.h), 0.0f, unitAction);
        } else {
            // Mirror the x offset for right-to-left layouts.
            long j2 = (long) (placeableAlignment.width() - placeable.d - (int) (j >> 32)) << 32 | (int) (j & 4294967295L) & 4294967295L;
            placeFlipped(placeableAlignment, placeable);
            placeable.l0(OffsetUtils.add(j2, placeable.h), 0.0f, unitAction);
        }
    }

    public static void placeWithEffect$default(PlaceableAlignment placeableAlignment, Placeable placeable, int i, int i2, AnimationParams animationParams, int i3) {
        // Bit 8 of the mask replaces the given params with UnitAction.DEFAULT.
        if ((i3 & 8) != 0) {
            int i4 = PlaceDefaults.defaultValue;
            animationParams = UnitAction.DEFAULT;
        }
        placeableAlignment.getClass();
        placeFlipped(placeableAlignment, placeable);
        placeable.l0(OffsetUtils.add((((long) i2) & 4294967295L) | (((long) i) << 32), placeable.h), 0.0f, animationParams);
    }

    public static void placeWithZ$default(PlaceableAlignment placeableAlignment, Placeable placeable, long j) {
        int i = PlaceDefaults.defaultValue;
        UnitAction unitAction = UnitAction.DEFAULT;
        // Takes an already packed offset and always passes UnitAction.DEFAULT.
        placeableAlignment.getClass();
        placeFlipped(placeableAlignment, placeable);
        placeable.l0(OffsetUtils.add(j, placeable.h), 0.0f, unitAction);
    }

    /**
     * Returns f unchanged; the method is not final, so subclasses can override it.
     */
    public float adjust(ScaleScope scaleScope, float f) {
        return f;
    }

    public abstract LayoutDirection layoutDirection();

    public abstract int width();
}
