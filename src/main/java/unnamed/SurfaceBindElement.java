/*
 * Compose modifier element that installs target as the block of a graphics-layer node and swaps it
 * in on updates. Two elements are equal only when they hold the very same target object, so a new
 * target instance leads to update.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.BlockGraphicsLayerModifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.node.NodeCoordinator;
import kotlin.jvm.functions.Function1;

final class SurfaceBindElement extends ModifierNodeElement {

    public AnimationParams target;

    @Override
    public final Modifier.Node create() {
        // target must be set and must implement Function1, since it is cast to one.
        return new BlockGraphicsLayerModifier((Function1) target);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurfaceBindElement)) return false;
        return this.target == ((SurfaceBindElement) other).target;
    }

    @Override
    public final void update(Modifier.Node node) {
        BlockGraphicsLayerModifier surfaceNode = (BlockGraphicsLayerModifier) node;
        AnimationParams params = this.target;
        surfaceNode.setLayerBlock((Function1) params);
        // An attached node also pushes the block straight to its wrapped coordinator, and passing
        // true forces the layer parameters to be recomputed at once.
        if (surfaceNode.isAttached()) {
            NodeCoordinator coordinator = surfaceNode.getCoordinator$ui().getWrapped$ui();
            if (coordinator != null) {
                coordinator.updateLayerBlock((Function1) params, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    public SurfaceBindElement() {}
}
