package unnamed;
import android.graphics.Canvas;
import android.graphics.Matrix;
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

public final class LyricView extends View {

    public int lastHeight;
    public int lineCount;
    public Long cachedGeneration;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public CrossingHandler selection;
    public long durationMs;
    public boolean enabled;
    public boolean boundsValid;
    public long endTime;
    public int activeBlockIndex;
    public long animStartTime;
    public long downTime;
    public Float alphaOverride;
    public final boolean aodMode;
    public AodCanvasContent config;
    public AodResolvedPalette colorScheme;
    public Alignment alignment;
    public TextDirection direction;
    public BlockGroup blockGroup;
    public VerticalAlignment verticalAlignment;
    public float landscapeSize;
    public final HashMap crossingRowByBlock;
    public List entries;
    public final float density;
    public final float textScale;
    public final Paint textPaint2;
    public final Paint textPaint1;
    public final Paint linePaint;
    public final Paint labelPaint;
    public final SparseArray blockCache;
    public final Matrix transformMatrix;
    public RenderStyleSnapshot paintSet;

    public final void drawBlocks(Canvas canvas, List lines, List blocks, Set activeBlockIds, AodCanvasContent content, boolean isDuplicateOrTransition) {
        // Rows whose block is line-synced get the block-wide fill pass below.
        ArrayList syncedLines = new ArrayList();
        Iterator lineIt = lines.iterator();
        while (lineIt.hasNext()) {
            Object lineObj = lineIt.next();
            LinePosition lineGroup = (LinePosition) lineObj;
            TextRow row = lineGroup.row;
            if (row.kind != ItemKind.METADATA && !activeBlockIds.contains(row.blockIndex)) {
                BlockLayout renderedBlock = (BlockLayout) CollectionUtils.findBlockById(lineGroup.row.blockIndex, blocks);
                if (renderedBlock != null) {
                    boolean lineLevelSync = content.lineLevelSync;
                    boolean isEmpty = renderedBlock.blockLines.columns.isEmpty();
                    String animationMode = content.animationMode;
                    long start = renderedBlock.start;
                    long end = renderedBlock.end;
                    // Only blocks with line-level sync, at least one column, an animation mode
                    // other than "Minimal" and a positive duration (end > start) get the
                    // block-wide fill. Zero-length blocks fall through to the per-row pass below.
                    if (lineLevelSync && !isEmpty && !animationMode.equals("Minimal") && end > start) {
                        syncedLines.add(lineObj);
                    }
                }
            }
        }

        if (!syncedLines.isEmpty()) {
            Iterator it3 = syncedLines.iterator();
            while (it3.hasNext()) {
                // The block-wide pass runs at most once per draw. It starts when the first
                // ORIGINAL row appears, covers every synced block, and the break below stops the
                // outer loop.
                if (((LinePosition) it3.next()).row.kind == ItemKind.ORIGINAL) {
                    clearShaders();
                    String mode = ComposeUtils.normalizeWritingMode(config.lineSyncFillMode, config.lineLevelSync);
                    ArrayList nonMetadataLines = new ArrayList();
                    for (Object obj : syncedLines) {
                        if (((LinePosition) obj).row.kind != ItemKind.METADATA) nonMetadataLines.add(obj);
                    }
                    // LinkedHashMap keeps blocks in the order their rows first appear, so blocks
                    // are painted top to bottom in row order.
                    LinkedHashMap syncedByBlock = new LinkedHashMap();
                    for (Object item : nonMetadataLines) {
                        Integer key = ((LinePosition) item).row.blockIndex;
                        Object bucket = syncedByBlock.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList();
                            syncedByBlock.put(key, bucket);
                        }
                        ((List) bucket).add(item);
                    }
                    for (Object entryObj : syncedByBlock.entrySet()) {
                        Map.Entry entry = (Map.Entry) entryObj;
                        int blockIndex = ((Number) entry.getKey()).intValue();
                        List blockRows = (List) entry.getValue();
                        LinePosition originalRow = null;
                        for (Object next : blockRows) {
                            if (((LinePosition) next).row.kind == ItemKind.ORIGINAL) {
                                originalRow = (LinePosition) next;
                                break;
                            }
                        }
                        // A block with no ORIGINAL row among its synced rows is skipped, because
                        // its offset and metrics are taken from that row.
                        if (originalRow == null) continue;

                        TextRow originalText = originalRow.row;
                        float rowOffset = originalRow.offset;
                        BlockLayout block = (BlockLayout) CollectionUtils.findBlockById(blockIndex, blocks);
                        if (block == null) continue;
                        float progress = getLineProgress(block);
                        // Whole-block mode paints the block twice. First comes a plain pass, then
                        // a bright pass whose paints carry a horizontal gradient driven by
                        // progress across the padded content width.
                        if (mode.equals("Left to right (whole block)")) {
                            float scrollOffset = originalRow.offset;
                            drawRuns(canvas, blockRows, false, false);
                            drawLineBackgrounds(canvas, scrollOffset, block, false);
                            drawLines(canvas, scrollOffset, false, progress, block);
                            float gradientLeft = paddingLeft;
                            float gradientWidth = getLayoutWidth() - paddingLeft - paddingRight;
                            // Padding wider than the view would give a negative width; clamp it so
                            // the gradient never spans a negative extent.
                            if (gradientWidth < 0f) gradientWidth = 0f;
                            applyGradient(textPaint2, colorScheme.sungText, gradientLeft, progress, gradientWidth, false, direction);
                            applyGradient(textPaint1, colorScheme.secondaryText, gradientLeft, progress, gradientWidth, false, direction);
                            applyGradient(linePaint, colorScheme.secondaryText, gradientLeft, progress, gradientWidth, false, direction);
                            applyGradient(labelPaint, colorScheme.secondaryText, gradientLeft, progress, gradientWidth, false, direction);
                            drawRuns(canvas, blockRows, config.secondaryTextBright, true);
                            drawLineBackgrounds(canvas, scrollOffset, block, true);
                            drawLines(canvas, scrollOffset, true, progress, block);
                            // Shaders are cleared after each block so one block's gradient never
                            // tints the next block's text.
                            clearShaders();
                            continue;
                        }
                        drawRuns(canvas, blockRows, config.secondaryTextBright, false);
                        drawLineBackgrounds(canvas, rowOffset, block, true);
                        if (mode.equals("None")) {
                            drawLines(canvas, originalRow.offset, true, progress, block);
                            continue;
                        }
                        float offsetX = originalRow.offset;
                        if (mode.equals("Left to right (main only)")) {
                            BlockLines blockLines1 = block.blockLines;
                            float lineGap = 0f;
                            for (int position = 0; position < blockLines1.columns.size(); position++) {
                                ColumnStyle lineLayout = (ColumnStyle) blockLines1.columns.get(position);
                                float rowHeight = lineLayout.height;
                                float offset = offsetOf(blockLines1, offsetX, position, lineGap, rowHeight);
                                // clipTopRegion returns -1 when it saved no layer. Only a real
                                // layer id may be passed to restoreToCount.
                                int layerId = clipTopRegion(canvas, offset, rowHeight);
                                drawLine(canvas, lineLayout, offset, blockLines1.columnOffset(progress, position), block.direction);
                                if (layerId != -1) {
                                    canvas.restoreToCount(layerId);
                                }
                                lineGap += rowHeight;
                            }
                            clearShaders();
                            continue;
                        }
                        drawLines(canvas, offsetX, false, progress, block);
                        // Font ascent is negative, so this is the top of the original row's text.
                        // The fill area is that text box clamped to the padded area, top to
                        // bottom.
                        float baseline = originalText.paint.getFontMetrics().ascent + rowOffset;
                        float areaTop = paddingTop;
                        if (!(baseline < areaTop)) areaTop = baseline;
                        float areaBottom = originalText.height + areaTop;
                        float containerBottom = getLayoutHeight() - paddingBottom;
                        if (areaBottom > containerBottom) areaBottom = containerBottom;
                        float areaExtent = areaBottom - areaTop;
                        applyGradient(textPaint2, colorScheme.sungText, areaTop, progress, areaExtent, true, TextDirection.LTR);
                        drawLines(canvas, originalRow.offset, true, progress, block);
                        clearShaders();
                    }
                    break;
                }
            }
        }

