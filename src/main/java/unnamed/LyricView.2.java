package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class LyricView extends View {
    public int lineCount;

    public final Paint linePaint;

    public final Paint textPaint2;

    public boolean enabled;

    public final Paint labelPaint;

    public float paddingTop;

    public final Paint accentPaint;

    public final Paint outlinePaint;

    public final Paint textPaint;

    public float paddingLeft;

    public AodResolvedPalette colorScheme;

    public final float density;

    public final Matrix transformMatrix;

    public boolean isAnimating;

    public int rotation;

    public float paddingRight;

    public final HashMap crossingRowByBlock;

    public final boolean aodMode;

    public final Context context;

    public boolean boundsValid;

    public AodCanvasContent config;

    public Float cachedAlpha;

    public float paddingBottom;

    public Alignment alignment;

    public TextDirection direction;

    public final float textScale;

    /**
     * Keyed by the row objects passed to putLineTop; the values are width ratios.
     */
    public final HashMap baselines;

    public final HashMap ascentOverrides;

    public boolean drawRequested;

    public final FrameController frameController;

    public Long cachedGeneration;

    public CrossingHandler selection;

    public BlockGroup blockIndexA;

    public Float alphaOverride;

    public long animStartTime;

    public final HashMap layoutCache;

    public long durationMs;

    public int currentLine;

    public final ArrayList pendingLines;

    public long downTime;

    public int lastHeight;

    public List entries;

    public int blockGroup;

    public static float lerp(final float start, final float stop,
                             final float fraction) {
        // The fraction is clamped, so the result never leaves the start–stop range: lerp(10, 20,
        // 1.5) gives 20.
        return start + (stop - start) * MathUtils.clamp(fraction, 0.0f, 1.0f);
    }

    /**
     * Returns 0 for slot 0 or below, so the first run sits on the row's own baseline.
     */
    public static float totalHeight(final TextRow Line, final int slot) {
        float result = 0.0f;
        if (slot <= 0) return 0.0f;
        for (int i = 0; i < slot; i++) {
            // The ascent is negative, so subtracting it adds that run's height above its baseline.
            // The sum is the baseline distance from run 0 to run slot.
            result += lineHeight(Line, i) - paintAt(Line, i + 1).getFontMetrics().ascent;
        }
        return result;
    }

    public static HashMap lineTopMap(final List list) {
        final HashMap map = new HashMap();
        final Iterator iterator = ((Iterable) list).iterator();
        while (iterator.hasNext()) {
            final LinePosition linePosition = (LinePosition) iterator.next();
            final TextRow row = ((LinePosition) linePosition).row;
            if (((TextRow) row).kind == ItemKind.METADATA) {
                continue;
            }
            // Adding the ascent turns the stored baseline back into the row top; subtracting
            // gapBefore gives the top of the gap above it.
            final float ascent =
                    ((LinePosition) linePosition).top + ((TextRow) row).paint.getFontMetrics().ascent;
            final TextRow row2 = ((LinePosition) linePosition).row;
            final float line = ascent - ((TextRow) row2).gapBefore;
            final Float current = (Float) map.get(((TextRow) row2).blockIndex);
            // Each block keeps its smallest (highest) top. On a tie the earlier row stays.
            if (current != null && !(line < current)) {
                continue;
            }
            map.put(((TextRow) row2).blockIndex, line);
        }
        return map;
    }

    public static Paint paintAt(final TextRow Line, final int slot) {
        final GlyphRun run = (GlyphRun) CollectionUtils.getOrNull(slot, Line.lines);
        Paint result;
        // A run without its own paint, or a slot past the last run, falls back to the row's paint.
        if (run != null && (result = run.paint) != null) {
            return result;
        }
        return Line.paint;
    }

    public static void layoutRuns(final ArrayList positions, final ArrayList rows,
                                  final Map topByBlock, final float defaultTop) {
        final LinkedHashMap lineGroups = new LinkedHashMap();
        final Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final TextRow row = (TextRow) next;
            final Integer blockIndex = Integer.valueOf(row.blockIndex);
            Object group = lineGroups.get(blockIndex);
            if (group == null) {
                group = new ArrayList();
                lineGroups.put(blockIndex, group);
            }
            ((List) group).add(next);
        }
        Float previousTop = null;
        // TreeMap visits blocks in ascending index order, while rows inside a block keep their
        // input order.
        final Iterator iterator2 =
                new TreeMap((Map) lineGroups).entrySet().iterator();
        while (iterator2.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator2.next();
            final Integer key = (Integer) entry.getKey();
            final List blockRows = (List) entry.getValue();
            final Float blockTop = (Float) topByBlock.get(key);
            float top;
            // The block's top is its anchor from topByBlock if present, else the furthest bottom
            // so far, else defaultTop.
            if (blockTop != null) {
                top = blockTop;
            } else {
                if (previousTop != null) {
                    top = previousTop;
                } else {
                    top = defaultTop;
                }
            }
            final Iterator iterator3 = blockRows.iterator();
            while (iterator3.hasNext()) {
                final TextRow row2 = (TextRow) iterator3.next();
                // LinePosition stores the baseline, not the row top. With top 0, gapBefore 4,
                // ascent -10 and height 12, the baseline is 14 and the next row starts at 16.
                final float rowTop = top + row2.gapBefore;
                positions.add(new LinePosition(row2,
                        rowTop - row2.paint.getFontMetrics().ascent, true));
                top = rowTop + row2.height;
            }
            float floatValue;
            if (previousTop != null) {
                floatValue = (float) previousTop;
            } else {
                floatValue = top;
            }
            // The running bottom never moves up. A block anchored higher than an earlier block's
            // end does not pull later unanchored blocks above that end.
            previousTop = Float.valueOf(Math.max(floatValue, top));
        }
        // Positions are appended to the caller's list, and the whole list is re-sorted, including
        // any entries it already held.
        if (positions.size() > 1) {
            ListUtil.sortWith(positions, new ItemComparator(8));
        }
    }

    public static TextRow createLine(final ItemKind itemType, final String original,
                                     final Paint paint, final float xOffset, final List list, final int blockIndex) {
        final TextRow textRow = new TextRow(itemType, original, paint, 0.0f,
                xOffset, list, 0.0f, blockIndex);
        final int size = list.size();
        final float[] array = new float[size];
        for (int i = 0; i < size; ++i) {
            array[i] = paintAt(textRow, i).getFontMetrics().ascent;
        }
        final int heightCount = list.size();
        final float[] heights = new float[heightCount];
        for (int i = 0; i < heightCount; ++i) {
            heights[i] = lineHeight(textRow, i);
        }
        final float[] offsets =
                ComposeUtils.computeOffsets(0.0f, array, heights);
        final int ascentCount2 = list.size();
        final float[] ascents2 = new float[ascentCount2];
        for (int i = 0; i < ascentCount2; ++i) {
            ascents2[i] = paintAt(textRow, i).getFontMetrics().ascent;
        }
        final int heightCount2 = list.size();
        final float[] heights2 = new float[heightCount2];
        for (int i = 0; i < heightCount2; ++i) {
            heights2[i] = lineHeight(textRow, i);
        }
        final float lastEdgeDistance = ComposeUtils.lastEdgeDistance(offsets, ascents2, heights2);
        float maxHeight = 0.0f;
        final int runCount = textRow.lines.size();
        for (int j = 0; j < runCount; ++j) {
            // The row height is the tallest single run, from its ascent down to its bottom or
            // descent, whichever is lower.
            maxHeight = Math.max(maxHeight, lineHeight(textRow, j) - paintAt(textRow, j).getFontMetrics().ascent);
        }
        return TextRow.copy(textRow, lastEdgeDistance, maxHeight, 183);
    }

    public static void applyAlpha(final Paint paint, final float score, final int color) {
        paint.setColor(color);
        // setColor also resets alpha from the color, so it must run before setAlpha. A score below
        // 0.5 gives 0.56 * 255, truncated to 142; any other score gives 255.
        paint.setAlpha((int) (MathUtils.clamp(1.0f
                * (score < 0.5f ? Math.max(0.56f, 0.55f) : Math.min(1.0f, 1.36f)),
                0.0f, 1.0f) * 255.0f));
    }

    public static GlyphRun createSegment(final LyricView lyricView,
                                         final String text, final float width, final Paint paint,
                                         final Alignment alignment, final Paint paint2,
                                         final int flags) {
        Alignment effectiveAlignment = alignment;
        // Flag 0x8 replaces the given alignment with the view's alignment, and 0x10 drops the
        // highlight paint. Callers here pass 8.
        if ((flags & 0x8) != 0) {
            effectiveAlignment = lyricView.alignment;
        }
        Paint paint3 = paint2;
        if ((flags & 0x10) != 0x0) {
            paint3 = null;
        }
        final Extent extent = measureBounds(text, paint, width);
        return new GlyphRun(text, width,
                lyricView.getAlignedX(effectiveAlignment, ((Number) extent.start).floatValue(),
                        ((Number) extent.end).floatValue()),
                EmptyList.INSTANCE, paint3);
    }

    public static float offsetOf(final BlockLines block, final float origin,
                                 final int slot, final float before, final float lineHeight) {
        float offset;
        if (block.hasOffsets()) {
            offset = ComposeUtils.computeOffsets(block.rowStep,
                    block.advances, block.heights)[MathUtils.clampInt(slot, 0, block.columns.size() - 1)];
        } else {
            // Without offsets the rows are evenly spaced: slot 3 with rowGap 2 and rowStep 10 sits
            // 36 below the origin.
            offset = (block.rowGap + block.rowStep) * (float) slot;
        }
        return origin + offset + before + lineHeight;
    }

    public static Extent measureBounds(final String text, final Paint paint,
                                       final float width) {
        // Empty text has no glyph bounds, so the range is just [0, width].
        if (text.length() == 0) {
            return new Extent(0.0f, width);
        }
        final Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The range is widened to take in glyph overhang. An italic line of width 100 whose bounds
        // end at 105 gives [0, 105].
        return new Extent(Math.min(0.0f, (float) rect.left), Math.max(width, rect.right));
    }

    public static final void putLineTop(final HashMap map, final LyricView lyricView, final ArrayList list,
                                        final ArrayList groups, final float available, final int index, final float maxRatio) {
        final float textWidth =
                computeTextWidth(groups, lyricView, available, index, maxRatio);
        map.put(index, Float.valueOf(textWidth));
        // The value stored under both keys is the width ratio from computeTextWidth.
        lyricView.baselines.put(list.get(index), Float.valueOf(textWidth));
    }

    public static final float measureGroupHeight(final LineGroup group) {
        final Serializable rows = group.rows;
        final Object lines = group.lines;
        float y = 0.0f;
        for (final TextRow row : (List<TextRow>) (List) rows) {
            y += row.height + row.gapBefore;
        }

        Object original = null;
        final Iterator iterator2 = ((Iterable) group.rows).iterator();
        while (iterator2.hasNext()) {
            final Object next2 = iterator2.next();
            if (((TextRow) next2).kind != ItemKind.ORIGINAL) {
                continue;
            }
            original = next2;
            break;
        }
        final TextRow row2 = (TextRow) original;
        final BlockLines block = (BlockLines) lines;
        final float[] heights = block.heights;
        final float[] advances = block.advances;
        final float rowStep = block.rowStep;
        // With column offsets and an ORIGINAL row, that row's own height is swapped for the span
        // of the columns, (columns - 1) * rowStep plus the last edge distance. Its gapBefore still
        // counts.
        if (block.hasOffsets() && row2 != null) {
            final List columns = block.columns;
            float lastEdgeDistance;
            int max;
            if (block.hasOffsets()) {
                lastEdgeDistance = ComposeUtils.lastEdgeDistance(
                        ComposeUtils.computeOffsets(rowStep, advances, heights),
                        advances, heights);
                max = Math.max(columns.size() - 1, 0);
            } else {
                lastEdgeDistance = block.rowGap * columns.size();
                max = Math.max(columns.size() - 1, 0);
            }
            return max * rowStep + lastEdgeDistance - row2.height + y;
        }
        return y;
    }

    public static List wrapText(final LyricView lyricView,
                                final String text, final Paint paint,
                                final int minLines, int maxLines,
                                final boolean adaptiveWrap, final Paint highlightPaint, final int flags) {
        // Flag bits: 0x8 forces maxLines to 2, 0x10 turns off adaptiveWrap and 0x20 drops the
        // highlight paint.
        int max = 2;
        if ((flags & 0x8) != 0x0) {
            maxLines = 2;
        }
        boolean adaptiveWrap_ = adaptiveWrap;
        if ((flags & 0x10) != 0x0) {
            adaptiveWrap_ = false;
        }
        Paint effectivePaint = highlightPaint;
        if ((flags & 0x20) != 0x0) {
            effectivePaint = null;
        }
        // Text is wrapped only when adaptive sectioning is on, overflow mode is "Wrap" and
        // adaptiveWrap is off. Otherwise the whole text comes back as one segment, even when it is
        // empty.
        if (!lyricView.config.adaptiveSectioning || !StringUtils.equalsSafe(lyricView.config.overflowMode, "Wrap") || adaptiveWrap_) {
            return CollectionUtils2.singletonList(
                    createSegment(lyricView, text, paint.measureText(text),
                            paint, null, effectivePaint, 8));
        }
        float available = lyricView.getLayoutWidth() - lyricView.paddingLeft - lyricView.paddingRight;
        // The space is floored at 1 px so breakText and the segment split never work against zero
        // or negative room.
        if (available < 1.0f) {
            available = 1.0f;
        }
        final ArrayList<String> tokens = ComposeUtils.splitWords(text);
        final ArrayList<String> items = new ArrayList<String>();
        for (final String s2 : tokens) {
            List list;
            if (paint.measureText(s2) <= available) {
                list = CollectionUtils2.singletonList(s2);
            } else {
                final ArrayList segments = new ArrayList();
                String remaining = s2;
                while (remaining.length() > 0) {
                    final int end = paint.breakText(remaining, true, available, (float[]) null);
                    // breakText can return 0 when one character is wider than the space. Taking at
                    // least one character per pass makes the loop always end.
                    final int length = Math.max(1, end);
                    segments.add(MarkdownText.takeFirst(remaining, length));
                    remaining = MarkdownText.dropFirst(remaining, length);
                }
                list = segments;
            }
            ListExt.addAll(list, items);
        }
        // Blank text yields no words, so the wrap path returns an empty list instead of one empty
        // segment.
        if (items.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // max keeps its default of 2 only when maxLines is 1 or less and the text overflows, so
        // overflowing text under a one-line limit still gets two lines.
        if (maxLines > 1 || !(paint.measureText(text) > available)) {
            max = Math.max(1, maxLines);
        }
        // With minLines 1 and max 2, a 300 px line in 200 px of space targets 2 lines, and a line
        // that fits targets 1. The result is always within 1..max.
        final int targetLines =
                MathUtils.clampInt(paint.measureText(text) > available ? Math.max(minLines, max) : minLines, 1, max);
        final ArrayList<Float> widths = new ArrayList<Float>(ArrayUtils.sizeOrDefault((List<?>) items, 10));
        for (final String s3 : items) {
            widths.add(Float.valueOf(paint.measureText(s3)));
        }
        final Iterable computeLineSegments =
                ComposeUtils.computeLineSegments((List) items, (List) widths,
                        paint.measureText(" "), available, targetLines);
        final ArrayList segmentsOut =
                new ArrayList(ArrayUtils.sizeOrDefault(computeLineSegments, 10));
        final Iterator iterator3 = computeLineSegments.iterator();
        while (iterator3.hasNext()) {
            final String segment = (String) iterator3.next();
            segmentsOut.add(
                    createSegment(lyricView, segment, paint.measureText(segment), paint, null, effectivePaint, 8));
        }
        return segmentsOut;
    }

    public static final float computeTextWidth(final ArrayList groups,
                                               final LyricView lyricView, final float available, final int index, final float maxRatio) {
        // Columns are measured with textPaint2 and rows with their own paints. The widest extent,
        // as a ratio of the available width, is capped at maxRatio.
        final Iterator iterator = ((BlockLines) ((LineGroup) groups.get(index)).lines).columns.iterator();
        float max = 0.0f;
        while (iterator.hasNext()) {
            final ColumnStyle column = (ColumnStyle) iterator.next();
            final Extent extent = measureBounds(column.text, lyricView.textPaint2, column.fontSize);
            final float start = ((Number) extent.start).floatValue();
            max = Math.max(max, ((Number) extent.end).floatValue() - start);
        }
        for (final TextRow row : (List<TextRow>) (List) ((LineGroup) groups.get(index)).rows) {
            for (final GlyphRun run : (List<GlyphRun>) row.lines) {
                final Extent extent2 = measureBounds(run.text, row.paint, run.size);
                final float start2 = ((Number) extent2.start).floatValue();
                max = Math.max(max, ((Number) extent2.end).floatValue() - start2);
            }
        }
        return Math.min(maxRatio, ComposeUtils.ratioOrOne(max, available));
    }

    public static float lineHeight(final TextRow Line, final int slot) {
        final Paint.FontMetrics fontMetrics = paintAt(Line, slot).getFontMetrics();
        final float descent = fontMetrics.descent;
        // This equals max(descent, bottom). With descent 5 and bottom 7 the result is 7, so glyphs
        // reaching below the descent are still covered.
        return Math.max(0.0f, fontMetrics.bottom - descent) + descent;
    }

    public static void drawText(final Canvas canvas, final String text, final float x,
                                final float y, final Paint paint, final TextDirection textDirection) {
        if (text.length() == 0) {
            return;
        }
        // The whole string is its own context. Only an RTL direction switches the run to
        // right-to-left.
        canvas.drawTextRun(text, 0, text.length(), 0, text.length(), x, y, textDirection == TextDirection.RTL, paint);
    }

    public static void drawDefault(final LyricView lyricView, final Canvas canvas,
                                   final BlockGroup blockLayout, final float alpha, final int flags) {
        // Flag 0x4 draws the block at full alpha, ignoring the given one.
        lyricView.drawFadingBlock(canvas, blockLayout, (flags & 0x4) != 0x0 ? 1.0f : alpha, null);
    }

    public static void drawWithDefaults(final LyricView lyricView,
                                        final Canvas canvas, final BlockGroup blockLayout, final AodCanvasContent config, final float x, final float y, final RenderStyleSnapshot geometry, final boolean active, final AnimationParams tweenParams, final int flags) {
        // Flag bits: 0x20 drops the geometry, 0x40 forces inactive and 0x80 drops the tween
        // parameters.
        lyricView.drawLayer(canvas, blockLayout, config, x, y, ((flags & 0x20) != 0x0) ? null : geometry, ((flags & 0x40) != 0x0) ? false : active, ((flags & 0x80) != 0x0) ? null : tweenParams);
    }

    public final void drawHeader(Canvas canvas, ColumnStyle blockLine, float top, boolean sung) {

        final Paint paint = labelPaint;
        paint.setColor(colorScheme.secondaryText);
        // Unsung headers get alpha 142 and sung ones 255, matching applyAlpha.
        float k = sung ? 1f : 0.35f;
        paint.setAlpha((int) ((k < 0.5f ? Math.max(0.56f, 0.55f) : Math.min(1f, 1.36f)) * 255f));

        List headerRuns = blockLine.runs;

        float headerTop = blockLine.height + paint.getFontMetrics().ascent;
        // The ascent is negative: the label baseline starts at the top of the main text, then
        // moves up by the header block and the label's descent so the label sits above the line.
        float baseline = top + textPaint2.getFontMetrics().ascent
                - headerTop - paint.getFontMetrics().descent;

        for (int i = 0; i < headerRuns.size(); i++) {
            GlyphRun2 headerRun = (GlyphRun2) headerRuns.get(i);
            canvas.drawText(headerRun.text, blockLine.x + headerRun.x, baseline, paint);
        }
    }

    public final void drawRuns(Canvas canvas, List runs, boolean sung, boolean glowEnabled) {
        for (int idx = 0; idx < runs.size(); idx++) {
            LinePosition ls = (LinePosition) runs.get(idx);
            TextRow ln = ls.row;
            List runLines = ln.lines;
            Paint p = ln.paint;
            ItemKind t = ln.kind;

            // ORIGINAL rows are drawn by drawLines and METADATA rows elsewhere, so both are
            // skipped here.
            boolean skip = (t == ItemKind.ORIGINAL || t == ItemKind.METADATA);
            if (skip) continue;

            float baseAlpha = sung ? 1.0f : 0.35f;
            applyAlpha(ln.paint, baseAlpha, colorScheme.secondaryText);
            // Row paints are shared and changed in place. The shadow is always cleared, and the
            // shader only when glow is off, so earlier effects do not leak into these rows.
            if (!glowEnabled) p.setShader(null);
            p.clearShadowLayer();

            for (int i = 0; i < runLines.size(); i++) {
                GlyphRun run = (GlyphRun) runLines.get(i);
                String txt = run.text;
                float sx = run.x;
                // Each run's baseline is the row baseline plus the stacked heights of the runs
                // above it.
                float by = ls.top + totalHeight(ln, i);
                drawText(canvas, txt, sx, by, ln.paint, ComposeUtils.resolveLayoutDirection(run.text, EmptyList.INSTANCE));
            }
        }
    }

    public final void drawLines(Canvas canvas, float bx, boolean sung, float intensity, BlockLayout block) {
        BlockLines blk = block.lines;
        float yOff = 0;

        for (int i = 0; i < blk.columns.size(); i++) {
            ColumnStyle cl = (ColumnStyle) blk.columns.get(i);
            float lh = cl.height;
            float lx = offsetOf(blk, bx, i, yOff, lh);
            // The offset for column i is computed before yOff grows, so it counts only the heights
            // of the columns above it.
            yOff += lh;

            int save = clipTopRegion(canvas, lx, lh);

            boolean noGlow = StringUtils.equalsSafe(config.animationMode, "Minimal")
                    || StringUtils.equalsSafe(config.glowMode, "Off");
            // Glow applies only to unsung lines, and only when animation is not "Minimal" and glow
            // is not "Off". It peaks at 0.55 of the envelope.
            float glow = (!noGlow && !sung) ? envelope(intensity) * 0.55f : 0f;

            Paint lp = cl.paint != null ? cl.paint : textPaint2;
            applyShadow(lp, glow);

            applyAlpha(lp, sung ? 1f : 0.35f, sung ? colorScheme.sungText : colorScheme.unsungText);

            drawLineText(canvas, cl, lx, block.direction);

            // The paint may be textPaint2, which is shared by every column, so the shadow is
            // removed before the next column is drawn.
            lp.clearShadowLayer();
            // A clip result of -1 skips restoreToCount.
            if (save != -1) canvas.restoreToCount(save);
        }
    }

    public final boolean isVisibleNow() {
        boolean attached = isAttachedToWindow();
        boolean animating = isAnimating;
        boolean visible = getVisibility() == VISIBLE;
        boolean windowVisible = getWindowVisibility() == VISIBLE;
        boolean shown = drawRequested && isShown();

        float eff = getAlpha() * getTransitionAlpha();
        ViewParent p = getParent();
        View host = p instanceof View ? (View) p : null;
        while (host != null) {
            eff *= host.getAlpha() * host.getTransitionAlpha();
            // Once the combined alpha is 0.01 or less the walk stops, since parent alphas in 0–1
            // can only lower it further.
            if (eff <= 0.01f) break;
            ViewParent gp = host.getParent();
            host = gp instanceof View ? (View) gp : null;
        }

        return ComposeUtils.shouldDraw(attached, animating, visible, windowVisible, shown, eff,
                boundsValid || selection != null, enabled, aodMode);
    }

    public final boolean isRotated90() {
        return rotation == 90 || rotation == 270;
    }

    public final int getLayoutHeight() {
        // When rotated by 90 or 270 degrees, the shorter side is used as height and the longer as
        // width, whatever getWidth and getHeight report.
        if (isRotated90()) {
            return Math.min(getWidth(), getHeight());
        } else {
            return getHeight();
        }
    }

    public final int getLayoutWidth() {
        if (isRotated90()) {
            return Math.max(getWidth(), getHeight());
        } else {
            return getWidth();
        }
    }

    public final Extent computeBounds(boolean sungOnly) {
        float h = getLayoutHeight();
        if (!sungOnly) return new Extent(paddingTop, h - paddingBottom);

        // Any anchor other than "bottom" is treated as "top".
        String anchor = !config.metadataAnchor.equals("bottom") ? "top" : "bottom";
        List all = buildLines();
        int count = all.size();
        float[] ascents = new float[count];
        for (int i = 0; i < count; i++) {
            GlyphRun seg = (GlyphRun) all.get(i);
            Paint p = seg.paint != null ? seg.paint : textPaint;
            ascents[i] = p.getFontMetrics().ascent;
        }
        int count2 = all.size();
        float[] descents = new float[count2];
        for (int i = 0; i < count2; i++) {
            GlyphRun seg = (GlyphRun) all.get(i);
            Paint p = seg.paint != null ? seg.paint : textPaint;
            Paint.FontMetrics fontMetrics = p.getFontMetrics();
            float desc2 = fontMetrics.descent;
            descents[i] = Math.max(0f, fontMetrics.bottom - desc2) + desc2;
        }
        float[] offs = ComposeUtils.computeOffsets(0f, ascents, descents);
        float total = paddingTop;
        float bottomPad = paddingBottom;
        // With no metadata lines, the first ascent and last descent fall back to textPaint's
        // metrics.
        float first = count == 0 ? textPaint.getFontMetrics().ascent : ascents[0];
        float last = count2 == 0 ? textPaint.getFontMetrics().descent : descents[count2 - 1];
        float padX = 10f * textScale;
        float offset = offs.length == 0 ? 0f : offs[offs.length - 1];
        LayoutResult rect = ComposeUtils.computeTooltipRect(anchor, h, total, bottomPad, first, last, padX, offset);
        return new Extent(rect.start, rect.end);
    }

    public final int computeLineCount(int n) {
        int cfg = config.lyricLineLimit;
        int seg = config.original.length();
        // A configured limit of 1 to 5 wins. Otherwise the count is the largest of the original
        // text's length, n and 1: limit 0, original "abc" and n 2 give 3.
        if (1 <= cfg && cfg < 6) {
            return cfg;
        }
        return Math.max(seg, Math.max(n, 1));
    }

    public final List buildLines() {
        if (config.metadataLayout.equals("single")) {
            // The non-blank tokens are joined with " · " and wrapped as a single text. When none
            // remain, the result is empty.
            String joined = CollectionUtils.joinToString(ComposeUtils.splitNonBlankTokens(config.metadata), " \u00b7 ", null, null, null, 62);
            if (joined.length() == 0) return EmptyList.INSTANCE;
            return wrapText(this, joined, textPaint, 1, 0, false, null, 56);
        }

        ArrayList repeats = ComposeUtils.splitNonBlankTokens(config.metadata);
        int size = repeats.size();
        // Index 0 is never marked, so the first token always uses textPaint. The later ones use
        // outlinePaint only when there are at least two tokens.
        Set optionNums = (!config.metadataLayout.equals("single") && size > 1)
                ? CollectionUtils.toSet(MathUtils.range(1, size)) : EmptySet.INSTANCE;
        ArrayList builder = new ArrayList();
        int idx = 0;
        Iterator it = repeats.iterator();
        while (it.hasNext()) {
            Object v = it.next();
            int next = idx + 1;
            // idx goes negative only after int overflow; this is reported as an index overflow
            // instead of using a wrapped index.
            if (idx < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            String text = (String) v;
            boolean repeated = optionNums.contains(idx);
            Paint paint = repeated ? outlinePaint : textPaint;
            // Flag 24 forces two lines at most and turns off adaptive wrap, but keeps the outline
            // paint as the highlight.
            ListExt.addAll(wrapText(this, text, paint, 1, 0, false, repeated ? paint : null, 24), builder);
            idx = next;
        }
        return builder;
    }

    public final ColumnStyle createTextLine(String text, float fontSize, Integer first, Integer second, Paint paint2) {
        Paint paint3 = paint2 == null ? textPaint2 : paint2;
        Extent extent = measureBounds(text, paint3, fontSize);
        float x = getAlignedX(alignment, ((Number) extent.start).floatValue(), ((Number) extent.end).floatValue());
        EmptyList empty = EmptyList.INSTANCE;
        // The x position is measured with the fallback paint, but paint2 is stored as given, so a
        // null stays null and drawLines then falls back to textPaint2.
        return new ColumnStyle(text, empty, fontSize, x, first, second, empty, 0.0f, empty, paint2);
    }

}
