package unnamed;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class LyricView extends View {

    public RenderStyleSnapshot paintSet;
    public VerticalAlignment alignment2;
    public BlockGroup blockGroup;
    public AodCanvasContent config;
    public final Paint labelPaint;
    public boolean enabled;
    public final boolean aodMode;
    public Alignment alignment;
    public TextDirection direction;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public final SparseArray blockCache;
    public final Paint outlinePaint;
    public long durationMs;
    public final HashMap ascentOverrides;

    /**
     * Draws one layer. 'alpha' is multiplied into the whole layer; 'offsetY'
     * shifts the whole layer. When style != null the global paint style is
     * swapped to the layer's style only for the duration of this draw.
     * When lineMask != null, only host lines for which lineMask(hostLine) is true
     * are drawn.
     */
    public final void drawLayer(final Canvas canvas,
                                final BlockGroup layer,
                                final AodCanvasContent config,
                                float alpha,
                                float offsetY,
                                final RenderStyleSnapshot style,
                                final boolean skipGlintLines,
                                final AnimationParams lineMask) {

        // Nothing is drawn for zero or negative alpha. These early exits run before any config or
        // style swap, so nothing needs restoring. A NaN alpha passes this check and is drawn fully
        // opaque.
        if (alpha <= 0f) return;
        if (layer.lines.isEmpty()) return;

        // Do nothing and do not swap styles if nothing in this layer is allowed.
        {
            // A line counts only if it is not metadata, not skipped as an ORIGINAL glint line, and
            // allowed by lineMask. One such line is enough to proceed.
            boolean any = false;
            for (LinePosition p : (List<LinePosition>) layer.lines) {
                TextRow tr = p.row;
                if (tr.kind == ItemKind.METADATA) continue;
                if (skipGlintLines && tr.kind == ItemKind.ORIGINAL) continue;
                if (lineMask != null && !(Boolean) lineMask.invoke(tr.hostLine)) continue;
                any = true; break;
            }
            if (!any) return;
        }

        // The previous config and block group are kept here and put back at the end, so nested or
        // later draws see the view's own state.
        final AodCanvasContent savedCfg = this.config;
        final BlockGroup savedLayer = this.blockGroup;

        if (style != null) applyPaints(style);
        this.config = config;
        this.blockGroup = layer;

        int token;
        // Full or higher alpha takes a plain save and avoids an offscreen layer. Below 1 the layer
        // alpha is truncated, for example 0.5 becomes 127.
        if (!(alpha < 1f)) {
            token = canvas.save();
        } else {
            int a255 = (int) (alpha * 255);
            token = canvas.saveLayerAlpha(0f, 0f, getLayoutWidth(), getLayoutHeight(), a255);
        }

        // The clip is applied after the translate, so the padding rectangle moves with offsetY.
        if (offsetY != 0f) canvas.translate(0f, offsetY);
        canvas.clipRect(
                this.paddingLeft,
                this.paddingTop,
                getLayoutWidth() - this.paddingRight,
                getLayoutHeight() - this.paddingBottom);

        List blocks = layer.blocks;
        // With no blocks, the whole layer is drawn as one block built from its content and the
        // current config.
        if (blocks.isEmpty()) {
            blocks = ListUtils.listOf(
                    new BlockLayout(layer.content, config.layoutText, config.layoutWidth, config.layoutHeight, this.alignment, this.direction));
        }

        List finalStartTimes = new ArrayList(IterableUtils.collectionSizeOrDefault(blocks, 10));
        {
            Iterator i1 = blocks.iterator();
            while (i1.hasNext()) {
                finalStartTimes.add(Long.valueOf(((BlockLayout) i1.next()).startTime));
            }
        }

        long currentTime = getElapsedTime();
        Set currentBlocks;
        // The set holds the indices of blocks whose start time is still after the current time.
        // With one block or none it stays empty.
        if (finalStartTimes.size() > 1) {
            IndexRange range = ListUtils.indices(finalStartTimes);
            ArrayList list1 = new ArrayList();
            IndexIterator2 ii = (IndexIterator2) range.iterator();
            while (ii.hasMore) {
                Object o = ii.next();
                long l = ((Number) finalStartTimes.get(((Number) o).intValue()))
                        .longValue();
                if (l > currentTime) {
                    list1.add(o);
                }
            }
            currentBlocks = CollectionUtils.toSet(list1);
        } else {
            currentBlocks = EmptySets.EMPTY;
        }

        // Group the non-metadata lines by their host line.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        {
            List list12 = new ArrayList();
            Iterator i2 = layer.lines.iterator();
            while (i2.hasNext()) {
                Object o = i2.next();
                TextRow textRow2 = ((LinePosition) o).row;
                if (textRow2.kind != ItemKind.METADATA) list12.add(o);
            }
            Iterator i3 = list12.iterator();
            while (i3.hasNext()) {
                Object value = i3.next();
                LinePosition linePosition = (LinePosition) value;
                Integer hostLine = linePosition.row.hostLine;
                List hostLineIndices = (List) linkedHashMap2.get(hostLine);

                if (hostLineIndices == null) {
                    ArrayList arrayList5 = new ArrayList();
                    linkedHashMap2.put(hostLine, arrayList5);
                    hostLineIndices = arrayList5;
                }
                hostLineIndices.add(value);
            }
        }

        // Sorting host lines ascending draws them in line order. Host line keys must be non-null,
        // because natural ordering rejects null.
        TreeMap treeMap = new TreeMap(linkedHashMap2);

        // Zoom: use the per-host-line path when any line is scaled or a line mask is set.
        Iterable iterable4 = layer.lineScales.values();
        boolean animatedHosts = lineMask != null;
        boolean allHostsAtCurrentScale = true;
        Iterator i4 = iterable4.iterator();
        while (i4.hasNext()) {
            float f = ((Number) i4.next()).floatValue();
            if (f != 1.0f) { allHostsAtCurrentScale = false; break; }
        }
        // The fast path applies when no mask is set and every scale is exactly 1. All lines are
        // then drawn in one pass.
        if (!animatedHosts && allHostsAtCurrentScale) {
            drawBlocks(canvas, layer.lines, blocks, currentBlocks, config, skipGlintLines);
        } else {
            HashMap linePivotMap = lineTopMap(layer.lines);
            for (Map.Entry en : (Set<Map.Entry>)treeMap.entrySet()) {
                Object key1 = en.getKey();
                List hostLineIndices2 = (List) en.getValue();

                if (lineMask != null && !(Boolean) lineMask.invoke(key1)) continue;

                Float fObj = (Float) layer.lineScales.get(key1);
                // A host line with no scale entry is drawn unscaled.
                float s = fObj != null ? fObj.floatValue() : 1.0f;

                if (s == 1.0f) {
                    drawBlocks(canvas, hostLineIndices2, blocks, currentBlocks, config, skipGlintLines);
                } else {
                    int t = canvas.save();
                    Float pivotXFl = (Float) layer.linePivotX.get(key1);
                    // The pivot X defaults to the horizontal centre of the layout.
                    float pivotX = pivotXFl != null ? pivotXFl.floatValue() : getLayoutWidth() / 2f;

                    Float topYObj = (Float) linePivotMap.get(key1);
                    float topY = topYObj != null ? topYObj.floatValue() : 0.0f;
                    if (topYObj == null) {
                        Object first = CollectionUtils.firstOrNull(hostLineIndices2);
                        if (first != null) {
                            TextRow row = ((LinePosition) first).row;
                            // The top is the baseline plus the negative ascent, minus the offset.
                            // For example, 100 + (-30) - 4 = 66.
                            topY = ((LinePosition) first).baseline + row.paint.getFontMetrics().ascent - row.ascentOffset;
                        } else {
                            topY = 0.0f;
                        }
                    }

                    // Translate, scale, then translate back, so the scale is centred on (pivotX,
                    // topY) and that point stays fixed.
                    canvas.translate(pivotX, topY);
                    canvas.scale(s, s);
                    canvas.translate(-pivotX, -topY);

                    drawBlocks(canvas, hostLineIndices2, blocks, currentBlocks, config, skipGlintLines);
                    // Restoring after each host line keeps scales from compounding across lines.
                    canvas.restoreToCount(t);
                }
            }
        }

        canvas.restoreToCount(token);

        this.config = savedCfg;
        this.blockGroup = savedLayer;
        if (style != null) {
            // The view's own paint set is reapplied, not whatever style was active before this
            // call.
            applyPaints(this.paintSet);
        }
    }

}
