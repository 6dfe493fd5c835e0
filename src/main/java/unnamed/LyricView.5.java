package unnamed;

import android.graphics.Paint;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LyricView extends View {
    public float paddingLeft;
    public float paddingRight;
    public boolean isHighlighted;
    public AnimationTiming currentBlockTiming;
    public boolean enabled;
    public boolean drawRequested;
    public long durationMs;
    public final boolean aodMode;
    public AodCanvasContent config;
    public AodResolvedPalette colorScheme;
    public Alignment alignment;
    public TextDirection direction;
    public BlockGroup blockGroup;
    public final float density;
    public final Paint textPaint;
    public final Paint textPaint2;
    public final Paint romanizedPaint;
    public final Paint linePaint;
    public final RedrawRunnable frameCallback;
    public final HashMap layoutCache;
    public final ArrayList pendingLines;

    /**
     * Lays out one line: the original row when its text is not blank, then romanized and
     * translated rows as the secondary mode allows, in that order.
     */
    public final LineGroup buildLayout(LineSpec lineSpec, int pendingLineIndex, int viewWidth, boolean isActive) {
        Paint paint = textPaint2;
        AodCanvasContent oldConfig = config;
        Alignment oldAlignment = alignment;
        TextDirection oldDirection = direction;

        // The line's own settings apply while it is laid out; the previous ones are restored afterwards.
        config = AodCanvasContent.copy(
                config,
                lineSpec.text,
                lineSpec.romanized,
                lineSpec.translated,
                lineSpec.alignedRight,
                lineSpec.lineStartMs,
                lineSpec.lineEndMs,
                lineSpec.words,
                lineSpec.layoutGroups,
                lineSpec.spans,
                null,
                null,
                lineSpec.sourceRowOrdinal,
                -29117,
                30
        );
        TextDirection resolvedDirection = ComposeUtils.resolveLayoutDirection(lineSpec.text, lineSpec.words);
        this.direction = resolvedDirection;
        String resolvedTextAlign = ComposeUtils.resolveTextAlign(config.alignmentMode, lineSpec.alignedRight, resolvedDirection);
        // Only "center" and "end" are matched; any other resolved value falls back to START.
        this.alignment = resolvedTextAlign.equals("center")
                ? Alignment.CENTER
                : resolvedTextAlign.equals("end")
                ? Alignment.END
                : Alignment.START;

        // The finally block restores config, alignment and direction even when layout throws, so a
        // failed line never leaves its settings on the view.
        try
        {
            AodCanvasContent keyConfig = config;
            BlockLines blockLines = layoutBlock(new LyricWord(keyConfig.fontSize, keyConfig.letterSpacing, keyConfig.lineHeight, keyConfig.fontWeight), isActive);
            List lineGroups = blockLines.lines;
            ArrayList allLines = new ArrayList(3);

            if (!MarkdownText.isBlank(lineSpec.text))
            {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // For example, density 2, ascent -20 and descent 5 give 4 + 25 = 29 px per line.
                float lineHeight = density * 2.0F + (fontMetrics.descent - fontMetrics.ascent);
                int lineCount = lineGroups.size();

                double heightSum = 0.0;
                for (Object line : lineGroups) {
                    heightSum += (double) ((ColumnStyle) line).height;
                }
                float totalLineHeight = lineCount * lineHeight + (float) heightSum;
                // spacing between the block's lines
                int gapCount = lineCount - 1;
                // With no lines the gap count is -1 and is clamped to 0. For example, 3 lines of
                // 29 px, heights summing to 0 and spacing 6 give 87 + 2 * 6 = 99.
                float totalHeight = (gapCount < 0 ? 0 : gapCount) * blockLines.lineSpacing + totalLineHeight;

                allLines.add(new TextRow(
                        ItemKind.ORIGINAL,
                        lineSpec.text,
                        paint,
                        totalHeight,
                        8.0F * density,
                        EmptyListHolder.INSTANCE,
                        lineHeight,
                        pendingLineIndex
                ));
            }

            // "Both" turns on the romanized and the translated rows.
            boolean showRomanized = StringUtils.isEqual(config.secondaryMode, "Transliteration") || StringUtils.isEqual(config.secondaryMode, "Both");
            boolean showTranslation = StringUtils.isEqual(config.secondaryMode, "Translation") || StringUtils.isEqual(config.secondaryMode, "Both");

            if (showRomanized && !MarkdownText.isBlank(lineSpec.romanized))
            {
                List romanizedLineGroups = buildRomanizedLines(blockLines, viewWidth, isActive);
                Paint romanizedPaint = this.romanizedPaint;
                // With no romanized groups from the block, the text is wrapped on its own, capped
                // at the original's line count.
                if (romanizedLineGroups == null)
                {
                    romanizedLineGroups = wrapText(this, lineSpec.romanized, romanizedPaint, lineGroups.size(), viewWidth, isActive, null, 32);
                }
                allLines.add(createLine(ItemKind.ROMANIZED, lineSpec.romanized, romanizedPaint, density * 2.0F, romanizedLineGroups, pendingLineIndex));
            }

            if (showTranslation && !MarkdownText.isBlank(lineSpec.translated))
            {
                String translated = lineSpec.translated;
                Paint linePaint = this.linePaint;
                allLines.add(createLine(ItemKind.TRANSLATED, translated, linePaint, density * 2.0F, wrapText(this, translated, linePaint, lineGroups.size(), viewWidth, isActive, null, 32), pendingLineIndex));
            }

            LineGroup lineGroup = new LineGroup(
                    blockLines,
                    allLines,
                    new BlockLayout(
                            blockLines,
                            lineSpec.words,
                            lineSpec.lineStartMs,
                            lineSpec.lineEndMs,
                            alignment,
                            resolvedDirection
                    )
            );
            return lineGroup;
        } finally {
            config = oldConfig;
            alignment = oldAlignment;
            direction = oldDirection;
        }
    }

    /**
     * Merges the columns into one text line that spans from the smallest start to the largest end
     * index.
     */
    public final ColumnStyle joinColumns(List list) {
        ArrayList ranges = new ArrayList();
        for (Object item : list) {
            TimeSpan2 column = (TimeSpan2) item;
            IndexRange range = column.range;
            // The range's last index is inclusive and becomes an exclusive end: first 3, last 7
            // gives Extent(3, 8).
            Extent extent = range != null
                    ? new Extent(range.first, range.last + 1) : null;

            if (extent != null) {
                ranges.add(extent);
            }
        }

        // the source text can only be cut out when every column has a range
        if (ranges.size() != list.size()) {
            ranges = null;
        }

        // min of start indexes
        Integer minStart;
        if (ranges != null) {
            Iterator iterator = ranges.iterator();
            // An empty list passes the size check above with an empty range list and ends here.
            if (!iterator.hasNext()) {
                Errors.throwNoSuchElement();
                return null;
            }
            minStart = ((Number) ((Extent) iterator.next()).first).intValue();
            while (iterator.hasNext()) {
                Integer nextStart = ((Number) ((Extent) iterator.next()).first).intValue();
                if (((Comparable) minStart).compareTo((Object) nextStart) > 0) {
                    minStart = nextStart;
                }
            }
        } else {
            minStart = null;
        }

        // max of end indexes
        Integer maxEnd;
        if (ranges != null) {
            Iterator iterator = ranges.iterator();
            if (!iterator.hasNext()) {
                Errors.throwNoSuchElement();
                return null;
            }
            maxEnd = ((Number) ((Extent) iterator.next()).last).intValue();
            while (iterator.hasNext()) {
                Integer nextEnd = ((Number) ((Extent) iterator.next()).last).intValue();
                if (((Comparable) maxEnd).compareTo((Object) nextEnd) < 0) {
                    maxEnd = nextEnd;
                }
            }
        } else {
            maxEnd = null;
        }

        float noWeight = 0.0F;
        String text;
        // The slice is cut from the original only when both bounds lie inside it. Otherwise the
        // segment texts are joined, with a space after every one but the last whose weight is
        // above zero.
        if (minStart != null && maxEnd != null && minStart.intValue() >= 0 && maxEnd.intValue() <= this.config.original.length()) {
            text = this.config.original.substring(minStart.intValue(), maxEnd.intValue());
        } else {
            StringBuilder textBuilder = new StringBuilder();
            Iterator iterator = list.iterator();
            int curIndex = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = curIndex + 1;
                // The index only goes negative if it overflows.
                if (curIndex < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                TimeSpan2 column = (TimeSpan2) item;
                textBuilder.append(column.segment.text);
                if (curIndex < list.size() - 1 && column.weight > 0.0F) {
                    textBuilder.append(' ');
                }
                curIndex = nextIndex;
            }
            text = textBuilder.toString();
        }

        Iterator columnIterator = list.iterator();
        // Each word adds its offset plus its weight. For example, (10, 3) and (12, 3) sum to 28,
        // and taking off the last weight leaves a width of 25.
        double offset = 0.0;
        while (columnIterator.hasNext()) {
            TimeSpan2 word = (TimeSpan2) columnIterator.next();
            offset += (double) (word.offset + word.weight);
        }

        // the last word's trailing weight does not count towards the width
        TimeSpan2 lastWord = (TimeSpan2) ListUtils.lastOrNull(list);
        float width = (float) offset - (lastWord != null ? lastWord.weight : noWeight);

        return ColumnStyle.create(createTextLine(text, width, minStart, maxEnd, null), list, 0.0F, null, 0.0F, null, 1021);
    }

    public final ArrayList mapWordInfos(ArrayList list) {
        ArrayList words = new ArrayList(IterableUtils.collectionSizeOrDefault(list, 10));
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            Segment segment = (Segment)iterator.next();
            words.add(ComposeUtils.extractRange(this.config.original, segment));
        }
        return words;
    }

    /**
     * Splits text into lines no wider than the view minus its padding. Blank text gives an empty
     * list.
     */
    public final List splitIntoLines(String text, Paint paint, List boundaries) {
        if (MarkdownText.isBlank(text)) {
            return EmptyListHolder.INSTANCE;
        }
        float maxWidth = getLayoutWidth() - this.paddingLeft - this.paddingRight;
        // The width is kept at 1 or more so breakText always gets a positive limit.
        if (maxWidth < 1.0F) {
            maxWidth = 1F;
        }

        if (boundaries != null) {
            ArrayList list2 = new ArrayList(IterableUtils.collectionSizeOrDefault(boundaries, 10));
            Iterator iterator = boundaries.iterator();

            while (iterator.hasNext()) {
                IndexRange range = (SliderRange) iterator.next();
                int start = range.first;
                // The range end is inclusive, so one is added for substring. Bounds outside the
                // text make substring throw.
                int end = range.last + 1;
                String lineText = text.substring(start, end);
                list2.add(this.createTextLine(lineText, paint.measureText(lineText), Integer.valueOf(range.first), Integer.valueOf(end), null));
            }

            // the given boundaries are used only when every piece fits the width
            boolean fits = true;
            for (Object item : list2) {
                ColumnStyle line = (ColumnStyle) item;
                // The negated test also rejects a NaN width.
                if (!(line.width <= maxWidth)) {
                    fits = false;
                    break;
                }
            }
            if (fits) {
                return list2;
            }
        }

        // Outside "Wrap" mode the whole text stays on one line, even when it is wider than the
        // view.
        if (!StringUtils.isEqual(this.config.overflowMode, "Wrap")) {
            return CollectionUtils2.singletonList(createTextLine(text, paint.measureText(text), 0, text.length(), null));
        }

        // Text beyond maxLines lines is dropped.
        int maxLines = this.computeLineCount(this.config.words.size());
        ArrayList list2 = new ArrayList(maxLines);
        int charOffset = 0;

        String remaining = text;
        while (remaining.length() > 0 && list2.size() < maxLines) {
            int charCount = paint.breakText(remaining, true, maxWidth, null);
            // At least one character is taken each pass so the loop ends even when one glyph is
            // wider than the limit.
            if (charCount < 1) {
                charCount = 1;
            }

            String line = MarkdownText.take(remaining, charCount);
            // Offsets count into the full text. For example, "abcdef" broken after 4 characters
            // gives (0, 4) and then (4, 6).
            list2.add(createTextLine(line, paint.measureText(line), Integer.valueOf(charOffset), Integer.valueOf(line.length() + charOffset), null));
            remaining = MarkdownText.drop(remaining, charCount);
            charOffset += charCount;
        }

        return list2;
    }

}
