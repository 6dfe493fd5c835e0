package unnamed;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Custom view that draws lyric lines and animates the transition from one line to the next. */
public final class LyricView extends View {

    public final float density;

    public final Paint textPaint;
    public final Paint outlinePaint;
    public final Paint accentPaint;
    public final Paint textPaint2;
    public final Paint romanizedPaint;
    public final Paint linePaint;
    public final Paint labelPaint;
    public final Matrix transformMatrix;
    public final boolean aodMode;

    public boolean externalCanvas;

    public PaintSet paintSet;
    public BlockGroup blockGroup;
    /** Number of frames drawn while frame statistics are enabled. */
    public int currentLine;
    public LineTransition selection;
    public Map overrides;

    public ColorScheme colorScheme;
    public Alignment alignment;
    public TextDirection direction;
    public int lineCount;

    /** Start time of the running line transition, 0 once it has finished. */
    public long animStartTime;

    /** Aggregated visibility of the view. */
    public boolean drawRequested;

    public boolean enabled;
    public boolean boundsValid;

    public AodCanvasContent config;

    public int lastWidth;
    public int lastHeight;

    public Float cachedOffset;
    public Long pendingTimestamp;
    public Float scrollTarget;
    public long lastUpdateTime;

    public final HashMap layoutCache;
    public final HashMap glyphCache;
    public final HashMap baselines;
    public final HashMap ascentOverrides;
    public final HashMap crossingRowByBlock;
    public final SparseArray boundsCache;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;

    /** Longest gap between two frames while frame statistics are enabled. */
    public long downTime;
    /** Time of the last frame while frame statistics are enabled. */
    public long endTime;
    public int rotation;

    public TransitionListener contentBoundsListener;

    /**
     * Snapshots the current paint + alignment state into a [PaintSet].
     */
    public final PaintSet snapshotPaints() {
        // Clone paints so later changes to the live ones don't reach the snapshot.
        Paint textCopy = new Paint(textPaint);
        Paint outlineCopy = new Paint(outlinePaint);
        Paint text2Copy = new Paint(textPaint2);
        Paint accentCopy = new Paint(accentPaint);
        Paint romanizedCopy = new Paint(romanizedPaint);
        Paint lineCopy = new Paint(linePaint);
        Paint labelCopy = new Paint(labelPaint);
        ColorScheme colors = this.colorScheme;
        Alignment align = this.alignment;
        TextDirection dir = this.direction;
        PaintSet paintStyle = new PaintSet();
        paintStyle.textPaint = textCopy;
        paintStyle.outlinePaint = outlineCopy;
        paintStyle.textPaint2 = text2Copy;
        paintStyle.accentPaint = accentCopy;
        paintStyle.romanizedPaint = romanizedCopy;
        paintStyle.linePaint = lineCopy;
        paintStyle.labelPaint = labelCopy;
        paintStyle.colorScheme = colors;
        paintStyle.alignment = align;
        paintStyle.direction = dir;
        // The fence orders the field stores before the snapshot reference is published.
        VarHandle.storeStoreFence();
        return paintStyle;
    }

    /** Clears the shaders of the line paints. */
    public final void clearShaders() {
        textPaint2.setShader(null);
        romanizedPaint.setShader(null);
        linePaint.setShader(null);
        labelPaint.setShader(null);
    }

    public final void resetCaches() {
        overrides = EmptyMaps.EMPTY;
        glyphCache.clear();
        baselines.clear();
        cachedOffset = null;
        crossingRowByBlock.clear();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Seed the visibility state from the current window state.
        drawRequested = isShown();
        scheduleFrame();
    }

