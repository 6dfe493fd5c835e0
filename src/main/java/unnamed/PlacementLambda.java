/*
 * Places one measured child inside a wrapper of width by height. The owner's alignment maps the
 * free space and the layout direction to an offset. The measure step must fill all five fields
 * before the placement scope invokes this block.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntOffset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Placement block of OrientedLayoutModifier: asks the owner's alignment callback where the child
 * goes in the space left over (wrapper size minus child size) and places it there.
 */
final class PlacementLambda extends Lambda implements Function1 {
    public OrientedLayoutModifier owner;
    public int width;
    public Placeable placeable;
    public int height;
    public MeasureScope scope;

    PlacementLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object placementScope) {
        // Gives the free space on each axis; for example, a 300 by 200 wrapper with a 100 by 50
        // child gives (200, 150). The value is negative when the child is larger than the wrapper.
        Object space = ComposeInterop.boxIntSize(width - placeable.getWidth(), height - placeable.getHeight());
        long position = ((IntOffset) owner.alignment.invoke(space, scope.getLayoutDirection())).getPackedValue();
        ((Placeable.PlacementScope) placementScope).place(placeable, (int) (position >> 32), (int) position, 0.0f);
        return Unit.INSTANCE;
    }
}
