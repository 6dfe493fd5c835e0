/*
 * Layout node that measures its single child with loosened minimum constraints, then reports a
 * size clamped to the incoming constraints. Placement goes to a PlacementLambda that captures this
 * node, the child's Placeable, the chosen size and the scope.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import java.lang.invoke.VarHandle;

public final class OrientedLayoutModifier extends LayoutModifierNodeBase {
    public Direction orientation;
    public ComposableBody alignment;

    @Override
    public final MeasureResult measureNode(MeasureScope scope, Measurable measurable, long constraints) {
        // Only Vertical keeps the incoming minimum width and only Horizontal keeps the minimum
        // height; the other minimum drops to 0. Example: incoming min 100×50 and max 300×200 with
        // Horizontal give the child min 0×50, and a 40×60 child is reported as 100×60.
        int minWidth = orientation != Direction.Vertical
                ? 0
                : ConstraintUtils.minWidth(constraints);
        int minHeight = orientation == Direction.Horizontal
                ? ConstraintUtils.minHeight(constraints)
                : 0;
        long childConstraints = TimeUtils.constrain(
                minWidth,
                ConstraintUtils.maxWidth(constraints),
                minHeight,
                ConstraintUtils.maxHeight(constraints)
        );
        Placeable pl = ComposeInterop.measure(measurable, childConstraints);
        int width = MathUtils.clamp(pl.getWidth(), ConstraintUtils.minWidth(constraints), ConstraintUtils.maxWidth(constraints));
        int height = MathUtils.clamp(pl.getHeight(), ConstraintUtils.minHeight(constraints), ConstraintUtils.maxHeight(constraints));
        PlacementLambda positionLambda = new PlacementLambda();
        positionLambda.owner = this;
        positionLambda.width = width;
        positionLambda.placeable = pl;
        positionLambda.height = height;
        positionLambda.scope = scope;

        VarHandle.storeStoreFence();
        return scope.layout(width, height, EmptyMaps.EMPTY, positionLambda);
    }
}