    @Override
    public final void onDetachedFromWindow() {
        reset();
        // A detached view never requests drawing until it is attached again.
        drawRequested = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Frame statistics: longest gap between two frames and frame count.
        if (aodMode && DebugFlags.enabled) {
            long now = SystemClock.elapsedRealtime();
            long last = this.endTime;
            if (last > 0L) {
                this.downTime = Math.max(this.downTime, now - last);
            }
            this.endTime = now;
            this.currentLine++;
        }

        scheduleFrame();

        int rotationSave = -1;

        // For 90 and 270 the canvas is rotated about the view centre, then shifted back by half
        // the layout size so the rotated content is centred. It is then clipped to the layout
        // bounds. Values other than 90, 180 and 270 draw unrotated.
        if (this.rotation == 90 || this.rotation == 270) {
            rotationSave = canvas.save();
            float contentW = this.getLayoutWidth();
            float contentH = this.getLayoutHeight();
            canvas.translate(this.getWidth() / 2f, this.getHeight() / 2f);
            canvas.rotate(this.rotation == 90 ? 90f : 270f);
            canvas.translate(-contentW / 2f, -contentH / 2f);
            canvas.clipRect(0f, 0f, contentW, contentH);
        } else if (this.rotation == 180) {
            rotationSave = canvas.save();
            canvas.rotate(180f, this.getWidth() / 2f, this.getHeight() / 2f);
        }

        LineTransition selection = this.selection;

        if (selection == null) {
            drawDefault(this, canvas, this.blockGroup, 0f, 12);
            drawWithDefaults(this, canvas, this.blockGroup, this.config, 1f, 0f, null, false, null, 224);

            // The canvas is restored only when a save was made.
            if (rotationSave != -1) {
                canvas.restoreToCount(rotationSave);
            }
            return;
        }

        long elapsed = SystemClock.elapsedRealtime() - this.animStartTime;
        // Negative elapsed time, such as a start time later than now, is treated as 0, so both
        // alphas start at 0 instead of going negative.
        float elapsedMs = elapsed < 0L ? 0L : elapsed;

        // The outgoing line fades over 130 ms and the incoming one over 210 ms. At 65 ms the old
        // alpha is 0.5 and the new alpha is about 0.31.
        float oldRenderAlpha = MathUtils.clamp(elapsedMs / 130f, 0f, 1f);
        float newRenderAlpha = MathUtils.clamp(elapsedMs / 210f, 0f, 1f);

        AodCanvasContent texts = selection.content;
        String oldLineId = texts.lineId;
        String oldText = texts.text;
        long oldStart = texts.startTime;
        long oldEnd = texts.endTime;

        boolean hasSyllables = false;
        // A line has syllables if any segment has a positive duration.
        for (Object item : texts.segments) {
            TimedSegment segment = (TimedSegment) item;
            if (segment.end > segment.start) {
                hasSyllables = true;
                break;
            }
        }

        AodCanvasContent curTexts = this.config;
        String newTexts = curTexts.text;
        boolean newIsVisible = curTexts.visible;

        boolean shouldTextFly = false;
        // Text flies only when all of these hold: the new line is visible, its text equals the old
        // text, matchesLine passes, and the old group has exactly one column style. Two further
        // checks follow: exactly one ORIGINAL block in the old group, and a METADATA block with
        // exactly one run in the new group.
        if (newIsVisible && oldText.equals(newTexts)
                && LyricLineUtils.matchesLine(oldLineId, oldText, oldStart, oldEnd, hasSyllables)
                && selection.blocks.columnGroup.styles.size() == 1) {
            int roleCount = 0;
            for (Object item : selection.blocks.positions) {
                if (((LinePosition) item).block.kind == ItemKind.ORIGINAL) {
                    roleCount++;
                }
            }
            if (roleCount == 1) {
                LinePosition pos = null;
                for (Object item : this.blockGroup.positions) {
                    LinePosition candidate = (LinePosition) item;
                    if (candidate.block.kind == ItemKind.METADATA) {
                        pos = candidate;
                        break;
                    }
                }
                shouldTextFly = pos != null && pos.block.runs.size() == 1;
            }
        }

        if (shouldTextFly) {
            // Move the old line's text to the new line's place while blending size and color.
            BlockGroup oldBlocks = selection.blocks;
            PaintSet oldPaints = selection.paints;
            LinePosition oldOriginalPos = null;
            for (Object item : oldBlocks.positions) {
                LinePosition pos = (LinePosition) item;
                if (pos.block.kind == ItemKind.ORIGINAL) {
                    oldOriginalPos = pos;
                    break;
                }
            }

            if (oldOriginalPos != null) {
                List oldRuns = selection.blocks.columnGroup.styles;
                // A single column style is used as the fly origin. Any other count yields null.
                ColumnStyle oldGroupScratch = (ColumnStyle) (oldRuns.size() == 1 ? oldRuns.get(0) : null);

                if (oldGroupScratch != null) {
                    LinePosition newOriginalPos = null;
                    for (Object item : this.blockGroup.positions) {
                        LinePosition pos = (LinePosition) item;
                        if (pos.block.kind == ItemKind.METADATA) {
                            newOriginalPos = pos;
                            break;
                        }
                    }

                    if (newOriginalPos != null) {
                        List newRuns = newOriginalPos.block.runs;
                        GlyphRun newRun = (GlyphRun) (newRuns.size() == 1 ? newRuns.get(0) : null);

                        if (newRun != null) {
                            float progress = MathUtils.clamp(newRenderAlpha, 0f, 1f);
                            Paint newPaint = newRun.paint;
                            if (newPaint == null) {
                                newPaint = this.paintSet.textPaint;
                            }

                            // The old paint is the template until halfway through, then the new
                            // one. Text size moves linearly, so old 20 and new 30 at progress 0.25
                            // give 22.5.
                            Paint transPaint = new Paint(progress < 0.5f ? oldPaints.textPaint2 : newPaint);
                            float transSize = oldPaints.textPaint2.getTextSize();
                            transPaint.setTextSize((newPaint.getTextSize() - oldPaints.textPaint2.getTextSize()) * progress + transSize);

                            int oldColor = oldPaints.colorScheme.baseColor;
                            int newColor = this.paintSet.colorScheme.currentColor;

                            float colorProgress = MathUtils.clamp(progress, 0f, 1f);
                            int a = Color.alpha(oldColor);
                            // Each ARGB channel is interpolated separately and rounded. A channel
                            // going from 0 to 200 at progress 0.25 becomes 50.
                            int newA = CollectionUtils2.roundToInt((Color.alpha(newColor) - a) * colorProgress + a);
                            int r = Color.red(oldColor);
                            int newR = CollectionUtils2.roundToInt((Color.red(newColor) - r) * colorProgress + r);
                            int g = Color.green(oldColor);
                            int newG = CollectionUtils2.roundToInt((Color.green(newColor) - g) * colorProgress + g);
                            int b = Color.blue(oldColor);
                            transPaint.setColor(Color.argb(newA, newR, newG, CollectionUtils2.roundToInt((Color.blue(newColor) - b) * colorProgress + b)));
                            // Alpha is forced to opaque after the blend, so only the red, green
                            // and blue blend shows.
                            transPaint.setAlpha(255);
                            transPaint.setShader(null);
                            transPaint.clearShadowLayer();

                            float oldX = oldGroupScratch.x;
                            // The position moves linearly from the old column's x and block y to
                            // the new run's x and block y.
                            float x = (newRun.x - oldX) * progress + oldX;
                            float oldY = oldOriginalPos.y;
                            float y2 = (newOriginalPos.y - oldY) * progress + oldY;

                            canvas.save();
                            // The clip keeps the moving text out of the padding.
                            canvas.clipRect(this.paddingLeft, this.paddingTop, getLayoutWidth() - this.paddingRight, getLayoutHeight() - this.paddingBottom);
                            // The new text is drawn, which equals the old text whenever this
                            // branch runs.
                            canvas.drawText(this.config.text, x, y2, transPaint);
                            canvas.restore();
                        }
                    }
                }
            }
        } else if (StringUtils.areEqual(selection.content.text, this.config.text)) {
            AodCanvasContent oldContent = selection.content;
            // With unchanged visibility and options, the new line is drawn directly without a
            // crossfade. Otherwise the old block fades out while the new one fades in.
            if (oldContent.visible == this.config.visible && oldContent.options.equals(this.config.options)) {
                drawDefault(this, canvas, this.blockGroup, 0f, 12);
            } else {
                drawFadingBlock(canvas, selection.blocks, 1f - oldRenderAlpha, selection.paints);
                drawDefault(this, canvas, this.blockGroup, newRenderAlpha, 8);
            }
        } else {
            drawFadingBlock(canvas, selection.blocks, 1f - oldRenderAlpha, selection.paints);
            drawDefault(this, canvas, this.blockGroup, newRenderAlpha, 8);
        }

        // The per-word diff runs only when both lines have words. Otherwise both lines are
        // crossfaded as whole layers.
        if (!selection.blocks.words.isEmpty() && !this.blockGroup.words.isEmpty()) {
            BlockGroup oldBlocks = selection.blocks;
            List oldIds = oldBlocks.words;
            List newIds = this.blockGroup.words;

            Iterable oldLayouts = oldBlocks.layouts;
            ArrayList oldConfigLines = new ArrayList<>(IterableUtils.sizeOrDefault(oldLayouts, 10));
            for (Object item : oldLayouts) {
                oldConfigLines.add(Integer.valueOf(((BlockLayout) item).content.lines.size()));
            }

            Iterable newLayouts = this.blockGroup.layouts;
            ArrayList newConfigLines = new ArrayList<>(IterableUtils.sizeOrDefault(newLayouts, 10));
            for (Object item : newLayouts) {
                newConfigLines.add(Integer.valueOf(((BlockLayout) item).content.lines.size()));
            }

            Set intSet = CollectionUtils.toSet(oldIds);
            CollectionUtils.toSet(newIds);

            // Words present in both lines whose block kept its line count.
            MapBuilder core = new MapBuilder();
            int newIdsIndex = 0;
            for (Object item : newIds) {
                LyricWord id = (LyricWord) item;
                if (intSet.contains(id)) {
                    int oldIndex = oldIds.indexOf(id);
                    // A shared word is kept if its block's line count is unchanged, or if either
                    // index has no layout entry to compare. indexOf returns the first match, so a
                    // repeated word is always compared against its first old occurrence.
                    if (CollectionUtils.getOrNull(oldIndex, oldConfigLines) == null
                            || CollectionUtils.getOrNull(newIdsIndex, newConfigLines) == null
                            || ((Number) oldConfigLines.get(oldIndex)).intValue() == ((Number) newConfigLines.get(newIdsIndex)).intValue()) {
                        core.add(id);
                    }
                }
                newIdsIndex++;
            }
            core.backing.build();
            // An empty kept set is swapped for the shared empty instance.
            if (core.backing.length <= 0) {
                core = MapBuilder.EMPTY;
            }

            // Indices into the new words that are kept.
            ArrayList result = new ArrayList<>();
            Iterator keptIterator = CollectionUtils2.indices(newIds).iterator();
            while (true) {
                IndexIterator iter = (IndexIterator) keptIterator;
                if (!iter.hasMore) {
                    break;
                }
                Object index = iter.next();
                if (core.backing.containsKey(newIds.get(((Number) index).intValue()))) {
                    result.add(index);
                }
            }
            Set coreInter = CollectionUtils.toSet(result);

            // Indices into the old words that are not kept.
            ArrayList swap = new ArrayList<>();
            Iterator removedIterator = CollectionUtils2.indices(oldIds).iterator();
            while (true) {
                IndexIterator iter = (IndexIterator) removedIterator;
                if (!iter.hasMore) {
                    break;
                }
                Object index = iter.next();
                if (!core.backing.containsKey(oldIds.get(((Number) index).intValue()))) {
                    swap.add(index);
                }
            }
            Set oldUnion = CollectionUtils.toSet(swap);

            // Indices into the new words that are not kept.
            ArrayList shouldFillGaps = new ArrayList<>();
            Iterator addedIterator = CollectionUtils2.indices(newIds).iterator();
            while (true) {
                IndexIterator iter = (IndexIterator) addedIterator;
                if (!iter.hasMore) {
                    break;
                }
                Object index = iter.next();
                if (!core.backing.containsKey(newIds.get(((Number) index).intValue()))) {
                    shouldFillGaps.add(index);
                }
            }
            Set setUnion = CollectionUtils.toSet(shouldFillGaps);

            DiffResult oldLayout = new DiffResult();
            oldLayout.kept = coreInter;
            oldLayout.removed = oldUnion;
            oldLayout.added = setUnion;
            VarHandle.storeStoreFence();

            // The "Fade up" slide applies only when the old and new groups each have at most one
            // layout.
            boolean isPlacingWeirdBounceMotion = !(selection.blocks.layouts.size() <= 1 && this.blockGroup.layouts.size() <= 1);
            boolean isRecreationReal = StringUtils.areEqual(this.config.lineAnimation, "Fade up") && !isPlacingWeirdBounceMotion;

            DrawParams oldParams = new DrawParams(0);
            oldParams.diff = oldLayout;
            VarHandle.storeStoreFence();
            // The outgoing layer rises by up to 14 dp as it fades. With density 2 and old alpha
            // 0.5, it is shifted by -14 px.
            drawLayer(canvas, selection.blocks, LyricLineUtils.toOutgoing(selection.content), 1f - oldRenderAlpha,
                    isRecreationReal ? density * -14f * oldRenderAlpha : 0f, selection.paints, shouldTextFly, oldParams);

            // The three passes share one diff and differ only in their DrawParams mode. This pass
            // draws at full alpha with no offset.
            DrawParams keptParams = new DrawParams(1);
            keptParams.diff = oldLayout;
            VarHandle.storeStoreFence();
            drawWithDefaults(this, canvas, this.blockGroup, this.config, 1f, 0f, null, false, keptParams, 96);

            // The incoming layer starts 14 dp below its place and reaches 0 offset when its alpha
            // reaches 1.
            float newOffset = isRecreationReal ? (1f - newRenderAlpha) * (density * 14f) : 0f;
            DrawParams newParams = new DrawParams(2);
            newParams.diff = oldLayout;
            VarHandle.storeStoreFence();
            drawWithDefaults(this, canvas, this.blockGroup, this.config, newRenderAlpha, newOffset, null, false, newParams, 96);

        } else {

            boolean isPlacingWeirdBounceMotion = !(selection.blocks.layouts.size() <= 1 && this.blockGroup.layouts.size() <= 1);
            boolean isRecreationReal = StringUtils.areEqual(this.config.lineAnimation, "Fade up") && !isPlacingWeirdBounceMotion;

            float textYOff = isRecreationReal ? density * -14f * oldRenderAlpha : 0f;

            drawWithDefaults(this, canvas, selection.blocks, LyricLineUtils.toOutgoing(selection.content), 1f - oldRenderAlpha, textYOff, selection.paints, shouldTextFly, null, 128);

            drawWithDefaults(this, canvas, this.blockGroup, this.config, newRenderAlpha, isRecreationReal ? (1f - newRenderAlpha) * (density * 14f) : 0f, null, false, null, 224);
        }

        if (rotationSave != -1) {
            canvas.restoreToCount(rotationSave);
        }

        // The transition ends only once the slower incoming fade is complete, 210 ms after the
        // start. The state is cleared before the listener runs, so the listener sees no selection.
        if (newRenderAlpha >= 1f) {
            this.animStartTime = 0L;
            this.selection = null;
            TransitionListener listener = this.contentBoundsListener;

            if (listener != null) {
                listener.onTransitionFinished();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sizes are compared before lastWidth and lastHeight are overwritten. Caches are reset
        // only on a real size change, but the layout is always rebuilt.
        boolean isSameSize = this.getLayoutWidth() == this.lastWidth && this.getLayoutHeight() == this.lastHeight;
        this.lastWidth = this.getLayoutWidth();
        this.lastHeight = this.getLayoutHeight();
        if (!isSameSize) {
            resetCaches();
        }
        buildLayout();

    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        drawRequested = isVisible;
        scheduleFrame();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        scheduleFrame();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {

        super.onWindowVisibilityChanged(visibility);

        scheduleFrame();
    }

    /** Clips away everything above the given baseline. Returns the saved canvas index,
     * or -1 when "Wrap" opts out of clipping entirely. */
    public final int clipTopRegion(Canvas canvas, float blY, float pathClipLimited) {
        // Callers must restore only when the result is not -1.
        if (StringUtils.areEqual(this.config.overflowMode, "Wrap")) {
            return -1;
        }

        int clipHandle = canvas.save();
        {
            float clipLeft = -Float.MAX_VALUE;
            // The font ascent is negative, so the top sits one ascent above the baseline, minus
            // the extra margin. It is never allowed above paddingTop.
            float clipTop = Math.max(this.paddingTop, blY + this.textPaint2.getFontMetrics().ascent - pathClipLimited);
            float clipRight = Float.MAX_VALUE;
            float clipBottom = getLayoutHeight() - this.paddingBottom;
            canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom);
        }
        return clipHandle;
    }

    public final void drawLine(Canvas canvas, ColumnStyle scratch, float alpha, float bold, TextDirection dir) {

        float size = scratch.x;

        Paint stylePaint = scratch.paint;
        Paint haloPaint = stylePaint == null ? this.textPaint2 : stylePaint;

        // The halo radius is 0 when glowStyle is "Minimal" or glowMode is "Off".
        float haloRadius = !StringUtils.areEqual(this.config.glowStyle, "Minimal") && !StringUtils.areEqual(this.config.glowMode, "Off")
                ? envelope(bold) * 0.55f
                : 0f;

        applyShadow(haloPaint, haloRadius);
        // The shader is cleared so the dimmed pass draws a flat colour.
        haloPaint.setShader(null);

        // Dimmed pass first, then the full-strength gradient pass on top.
        applyAlpha(haloPaint, 0.35f, this.colorScheme.inactiveColor);

        drawLineText(canvas, scratch, alpha, dir);

        applyAlpha(haloPaint, 1f, this.colorScheme.activeColor);
        applyGradient(haloPaint, this.colorScheme.activeColor, size, bold, scratch.width, false, dir);
        drawLineText(canvas, scratch, alpha, dir);
        // The shader and shadow are cleared because the halo paint may be the shared textPaint2.
        haloPaint.setShader(null);
        haloPaint.clearShadowLayer();
    }

}