        // Rows already handled as synced, metadata rows and rows of active blocks are all left out
        // of the per-row pass.
        Set syncedLineSet = CollectionUtils.toSet(syncedLines);
        for (Object lineObj : lines) {
            LinePosition lineRow = (LinePosition) lineObj;
            if (lineRow.row.kind == ItemKind.METADATA || syncedLineSet.contains(lineRow) || activeBlockIds.contains(lineRow.row.blockIndex)) continue;

            int rowKindOrdinal = lineRow.row.kind.ordinal();
            // The first ItemKind constant is never drawn here. The second goes to block rendering,
            // and every other kind is drawn as plain secondary text.
            if (rowKindOrdinal == 0) continue;

            if (rowKindOrdinal != 1) {
                TextRow row = lineRow.row;
                float rowOffset = lineRow.offset;
                for (int i = 0; i < row.lines.size(); i++) {
                    Paint paint = row.paint;
                    GlyphRun glyph = (GlyphRun) row.lines.get(i);
                    float y = totalHeight(row, i) + rowOffset;
                    if (row.kind == ItemKind.METADATA) {
                        if (glyph.paint != null) {
                            paint = glyph.paint;
                        }
                        paint.setColor(colorScheme.metadataText);
                        paint.setAlpha(255);
                        canvas.drawText(glyph.text, glyph.x, y, paint);
                    } else {
                        String text = glyph.text;
                        float x = glyph.x;
                        // Secondary rows draw at full alpha when secondaryTextBright is set,
                        // otherwise at 0.35, with any shader and shadow left over from earlier
                        // passes removed.
                        applyAlpha(paint, config.secondaryTextBright ? 1.0F : 0.35F, colorScheme.secondaryText);
                        paint.setShader(null);
                        paint.clearShadowLayer();
                        drawText(canvas, text, x, y, paint, ComposeUtils.resolveLayoutDirection(text, LanguageHints.fallback));
                    }
                }
                continue;
            }

            // During a duplicate or transition draw, synced block rows are skipped entirely and
            // only secondary rows are painted.
            if (isDuplicateOrTransition) continue;

            BlockLayout targetBlock = (BlockLayout) CollectionUtils.findBlockById(lineRow.row.blockIndex, blocks);
            if (targetBlock == null) continue;

            float scrollOffset = lineRow.offset;
            BlockLines layout = targetBlock.blockLines;
            List columns = layout.columns;
            if (!layout.duet) {
                float progress;
                // "Minimal" shows a non-duet block fully sung (progress 1.0) instead of animating
                // it.
                if (ObjectUtils.equalsNullSafe(config.animationMode, "Minimal")) {
                    progress = 1.0F;
                } else {
                    progress = getLineProgress(targetBlock);
                }
                AodCanvasContent syncConfig = config;
                boolean isWholeMode = ComposeUtils.normalizeWritingMode(syncConfig.lineSyncFillMode, syncConfig.lineLevelSync).equals("Top to bottom");
                if (isWholeMode) {
                    BlockLines layoutMetrics = targetBlock.blockLines;
                    List metricColumns = layoutMetrics.columns;
                    ColumnStyle firstColumn = (ColumnStyle) CollectionUtils.firstOrNull(metricColumns);
                    float firstTop = firstColumn != null ? offsetOf(layoutMetrics, scrollOffset, 0, 0.0F, firstColumn.height) : scrollOffset;
                    // The vertical gradient starts no higher than paddingTop, even when the first
                    // column sits partly above the padded area.
                    float gradTop = Math.max(paddingTop,
                            firstTop + textPaint2.getFontMetrics().ascent - (firstColumn != null ? firstColumn.height : 0.0F));
                    float lineGap = layoutMetrics.lineGap;
                    int count = metricColumns.size();
                    double sum = 0.0;
                    Iterator sumIt = layoutMetrics.columns.iterator();
                    while (sumIt.hasNext()) {
                        sum += (double) ((ColumnStyle) sumIt.next()).height;
                    }
                    float rowGap = layoutMetrics.rowGap;
                    // Block height is the column heights plus one lineGap per column plus rowGap
                    // between columns. For example, 3 columns of 40 with lineGap 4 and rowGap 10
                    // give 3*4 + 120 + 2*10 = 152. With no columns the count is clamped so the
                    // result is 0.
                    float heightWithGaps = count * lineGap + (float) sum;
                    if (--count < 0) {
                        count = 0;
                    }
                    float totalHeight = count * rowGap + heightWithGaps;

                    clearShaders();
                    drawLines(canvas, scrollOffset, false, progress, targetBlock);
                    drawLineBackgrounds(canvas, scrollOffset, targetBlock, false);
                    applyGradient(textPaint2, colorScheme.sungText, gradTop, progress, totalHeight, true, TextDirection.LTR);
                    drawLines(canvas, scrollOffset, true, progress, targetBlock);
                    drawLineBackgrounds(canvas, scrollOffset, targetBlock, true);
                    clearShaders();
                } else {
                    float lineGap = 0f;
                    for (int position2 = 0; position2 < columns.size(); position2++) {
                        ColumnStyle lineLayout = (ColumnStyle) columns.get(position2);
                        float offset = offsetOf(layout, scrollOffset, position2, lineGap, lineLayout.height);
                        int layerId = clipTopRegion(canvas, offset, lineLayout.height);
                        if (!lineLayout.headers.isEmpty()) {
                            drawHeader(canvas, lineLayout, offset, true);
                        }
                        drawLine(canvas, lineLayout, offset, layout.columnOffset(progress, position2), targetBlock.direction);
                        if (layerId != -1) {
                            canvas.restoreToCount(layerId);
                        }
                        lineGap += lineLayout.height;
                    }
                }
                continue;
            }

            long position = getElapsedTime();
            // The debug log fires only when the flag is on and there is more than one column. It
            // is written once per change of crossing row, keyed by block start time.
            if (DebugFlags.duetLogging && columns.size() > 1) {
                // First column with a syllable playing right now
                Iterator colIt = columns.iterator();
                int activeColumn = 0;
                while (true) {
                    if (!colIt.hasNext()) {
                        activeColumn = -1;
                        break;
                    }
                    List spans = ((ColumnStyle) colIt.next()).spans;
                    boolean timedMatch = false;
                    for (Object spanObj : spans) {
                        Segment segment = ((TimeSpan2) spanObj).segment;
                        // The match is half-open, [startMs, endMs), so at a shared boundary only
                        // the next syllable counts as playing.
                        if (position >= segment.startMs && position < segment.endMs) {
                            timedMatch = true;
                            break;
                        }
                    }
                    if (timedMatch) break;
                    activeColumn++;
                }
                Integer selectedIndex = activeColumn;
                if (activeColumn < 0) selectedIndex = null;
                int crossingRow;
                if (selectedIndex != null) {
                    crossingRow = selectedIndex;
                } else {
                    // Otherwise the first column that still has an unfinished syllable
                    crossingRow = -1;
                    int idx = 0;
                    for (Object colObj : columns) {
                        List spans = ((ColumnStyle) colObj).spans;
                        boolean unfinished = false;
                        for (Object spanObj : spans) {
                            if (position < ((TimeSpan2) spanObj).segment.endMs) {
                                unfinished = true;
                                break;
                            }
                        }
                        if (unfinished) {
                            crossingRow = idx;
                            break;
                        }
                        idx++;
                    }
                }
                if (crossingRow >= 0) {
                    long blockKey = targetBlock.start;
                    Integer loggedRow = (Integer) crossingRowByBlock.get(blockKey);
                    if (loggedRow == null || loggedRow.intValue() != crossingRow) {
                        crossingRowByBlock.put(blockKey, crossingRow);
                        long blockStart = targetBlock.start;
                        int size = columns.size();
                        boolean exiting = selection != null;
                        BlockGroup group = this.blockGroup;
                        Float scale = (Float) group.scales.get(group.blocks.indexOf(targetBlock));
                        Logger.debug("AodDuetCrossing",
                                "crossing block=" + blockStart + " row=" + crossingRow + "/" + size + " pos="
                                + position + " exit=" + exiting + " scale="
                                + (scale != null ? scale.floatValue() : 1.0F));
                    }
                }
            }
            float cumulativeSize = 0f;
            for (int columnPosition = 0; columnPosition < columns.size(); columnPosition++) {
                ColumnStyle lineLayout = (ColumnStyle) columns.get(columnPosition);
                float offset = offsetOf(layout, scrollOffset, columnPosition, cumulativeSize, lineLayout.height);
                int layerId = clipTopRegion(canvas, offset, lineLayout.height);

                if (!lineLayout.headers.isEmpty()) {
                    drawHeader(canvas, lineLayout, offset, true);
                }

                float lineWidth = 0f;
                for (int segIdx = 0; segIdx < lineLayout.spans.size(); segIdx++) {
                    TimeSpan2 syllableData = (TimeSpan2) lineLayout.spans.get(segIdx);
                    Segment segment = syllableData.segment;
                    float gap = syllableData.width;
                    float left = lineLayout.left;
                    float width = lineLayout.width;
                    TextDirection blockDirection = targetBlock.direction;
                    // For RTL, syllables are laid out from the right edge: x = left + width -
                    // consumed - this syllable's width. lineWidth accumulates each syllable's
                    // width plus its trailing gap.
                    float initialX = blockDirection == TextDirection.RTL ? left + width - lineWidth - gap : left + lineWidth;

                    long timeIn = segment.startMs;
                    long out = segment.endMs;
                    float playbackRatio;
                    // A syllable with zero or negative length has no ramp; it flips from 0 to 1 at
                    // its end time. Otherwise the ratio is linear, e.g. start 1000, end 1500,
                    // position 1200 gives 0.4.
                    if (out <= timeIn) {
                        playbackRatio = position >= out ? 1.0F : 0.0F;
                    } else if (position > timeIn) {
                        playbackRatio = position >= out ? 1.0F : (float) (position - timeIn) / (out - timeIn);
                    } else {
                        playbackRatio = 0.0F;
                    }
                    boolean inR = position >= timeIn && position < out;
                    boolean isFinished = position >= out;
                    boolean minimal = ObjectUtils.equalsNullSafe(config.animationMode, "Minimal");

                    // The playing syllable swells slightly, then settles
                    float ratioR;
                    // While playing, the syllable scales from 0.95 up to 1.0505 over the first 70%
                    // and back to 1.0 over the rest. For example, ratio 0.35 gives about 1.0003.
                    // Upcoming syllables sit at 0.95, and finished ones, or any syllable in
                    // Minimal mode, sit at 1.0.
                    if (!minimal && inR) {
                        if (playbackRatio <= 0.7F) {
                            ratioR = lerp(0.95F, 1.0505F, playbackRatio / 0.7F);
                        } else {
                            ratioR = lerp(1.0505F, 1.0F, (playbackRatio - 0.7F) / 0.3F);
                        }
                    } else if (!minimal && !isFinished) {
                        ratioR = 0.95F;
                    } else {
                        ratioR = 1.0F;
                    }

                    // ...and lifts up a little while it plays
                    float shiftFactor = 0.01F;
                    float shift;
                    if (!minimal && inR) {
                        if (playbackRatio <= 0.9F) {
                            // The shift factor goes from +0.01 to -1/60 of the text size over the
                            // first 90%, then back to 0. Screen y grows downward, so upcoming
                            // syllables sit slightly low and the playing one rises. At text size
                            // 60 that is +0.6 px, peaking at -1 px.
                            shiftFactor = lerp(0.01F, -0.016666668F, playbackRatio / 0.9F);
                        } else {
                            shiftFactor = lerp(-0.016666668F, 0.0F, (playbackRatio - 0.9F) / 0.1F);
                        }
                        shift = shiftFactor * textPaint2.getTextSize();
                    } else if (minimal || isFinished) {
                        shift = 0.0F;
                    } else {
                        shift = shiftFactor * textPaint2.getTextSize();
                    }
                    // Glow is applied only to the playing syllable, and only when the animation
                    // mode is not "Minimal" and glow is not "Off". Its radius is 0.55 times the
                    // envelope of the ratio.
                    float glowRadius = !ObjectUtils.equalsNullSafe(config.animationMode, "Minimal") && !ObjectUtils.equalsNullSafe(config.glowMode, "Off") && inR
                            ? 0.55F * envelope(playbackRatio) : 0.0F;

                    // The save/restore pair keeps the per-syllable scale from leaking into later
                    // syllables. The pivot is the syllable's horizontal centre on the row offset.
                    canvas.save();
                    if (!minimal) {
                        canvas.scale(ratioR, ratioR, gap / 2.0F + initialX, offset);
                    }
                    applyShadow(textPaint2, glowRadius);
                    textPaint2.setShader(null);
                    // Unfinished syllables draw at 0.35 alpha in the unsung colour, except in
                    // "Minimal". Finished ones draw at full alpha in the sung colour.
                    float alpha = !ObjectUtils.equalsNullSafe(config.animationMode, "Minimal") && !isFinished ? 0.35F : 1.0F;
                    applyAlpha(textPaint2, alpha, isFinished ? colorScheme.sungText : colorScheme.unsungText);
                    String text = segment.text;
                    float y = shift + offset;
                    drawText(canvas, text, initialX, y, textPaint2, ComposeUtils.resolveLayoutDirection(text, CollectionUtils2.of(segment)));

                    // In "Gradient" mode the playing syllable is drawn again in the sung colour,
                    // with a gradient across its own width that follows playbackRatio.
                    if (inR && ObjectUtils.equalsNullSafe(config.animationMode, "Gradient")) {
                        applyAlpha(textPaint2, 1.0F, colorScheme.sungText);
                        applyGradient(textPaint2, colorScheme.sungText, initialX, playbackRatio, gap, false, targetBlock.direction);
                        String gradientText = segment.text;
                        drawText(canvas, gradientText, initialX, y, textPaint2, ComposeUtils.resolveLayoutDirection(gradientText, CollectionUtils2.of(segment)));
                        textPaint2.setShader(null);
                    }
                    // The shadow and shader are reset before the next syllable so glow and
                    // gradient apply only to the syllable they belong to.
                    textPaint2.clearShadowLayer();

                    canvas.restore();
                    lineWidth = gap + syllableData.gap + lineWidth;
                }
                if (layerId != -1) {
                    canvas.restoreToCount(layerId);
                }
                cumulativeSize += lineLayout.height;
            }
        }
    }

    public final void drawFadingBlock(Canvas canvas, BlockGroup fadingBlock, float alpha, RenderStyleSnapshot style) {
        // Nothing is drawn at zero or negative alpha, or when the group has no metadata row.
        if (alpha <= 0f) return;

        LinePosition metadataLine = null;
        for (Object line : fadingBlock.lines) {
            if (((LinePosition) line).row.kind == ItemKind.METADATA) {
                metadataLine = (LinePosition) line;
                break;
            }
        }
        if (metadataLine == null) return;
        TextRow row = metadataLine.row;

        if (style != null) {
            // A passed style replaces the paints only for this call; paintSet is reapplied at the
            // end.
            applyPaints(style);
        }

        canvas.save();
        // Fading metadata is clipped to the padded content box so it cannot spill into the
        // padding.
        canvas.clipRect(paddingLeft, paddingTop, getLayoutWidth() - paddingRight, getLayoutHeight() - paddingBottom);

        int index = 0;
        for (Object item : row.lines) {
            int i = index++;
            if (i < 0) CollectionUtils2.throwIndexOverflow();
            GlyphRun glyph = (GlyphRun) item;

            Paint paint = glyph.paint != null ? glyph.paint : row.paint;

            paint.setColor(colorScheme.metadataText);
            // Alpha is clamped to [0, 1] before scaling, e.g. 0.5 gives 127.5, which is rounded to
            // an int.
            paint.setAlpha(CollectionUtils2.toIntRounded(MathUtils.clamp(alpha, 0f, 1f) * 255f));
            canvas.drawText(glyph.text, glyph.x, totalHeight(row, i) + metadataLine.offset, paint);
        }

        canvas.restore();
        if (style != null) {
            applyPaints(paintSet);
        }
    }

    /**
     * Only column headers are drawn here. Each column's offset accumulates the heights of the
     * columns before it.
     */
    public final void drawLineBackgrounds(Canvas canvas, float baseOffset, BlockLayout block, boolean highlighted) {
        float extraOffset = 0f;
        int index = 0;
        BlockLines layout = block.blockLines;

        for (Object item : layout.columns) {
            int i = index++;
            if (i < 0) CollectionUtils2.throwIndexOverflow();
            ColumnStyle line = (ColumnStyle) item;
            float mainOffset = offsetOf(layout, baseOffset, i, extraOffset, line.height);

            if (!line.headers.isEmpty()) {
                drawHeader(canvas, line, mainOffset, highlighted);
            }
            extraOffset += line.height;
        }
    }

    public final void drawLineText(Canvas canvas, ColumnStyle line, float y, TextDirection direction) {
        List runs = line.runs;
        Paint paint = line.runPaint != null ? line.runPaint : textPaint2;
        // Without headers or runs the whole line is drawn in one call from line.left.
        if (line.headers.isEmpty() || runs.isEmpty()) {
            drawText(canvas, line.text, line.left, y, paint, direction);
            return;
        }

        for (int runIdx = 0; runIdx < runs.size(); runIdx++) {
            RunSegment run = (RunSegment) runs.get(runIdx);
            String str = line.text;
            int start = run.start;
            int end = run.end;
            float x = line.left + run.offset;
            // Empty or reversed runs are skipped. Each run is shaped with the whole string as
            // context, so glyphs at run edges join as they would in the full line.
            if (start < end) {
                canvas.drawTextRun(str, start, end, 0, str.length(), x, y, direction == TextDirection.RTL, paint);
            }
        }
    }

}
