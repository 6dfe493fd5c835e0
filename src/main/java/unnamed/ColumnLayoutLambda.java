/*
 * One lambda class serves several placement blocks. The id fixed at construction picks how the
 * wrapped Placeable is placed at offset 0,0 with zIndex 0 when it is invoked with a
 * PlacementScope. Id 0 places absolutely, ids 1 and 2 place relative to layout direction, and any
 * other id places relative with a graphics layer whose block does nothing.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnLayoutLambda extends kotlin.jvm.internal.Lambda<Object> implements AnimationParams {
    public final int $id$;
    public final Placeable target;

    public ColumnLayoutLambda(Placeable target, int id) {
        super(1);
        $id$ = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = $id$;
        Unit unit = Unit.INSTANCE;
        Placeable self = target;

        // Ids 1 and 2 behave the same, and any id other than 0, 1 or 2, including a negative one,
        // falls into the layer branch.
        switch (id) {
            case 0: {
                Placeable.PlacementScope ctx = (Placeable.PlacementScope) obj;
                ctx.place(self, 0, 0, 0.0f);
                return unit;
            }
            case 1: {
                Placeable.PlacementScope ctx = (Placeable.PlacementScope) obj;
                ctx.placeRelative(self, 0, 0, 0.0f);
                return unit;
            }
            case 2: {
                Placeable.PlacementScope ctx = (Placeable.PlacementScope) obj;
                ctx.placeRelative(self, 0, 0, 0.0f);
                return unit;
            }
            default: {
                Placeable.PlacementScope ctx = (Placeable.PlacementScope) obj;
                ctx.placeRelativeWithLayer(self, 0, 0, 0.0f, (Function1) (layer -> Unit.INSTANCE));
                return unit;
            }
        }
    }
}
