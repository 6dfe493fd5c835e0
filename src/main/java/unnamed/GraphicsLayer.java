/*
 * Wraps a platform RenderNode together with layer properties and maps compositing, clipping and
 * render-mode settings onto it. Construction starts the node without bounds clipping and with the
 * default strategy. updateClip and applyRenderMode push the current flags to the node, and
 * updateClip calls the node only when a derived clip value changes.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;
import androidx.compose.ui.graphics.CanvasHolder;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class GraphicsLayer {
    public final RenderNode renderNode;
    public final CanvasHolder transformScope = new CanvasHolder();
    public final CanvasDrawScope layerDrawer = new CanvasDrawScope();

    public Paint paint;
    public Matrix matrix;
    public boolean clipApplied;
    public boolean outlineApplied;

    public long layerId = 0;
    public float translationX;
    public float translationY;
    public float alpha = 1.0f;
    /**
     * Defaults to 3, the only value that lets applyRenderMode pass renderMode through directly.
     */
    public int compositingStrategy = 3;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public boolean clipInverted;
    public float elevation;
    public long spotShadowColor = ColorValues.UNSPECIFIED;
    public long ambientShadowColor = ColorValues.UNSPECIFIED;
    public float cameraDistance = 8.0f;
    public boolean clipRequested;
    public int renderMode = 0;

    public GraphicsLayer() {
        RenderNode renderNode = new RenderNode("graphicsLayer");
        this.renderNode = renderNode;
        renderNode.setClipToBounds(false);
        applyCompositingStrategy(renderNode, 0);
    }

    /**
     * Strategy 1 forces an offscreen compositing layer with overlapping rendering, strategy 2
     * turns both off, and any other value leaves the layer off but keeps overlapping rendering on.
     * The current paint is passed to the node on every call.
     */
    public final void applyCompositingStrategy(RenderNode node, int strategy) {
        if (strategy == 1) {
            node.setUseCompositingLayer(true, this.paint);
            node.setHasOverlappingRendering(true);
        } else if (strategy == 2) {
            node.setUseCompositingLayer(false, this.paint);
            node.setHasOverlappingRendering(false);
        } else {
            node.setUseCompositingLayer(false, this.paint);
            node.setHasOverlappingRendering(true);
        }
    }

    /**
     * At most one kind of clip is derived from the requested flag: bounds when not inverted,
     * outline when inverted, and none when no clip is requested. The applied flags mirror what the
     * node already has, so repeated calls with unchanged inputs make no node calls.
     */
    public final void updateClip() {
        boolean shouldClip = this.clipRequested && !this.clipInverted;
        boolean shouldClipOutline = this.clipRequested && this.clipInverted;
        if (shouldClip != this.clipApplied) {
            this.clipApplied = shouldClip;
            this.renderNode.setClipToBounds(shouldClip);
        }
        if (shouldClipOutline != this.outlineApplied) {
            this.outlineApplied = shouldClipOutline;
            this.renderNode.setClipToOutline(shouldClipOutline);
        }
    }

    /**
     * A render mode of 1, or any compositing strategy other than 3, forces strategy 1. Otherwise
     * the render mode itself is used as the strategy, so mode 2 with strategy 3 turns off both the
     * layer and overlapping rendering.
     */
    public final void applyRenderMode() {
        int renderMode = this.renderMode;
        if (renderMode == 1 || this.compositingStrategy != 3) {
            applyCompositingStrategy(this.renderNode, 1);
        } else {
            applyCompositingStrategy(this.renderNode, renderMode);
        }
    }
}
