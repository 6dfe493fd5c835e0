package unnamed;

import kotlin.Unit;

/**
 * Places target at (0, 0); $id$ 0 uses absolute placement, 1 and 2 relative placement, 3 or above
 * relative with a layer.
 */
public final class ColumnLayoutLambda extends kotlin.jvm.internal.Lambda<Object> implements AnimationParams {
    public final int $id$;
    public final PlaceableScope target;

    public ColumnLayoutLambda(PlaceableScope target, int id) {
        super(1);
        $id$ = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = $id$;
        Unit unit = Unit.INSTANCE;
        PlaceableScope self = target;

        switch (id) {
            case 0: {
                PlaceableAlignment ctx = (PlaceableAlignment) obj;
                PlaceableAlignment.placeAt(ctx, self, 0, 0);
                return unit;
            }
            case 1: {
                PlaceableAlignment ctx = (PlaceableAlignment) obj;
                PlaceableAlignment.placeRelative(ctx, self, 0, 0);
                return unit;
            }
            // Same placement as case 1.
            case 2: {
                PlaceableAlignment ctx = (PlaceableAlignment) obj;
                PlaceableAlignment.placeRelative(ctx, self, 0, 0);
                return unit;
            }
            default: {
                PlaceableAlignment ctx = (PlaceableAlignment) obj;
                PlaceableAlignment.placeRelativeWithLayer(ctx, self, 0, 0);
                return unit;
            }
        }
    }
}
