package unnamed;

import java.lang.invoke.VarHandle;

public final class OrientedLayoutModifier extends ModifierNode implements ao0 {
    public i20 orientation;
    public ComposableBody alignment;

    @Override
    public final ValueProvider e(b01 scope, uz0 measurable, long constraints) {
        // Only the constraint's main axis keeps its minimum: Vertical keeps min width and
        // Horizontal keeps min height. The other minimum drops to 0, so the child may be smaller.
        int minWidth = orientation != i20.Vertical
                ? 0
                : ConstraintUtils.minWidth(constraints);
        int minHeight = orientation == i20.Horizontal
                ? ConstraintUtils.minHeight(constraints)
                : 0;
        long childConstraints = TimeUtils.constrain(
                minWidth,
                ConstraintUtils.maxWidth(constraints),
                minHeight,
                ConstraintUtils.maxHeight(constraints)
        );
        yc1 pl = measurable.e(childConstraints);
        // The size is clamped back into the incoming constraints. Example: min width 100 and a 60
        // px child report width 100.
        int width = MathUtils.clamp(pl.d, ConstraintUtils.minWidth(constraints), ConstraintUtils.maxWidth(constraints));
        int height = MathUtils.clamp(pl.e, ConstraintUtils.minHeight(constraints), ConstraintUtils.maxHeight(constraints));
        PlacementLambda positionLambda = new PlacementLambda();
        positionLambda.owner = this;
        positionLambda.width = width;
        positionLambda.placeable = pl;
        positionLambda.height = height;
        positionLambda.scope = scope;

        VarHandle.storeStoreFence();
        return scope.k0(width, height, EmptyMaps.EMPTY, positionLambda);
    }
}
