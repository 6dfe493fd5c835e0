/*
 * Layout node that shrinks the incoming constraints by its rounded paddings and measures the child
 * inside them. It reports the child's size plus the paddings, constrained to the incoming bounds,
 * and hands placement to a MultiCaseLambda holding this node and the Placeable.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import java.lang.invoke.VarHandle;

public final class PaddingModifier extends LayoutModifierNodeBase {
    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public float paddingBottom;
    public boolean clipToBounds;

    @Override
    public final MeasureResult measureNode(MeasureScope measureScope, Measurable measurable, long l) {
        int horizontal = ComposeInterop.roundToPx(measureScope, paddingStart) + ComposeInterop.roundToPx(measureScope, paddingEnd);
        int verticalSpace = ComposeInterop.roundToPx(measureScope, paddingTop) + ComposeInterop.roundToPx(measureScope, paddingBottom);
        // If start and end round to 8 px each, horizontal is 16, the child is measured with
        // constraints offset by −16, and a 100 px child yields 116 before constrainWidth.
        Placeable placeable = ComposeInterop.measure(measurable, TimeUtils.offset(l, -horizontal, -verticalSpace));
        int width = TimeUtils.constrainWidth(l, horizontal + placeable.getWidth());
        int height = TimeUtils.constrainHeight(l, verticalSpace + placeable.getHeight());
        MultiCaseLambda lambda = new MultiCaseLambda(26);
        lambda.first = this;
        lambda.second = placeable;
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, EmptyMaps.EMPTY, (kotlin.jvm.functions.Function1) lambda);
    }
}
