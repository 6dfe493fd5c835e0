package unnamed;

import java.lang.invoke.VarHandle;

public final class PaddingModifier extends ModifierNode implements ao0 {
    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public float paddingBottom;
    public boolean clipToBounds;

    @Override
    public final ValueProvider e(b01 measureScope, uz0 measurable, long l) {
        int horizontal = measureScope.U(paddingStart) + measureScope.U(paddingEnd);
        int verticalSpace = measureScope.U(paddingTop) + measureScope.U(paddingBottom);
        // The child is measured in constraints shrunk by the total padding, so the padding space
        // is reserved before the child sizes itself.
        yc1 placeable = measurable.e(TimeUtils.offset(l, -horizontal, -verticalSpace));
        // Padding is added back and clamped; with 10 px of horizontal padding and a 50 px child,
        // width is 60 before clamping.
        int width = TimeUtils.constrainWidth(l, horizontal + placeable.d);
        int height = TimeUtils.constrainHeight(l, verticalSpace + placeable.e);
        MultiCaseLambda lambda = new MultiCaseLambda(26);
        lambda.first = this;
        lambda.second = placeable;
        VarHandle.storeStoreFence();
        return measureScope.k0(width, height, EmptyMaps.EMPTY, lambda);
    }
}
