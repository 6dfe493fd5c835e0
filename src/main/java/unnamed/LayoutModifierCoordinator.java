/*
 * A layout-node coordinator for a layout modifier: measure, the four intrinsic queries and
 * measurement all go through the modifier, which receives this coordinator and the wrapped one.
 * Drawing renders the wrapped content and, when the owner shows layout bounds, outlines this node
 * with the shared debugPaint. Placement places this node, then runs the measure result's
 * placeChildren while passing the alignment flag down. Once a lookahead delegate exists, from a
 * lookahead root or from ensureDelegate, it answers alignment-line queries from its own map.
 */
package unnamed;

/**
 * Measurement and intrinsic sizes are handed to the modifier together with the wrapped
 * coordinator, so the modifier decides how the wrapped content is measured.
 */
public final class LayoutModifierCoordinator extends Coordinator {
    /**
     * One paint is shared by every instance. It draws the 1-pixel outline used when layout bounds
     * are shown.
     */
    public static final PaintHandle debugPaint;
    public MeasureModifier modifier;
    public ModifierLookaheadDelegate delegate;

    static {
        // Configured once in the static initializer; every draw reuses it unchanged.
        PaintHandle paint = TaskListener.createPaint();
        paint.setColor(ColorValues.DEBUG_BOUNDS_COLOR);
        paint.setStrokeWidth(1.0f);
        paint.setStyle(1);
        debugPaint = paint;
    }

    public LayoutModifierCoordinator(TreeNode layoutNode, MeasureModifier modifier) {
        super(layoutNode);
        this.modifier = modifier;
        // The lookahead delegate exists from the start only under a lookahead root. ensureDelegate
        // creates it later on demand.
        this.delegate = layoutNode.lookaheadRoot != null ? new ModifierLookaheadDelegate(this) : null;
        // nodes whose kind set contains 0x200 are not supported
        if ((((ModifierNode) modifier).node.kindSet & 0x200) != 0) {
            // throw null after throwClassCast keeps control from ever falling through past this
            // branch.
            CurveFunctions.throwClassCast();
            throw null;
        }
    }

    @Override
    public final void ensureDelegate() {
        // Calling this again keeps the existing delegate, so its alignment lines survive repeated
        // calls.
        if (this.delegate == null) {
            this.delegate = new ModifierLookaheadDelegate(this);
        }
    }

    @Override
    public final AlignmentProvider getDelegate() {
        return this.delegate;
    }

    @Override
    public final int measureMinIntrinsicWidth(int height) {
        MeasureModifier modifier = this.modifier;
        Coordinator wrapped = this.wrapped;
        // The modifier gets this coordinator as the measuring scope and the wrapped coordinator as
        // the content it queries.
        return modifier.computeMinIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final ModifierNode getTail() {
        // The modifier must also be a ModifierNode for this cast to succeed.
        return ((ModifierNode) this.modifier).node;
    }

    @Override
    public final int measureMinIntrinsicHeight(int width) {
        MeasureModifier modifier = this.modifier;
        Coordinator wrapped = this.wrapped;
        return modifier.computeMinIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int measureMaxIntrinsicWidth(int height) {
        MeasureModifier modifier = this.modifier;
        Coordinator wrapped = this.wrapped;
        return modifier.computeMaxIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final PlacedItem measure(long constraints) {
        // Constraints are recorded before measureWith runs, and onMeasured is called only after
        // the result is stored.
        setConstraints(constraints);
        MeasureModifier modifier = this.modifier;
        Coordinator wrapped = this.wrapped;
        setMeasureResult(modifier.measureWith(this, wrapped, constraints));
        onMeasured();
        // Returns itself as the placeable, so the caller places this coordinator and not the
        // wrapped one.
        return this;
    }

    @Override
    public final int measureMaxIntrinsicHeight(int width) {
        MeasureModifier modifier = this.modifier;
        Coordinator wrapped = this.wrapped;
        return modifier.computeMaxIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final void draw(CanvasHandle canvas, LayerHandle layer) {
        Coordinator wrapped = this.wrapped;
        // The wrapped content is drawn first, so the outline lands on top of it.
        wrapped.renderContent(canvas, layer);
        // requireOwner must find an owner, and the cast expects it to be an OwnerView.
        if (((OwnerView) OwnerLookup.requireOwner(this.layoutNode)).getShowLayoutBounds()) {
            Coordinator inner = this.wrapped;
            // The outline is skipped when the wrapped child has the same size at offset zero,
            // since its own bounds already cover this area.
            if (inner != null && (!SizeMath.sizeEquals(this.measuredSize, inner.measuredSize) || !OffsetMath.offsetEquals(inner.position, 0L))) {
                long size = this.measuredSize;
                // The size packs width in the high 32 bits and height in the low 32. The rect is
                // inset half a pixel so the stroke stays inside, e.g. 100x40 gives (0.5, 0.5,
                // 99.5, 39.5).
                canvas.drawRect(0.5f, 0.5f, ((int) (size >> 32)) - 0.5f, (((int) (size & 4294967295L)) - 0.5f) + 0.0f, debugPaint);
            }
        }
    }

    @Override
    public final void drawWithLayer(long position, float zIndex, AnimationParams layerBlock) {
        // This node's position, z-index and layer block are applied before any child is placed, so
        // the children see the final parent placement.
        placeSelf(position, zIndex, layerBlock);
        // During a shallow placement only this node is placed and children are left alone.
        if (!this.shallowPlacing) {
            onPlaced();
            PlayerSession wrapped = this.wrapped;
            // The alignment-placing flag is passed to the wrapped child only while children are
            // placed, then cleared.
            wrapped.placingForAlignment = this.placingForAlignment;
            getMeasureResult().placeChildren();
            wrapped.placingForAlignment = false;
        }
    }

    @Override
    public final int getAlignmentLine(AlignmentKey line) {
        AlignmentProvider delegate = this.delegate;
        if (delegate != null) {
            // indexOf returns a negative number when the line is absent.
            AlignmentIndexMap lines = delegate.alignmentLines;
            int index = lines.indexOf(line);
            if (index >= 0) {
                return lines.values[index];
            }
            // A line missing from the delegate's map reports Integer.MIN_VALUE.
            return Integer.MIN_VALUE;
        }
        // Without a delegate, the line is computed for this coordinator by DraftStore.
        return DraftStore.computeAlignmentLine(this, line);
    }

    public final void setModifier(MeasureModifier modifier) {
        // A different modifier whose kind set contains 0x200 is rejected, and the field keeps its
        // old value.
        if (!modifier.equals(this.modifier) && (((ModifierNode) modifier).node.kindSet & 0x200) != 0) {
            CurveFunctions.throwClassCast();
            return;
        }
        // A modifier equal to the current one passes even when its kind set contains 0x200, so
        // reassigning the same modifier always succeeds.
        this.modifier = modifier;
    }
}
