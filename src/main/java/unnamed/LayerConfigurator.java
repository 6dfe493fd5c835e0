/*
 * A graphics-layer block that, each time Compose invokes it, copies scale, alpha, translation and
 * rotation from params into the layer.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A graphics-layer block: kind 1 copies params into the layer. */
public final class LayerConfigurator implements Function1<GraphicsLayerScope, Unit> {
    public final int kind;
    public GraphicsParams params;

    public LayerConfigurator(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(GraphicsLayerScope layer) {
        // params is read once, so all six values come from the same object; it must be set before
        // the first invocation, and kind is not checked.
        GraphicsParams p = params;
        layer.setScaleX(p.scaleX);
        layer.setScaleY(p.scaleY);
        layer.setAlpha(p.alpha);
        layer.setTranslationX(p.translationX);
        layer.setTranslationY(p.translationY);
        layer.setRotationZ(p.rotationZ);
        return Unit.INSTANCE;
    }
}
