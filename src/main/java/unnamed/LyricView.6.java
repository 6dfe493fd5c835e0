package unnamed;
import android.graphics.Paint;
import android.view.View;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LyricView extends View {

    public final Paint accentPaint;

    public final Paint labelPaint;

    public final Paint textPaint2;

    public final FrameController frameController;

    /**
     * Wrap cache keyed by lyric word; buildLayout reads, writes and clears it.
     */
    public final HashMap layoutCache;

    public final float density;

    public final ArrayList pendingLines;

    public final boolean aodMode;

    public AodCanvasContent config;

    public BlockGroup blockGroup;

    public long durationMs;

    public boolean enabled;

    public long endTime;

    public long downTime;

    public Alignment alignment;

    public float paddingLeft;

    public float paddingTop;

    public float paddingRight;

    public float paddingBottom;

    public final Paint rubyPaint;

    /**
     * Lays out config in one of three ways: credit text broken per source line, metadata parts
     * when ComposeUtils.isSameSpan accepts the config, or lyric words otherwise. lyricWord is used
     * only as the wrap-cache key, and preLayouted skips both reading and writing that cache.
     */
    public final BlockLines buildLayout(LyricWord lyricWord, boolean preLayouted) {
        boolean equalsNullSafe = StringUtils.equalsNullSafe(this.config.textSizeMode, "credit");
        float f = this.density;
        Paint paint = this.textPaint2;
        if (equalsNullSafe) {
            // Width is floored at 1 so breakText always gets a positive width.
            float layoutWidth = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
            float f2 = layoutWidth < 1.0f ? 1.0f : layoutWidth;
            String str = this.config.original;
            // Throws NullPointerException when original is null.
            str.getClass();
            ArrayList ranges = new ArrayList();
            int i = 0;
            while (i < str.length()) {
                int lineEnd = MarkdownText.indexOfChar(str, '\n', i, 4);
                if (lineEnd < 0) {
                    lineEnd = str.length();
                }
                int start = i;
                while (start < lineEnd) {
                    while (start < lineEnd && CollectionUtils2.isBlankChar(str.charAt(start))) {
                        start++;
                    }
                    if (start == lineEnd) {
                        break;
                    }
                    String rest = str.substring(start, lineEnd);
                    // Clamped to at least 1 so a width narrower than one character still consumes
                    // text and the loop ends.
                    int count = MathUtils.clamp(paint.breakText(rest, true, f2, null), 1, rest.length());
                    if (count < rest.length()) {
                        // Prefer breaking at the last space that still fits
                        int lastSpace = MarkdownText.lastIndexOfChar(rest, ' ', count, 4);
                        // A space at index 0 is ignored so a line never comes out empty; the space
                        // becomes the next line's leading blank and is skipped.
                        if (lastSpace > 0) {
                            count = lastSpace;
                        }
                        int before = count - 1;
                        // Never split a surrogate pair
                        if (Character.isHighSurrogate(rest.charAt(before)) && Character.isLowSurrogate(rest.charAt(count))) {
                            // If only the high surrogate fit (count 1), take the whole pair so the
                            // loop still advances; otherwise back off to before the pair. E.g. "a"
                            // followed by a two-char emoji with count 2 becomes count 1.
                            count = count == 1 ? 2 : before;
                        }
                    }
                    int next = start + count;
                    int end = next;
                    // Only the stored range loses its trailing blanks; the next line still starts
                    // at next, where leading blanks are skipped.
                    while (end > start && CollectionUtils2.isBlankChar(str.charAt(end - 1))) {
                        end--;
                    }
                    if (end > start) {
                        ranges.add(MathUtils.toRange(start, end));
                    }
                    start = next;
                }
                // Skips the newline; empty or blank source lines yield no range, so they are
                // dropped.
                i = lineEnd + 1;
            }
            ArrayList creditLines = new ArrayList(ArrayUtils.sizeOrDefault(ranges, 10));
            Iterator it = ranges.iterator();
            while (it.hasNext()) {
                SliderRange sliderRange = (SliderRange) it.next();
                String source = this.config.original;
                int rangeStart = sliderRange.start;
                // SliderRange.end is inclusive, so the exclusive substring end is end + 1; the
                // same +1 is used wherever a range is cut from the text.
                int rangeEnd = sliderRange.end + 1;
                String lineText = source.substring(rangeStart, rangeEnd);
                creditLines.add(createTextLine(lineText, paint.measureText(lineText), Integer.valueOf(sliderRange.start), Integer.valueOf(rangeEnd), null));
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Line height is the ascent-to-descent span plus 2 × density; e.g. ascent -30, descent
            // 8, density 2 gives 38 + 4 = 42 px, with a gap of 4 × density (8 px).
            return new BlockLines(creditLines, (fontMetrics.descent - fontMetrics.ascent) + (2.0f * f), f * 4.0f, false, new float[0], new float[0]);
        }
        AodCanvasContent aodCanvasContent = this.config;
        String original = aodCanvasContent.original;
        String metadata = aodCanvasContent.metadata;
        long lineStartMs = aodCanvasContent.lineStartMs;
        long lineEndMs = aodCanvasContent.lineEndMs;
        List timedWords = aodCanvasContent.words;
        boolean hasTimedWord = false;
        for (Object word : timedWords) {
            Segment segment = (Segment) word;
            // Only a word with a positive duration counts as timed.
            if (segment.endMs > segment.startMs) {
                hasTimedWord = true;
                break;
            }
        }
        List empty = EmptyList.INSTANCE;
        if (ComposeUtils.isSameSpan(original, metadata, lineStartMs, lineEndMs, hasTimedWord)) {
            float layoutWidth2 = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
            if (layoutWidth2 < 1.0f) {
                layoutWidth2 = 1.0f;
            }
            AodCanvasContent aodCanvasContent2 = this.config;
            // The single layout joins every non-blank token into one part with a middle-dot
            // separator; any other layout keeps one part per token.
            List parts = aodCanvasContent2.metadataLayout.equals("single") ? CollectionUtils2.singletonListOf(CollectionUtils.joinToString(ComposeUtils.splitNonBlankTokens(aodCanvasContent2.metadata), " \u00b7 ", null, null, null, 62)) : ComposeUtils.splitNonBlankTokens(aodCanvasContent2.metadata);
            int size = parts.size();
            // With separate parts, every part after the first is secondary and drawn with
            // accentPaint; a lone part or the single layout has none.
            Set secondaryIndices = !this.config.metadataLayout.equals("single") && size > 1 ? CollectionUtils.toSet(MathUtils.toRange(1, size)) : EmptySet.INSTANCE;
            ArrayList styled = new ArrayList();
            int partIndex = 0;
            for (Object part : parts) {
                int nextPartIndex = partIndex + 1;
                // partIndex turns negative only after int overflow.
                if (partIndex < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                String partText = (String) part;
                Paint partPaint = secondaryIndices.contains(Integer.valueOf(partIndex)) ? this.accentPaint : paint;
                ArrayList tokens = ComposeUtils.splitWords(partText);
                ArrayList pieces = new ArrayList();
                Iterator it2 = tokens.iterator();
                while (it2.hasNext()) {
                    String item = (String) it2.next();
                    List chunks;
                    if (partPaint.measureText(item) <= layoutWidth2) {
                        chunks = CollectionUtils2.singletonListOf(item);
                    } else {
                        // Hard-break a token that is wider than the line
                        ArrayList brokenChunks = new ArrayList();
                        while (item.length() > 0) {
                            int breakCount = partPaint.breakText(item, true, layoutWidth2, null);
                            // At least one char per chunk, so item always shrinks and the loop
                            // ends.
                            if (breakCount < 1) {
                                breakCount = 1;
                            }
                            brokenChunks.add(MarkdownText.takePrefix(item, breakCount));
                            item = MarkdownText.dropPrefix(item, breakCount);
                        }
                        chunks = brokenChunks;
                    }
                    ListExt.addAllInto(chunks, pieces);
                }
                Iterable columnStyles = empty;
                if (!pieces.isEmpty()) {
                    ArrayList pieceWidths = new ArrayList(ArrayUtils.sizeOrDefault(pieces, 10));
                    Iterator it3 = pieces.iterator();
                    while (it3.hasNext()) {
                        pieceWidths.add(Float.valueOf(partPaint.measureText((String) it3.next())));
                    }
                    Iterable<String> lineSegments = ComposeUtils.computeLineSegments(pieces, pieceWidths, partPaint.measureText(" "), layoutWidth2, computeLineCount(0));
                    ArrayList partLines = new ArrayList(ArrayUtils.sizeOrDefault(lineSegments, 10));
                    for (String segmentText : lineSegments) {
                        // A paint is passed only for secondary lines; null leaves the line on the
                        // main paint.
                        partLines.add(createTextLine(segmentText, partPaint.measureText(segmentText), null, null, partPaint == paint ? null : partPaint));
                    }
                    columnStyles = partLines;
                }
                ArrayList withPaint = new ArrayList(ArrayUtils.sizeOrDefault(columnStyles, 10));
                Iterator it4 = columnStyles.iterator();
                while (it4.hasNext()) {
                    // Each line keeps its paint so per-line metrics can be taken below.
                    withPaint.add(new Extent((ColumnStyle) it4.next(), partPaint));
                }
                ListExt.addAllInto(withPaint, styled);
                partIndex = nextPartIndex;
            }
            ArrayList metadataLines = new ArrayList(ArrayUtils.sizeOrDefault(styled, 10));
            Iterator it5 = styled.iterator();
            while (it5.hasNext()) {
                metadataLines.add((ColumnStyle) ((Extent) it5.next()).first);
            }
            Paint.FontMetrics fontMetrics2 = paint.getFontMetrics();
            float lineHeight = (fontMetrics2.descent - fontMetrics2.ascent) + (2.0f * f);
            float lineGap = f * 4.0f;
            boolean hasSecondary = !secondaryIndices.isEmpty();
            // Per-line ascents and descents are filled only when some line uses accentPaint;
            // otherwise both arrays stay empty.
            float[] ascents = hasSecondary ? new float[styled.size()] : new float[0];
            if (hasSecondary) {
                int count = styled.size();
                for (int k = 0; k < count; k++) {
                    ascents[k] = ((Paint) ((Extent) styled.get(k)).second).getFontMetrics().ascent;
                }
            }
            float[] descents = hasSecondary ? new float[styled.size()] : new float[0];
            if (hasSecondary) {
                int count = styled.size();
                for (int k = 0; k < count; k++) {
                    Paint.FontMetrics fontMetrics3 = ((Paint) ((Extent) styled.get(k)).second).getFontMetrics();
                    float descent = fontMetrics3.descent;
                    // Equals max(descent, bottom): e.g. descent 8 with bottom 10 gives 10, and
                    // bottom 6 gives 8.
                    descents[k] = Math.max(0.0f, fontMetrics3.bottom - descent) + descent;
                }
            }
            return new BlockLines(metadataLines, lineHeight, lineGap, false, ascents, descents);
        }
        AodCanvasContent aodCanvasContent3 = this.config;
        String text = aodCanvasContent3.original;
        Iterable allWords = aodCanvasContent3.words;
        ArrayList segments = new ArrayList();
        for (Object obj : allWords) {
            // Blank words are dropped here, and the ruby ranges are mapped against this filtered
            // list, so their indices count non-blank words only.
            if (!MarkdownText.isBlankText(((Segment) obj).text)) {
                segments.add(obj);
            }
        }
        List ruby = this.config.ruby;
        ParamBinderFunction filter = new ParamBinderFunction(1);
        filter.value = text;
        // Orders the writes to the captured fields before the object is passed on, as a
        // final-field store would.
        VarHandle.storeStoreFence();
        FilteredSequence filteredSequence = new FilteredSequence(CollectionUtils.asSequence(ruby), true, filter);
        MultiCaseLambda mapper = new MultiCaseLambda(1);
        mapper.first = segments;
        mapper.second = text;
        VarHandle.storeStoreFence();
        List rubyWordRanges = SeqOps.toList(SeqOps.sortedWith(SeqOps.transform(filteredSequence, mapper), new ItemComparator(10)));
        if (!rubyWordRanges.isEmpty()) {
            // Merge overlapping or adjacent word ranges
            ArrayList merged = new ArrayList();
            Iterator it6 = rubyWordRanges.iterator();
            while (it6.hasNext()) {
                SliderRange sliderRange2 = (SliderRange) it6.next();
                // Relies on the list being ordered by start. A range starting at most one past the
                // last end is merged: [2..3] then [4..5] gives [2..5], while [5..6] would stay
                // separate.
                if (merged.isEmpty() || sliderRange2.start > ((SliderRange) CollectionUtils.lastElement(merged)).end + 1) {
                    merged.add(sliderRange2);
                } else {
                    int lastIndex = merged.size() - 1;
                    Object rangeDefault = SliderRange.DEFAULT;
                    merged.set(lastIndex, new SliderRange(((SliderRange) CollectionUtils.lastElement(merged)).start, Math.max(((SliderRange) CollectionUtils.lastElement(merged)).end, sliderRange2.end), 1));
                }
            }
            ArrayList grouped = new ArrayList();
            int wordIndex = 0;
            while (wordIndex < segments.size()) {
                Object found = null;
                Iterator it7 = merged.iterator();
                while (it7.hasNext()) {
                    Object candidate = it7.next();
                    // Only a merged range starting exactly at the current word begins a group;
                    // merged ranges are disjoint, so after a group the scan resumes at lastWord +
                    // 1.
                    if (((SliderRange) candidate).start == wordIndex) {
                        found = candidate;
                        break;
                    }
                }
                SliderRange group = (SliderRange) found;
                if (group == null) {
                    grouped.add(segments.get(wordIndex));
                    wordIndex++;
                } else {
                    int firstWord = group.start;
                    int lastWord = group.end;
                    Segment firstSegment = (Segment) segments.get(firstWord);
                    Segment lastSegment = (Segment) segments.get(lastWord);
                    int startIndex = firstSegment.startIndex;
                    int endIndex = lastSegment.endIndex;
                    // Cut from the source text, so whatever lies between the grouped words is kept
                    // as written.
                    String groupText = text.substring(startIndex, endIndex);
                    wordIndex = lastWord + 1;
                    Iterable groupSegments = segments.subList(firstWord, wordIndex);
                    ArrayList romanizedParts = new ArrayList(ArrayUtils.sizeOrDefault(groupSegments, 10));
                    Iterator it8 = groupSegments.iterator();
                    while (it8.hasNext()) {
                        Segment segment = (Segment) it8.next();
                        romanizedParts.add(new Extent(segment.romanized, segment.spaceAfter));
                    }
                    StringBuilder sb = new StringBuilder();
                    int romanizedIndex = 0;
                    for (Object next : romanizedParts) {
                        int nextRomanizedIndex = romanizedIndex + 1;
                        if (romanizedIndex < 0) {
                            CollectionUtils2.throwIndexOverflow();
                            throw null;
                        }
                        Extent extent = (Extent) next;
                        String romanized = (String) extent.first;
                        boolean spaceAfter = ((Boolean) extent.second).booleanValue();
                        // Blank romanizations add nothing. E.g. (ka, space), (blank, space), (na)
                        // gives "ka na", and (ka, space) followed only by blanks gives "ka".
                        if (!MarkdownText.isBlankText(romanized)) {
                            sb.append(romanized);
                            if (spaceAfter) {
                                List following = CollectionUtils.drop(nextRomanizedIndex, romanizedParts);
                                if (!following.isEmpty()) {
                                    // Only add a space when a non-blank part follows
                                    boolean hasMore = false;
                                    Iterator it10 = following.iterator();
                                    while (it10.hasNext()) {
                                        if (!MarkdownText.isBlankText((CharSequence) ((Extent) it10.next()).first)) {
                                            hasMore = true;
                                            break;
                                        }
                                    }
                                    if (hasMore) {
                                        sb.append(' ');
                                    }
                                }
                            }
                        }
                        romanizedIndex = nextRomanizedIndex;
                    }
                    String romanizedText = sb.toString();
                    long startMs = firstSegment.startMs;
                    // A group always lasts at least 1 ms, so it counts as timed even when its
                    // words had no duration.
                    long endMs = Math.max(1L + startMs, lastSegment.endMs);
                    // The group's spacing follows its last word.
                    boolean lastSpaceAfter = lastSegment.spaceAfter;
                    grouped.add(new Segment(groupText, romanizedText, startMs, endMs, lastSpaceAfter, startIndex, endIndex));
                }
            }
            segments = grouped;
        }
        float layoutWidth3 = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
        float availableWidth = layoutWidth3 < 1.0f ? 1.0f : layoutWidth3;
        HashMap map = this.layoutCache;
        List wrapRanges = null;
        // Reusing a cached wrap needs Wrap overflow, a measured view, a width above the 1 px
        // floor, and stored ranges that validate against the current text. The assignment inside
        // the condition runs only after the other checks pass, so wrapRanges stays null when any
        // of them fails.
        if (!preLayouted && StringUtils.equalsNullSafe(this.config.overflowMode, "Wrap") && getLayoutWidth() > 0 && getLayoutHeight() > 0 && availableWidth > 1.0f && (wrapRanges = ComposeUtils.validateRanges((FrozenLineWrap) map.get(lyricWord), this.config.original)) != null && !wrapRanges.isEmpty()) {
            float gap = 8.0f * f;
            ArrayList rangeWidths = new ArrayList(ArrayUtils.sizeOrDefault(wrapRanges, 10));
            Iterator it11 = wrapRanges.iterator();
            while (it11.hasNext()) {
                SliderRange sliderRange4 = (SliderRange) it11.next();
                sliderRange4.getClass();
                rangeWidths.add(Float.valueOf(paint.measureText(this.config.original.substring(sliderRange4.start, sliderRange4.end + 1))));
            }
            boolean tooWide = false;
            Iterator it12 = rangeWidths.iterator();
            while (it12.hasNext()) {
                if (((Number) it12.next()).floatValue() > availableWidth) {
                    tooWide = true;
                    break;
                }
            }
            if (tooWide) {
                wrapRanges = null;
            } else {
                // The cached wrap is kept only if it does not need fewer lines than it has
                int lineCount = 1;
                float currentWidth = 0.0f;
                int rangeIndex = 0;
                for (Object obj4 : rangeWidths) {
                    int nextRangeIndex = rangeIndex + 1;
                    if (rangeIndex < 0) {
                        CollectionUtils2.throwIndexOverflow();
                        throw null;
                    }
                    float rangeWidth = ((Number) obj4).floatValue();
                    // Greedy packing with an 8-density gap between ranges. E.g. width 300, gap 16,
                    // three ranges of 100: 100, then 216, then 332 overflows, so they pack into 2
                    // lines and a cached 3-line wrap is dropped.
                    float step = rangeIndex == 0 ? rangeWidth : rangeWidth + gap;
                    if (currentWidth > 0.0f && currentWidth + step > availableWidth) {
                        lineCount++;
                        currentWidth = rangeWidth;
                    } else {
                        currentWidth += step;
                    }
                    rangeIndex = nextRangeIndex;
                }
                if (lineCount < wrapRanges.size()) {
                    wrapRanges = null;
                }
            }
        }
        Boolean hasWrap = Boolean.valueOf(wrapRanges != null);
        // One entry per lyric layout: true only when a cached wrap survived the checks above.
        this.pendingLines.add(hasWrap);
        Iterable lines;
        // Pre-laid-out content ignores the cache: timed words wrap without ranges, and plain text
        // becomes one line spanning the whole string.
        if (preLayouted && !segments.isEmpty()) {
            lines = wrapLines(this, segments, f * 8.0f, null, 4);
        } else if (preLayouted && this.config.original.length() > 0) {
            String whole = this.config.original;
            float wholeWidth = paint.measureText(whole);
            Integer wholeLength = Integer.valueOf(this.config.original.length());
            lines = CollectionUtils2.singletonListOf(createTextLine(whole, wholeWidth, 0, wholeLength, null));
        } else if (segments.isEmpty()) {
            AodCanvasContent aodCanvasContent4 = this.config;
            boolean adaptive = aodCanvasContent4.adaptiveSectioning;
            String source = aodCanvasContent4.original;
            if (adaptive) {
                // Each cached range becomes an untimed segment, so the stored line breaks are
                // replayed.
                if (wrapRanges != null) {
                    ArrayList wrapSegments = new ArrayList(ArrayUtils.sizeOrDefault(wrapRanges, 10));
                    Iterator it13 = wrapRanges.iterator();
                    while (it13.hasNext()) {
                        SliderRange sliderRange5 = (SliderRange) it13.next();
                        String fullText = this.config.original;
                        int rangeEnd = sliderRange5.end + 1;
                        String rangeText = fullText.substring(sliderRange5.start, rangeEnd);
                        wrapSegments.add(new Segment(rangeText, "", 0L, 0L, false, sliderRange5.start, rangeEnd));
                    }
                    lines = wrapLines(this, wrapSegments, f * 8.0f, wrapRanges, 8);
                } else {
                    List layoutGroups = aodCanvasContent4.layoutGroups;
                    source.getClass();
                    ParamBinderFunction groupFilter = new ParamBinderFunction(0);
                    groupFilter.value = source;
                    VarHandle.storeStoreFence();
                    List groups = SeqOps.toList(SeqOps.sortedWith(new FilteredSequence(CollectionUtils.asSequence(layoutGroups), true, groupFilter), new ItemComparator(11)));
                    ArrayList wordRanges = new ArrayList();
                    int pos = 0;
                    int groupIndex = 0;
                    while (pos < source.length()) {
                        // The scan assumes groups ordered by start with an exclusive end, since
                        // pos moves to a group's end after taking it; groups ending at or before
                        // pos are used up.
                        while (groupIndex < groups.size() && ((CanvasLayoutGroup) groups.get(groupIndex)).end <= pos) {
                            groupIndex++;
                        }
                        CanvasLayoutGroup canvasLayoutGroup = (CanvasLayoutGroup) CollectionUtils.getOrNull(groupIndex, groups);
                        // A group that starts before pos overlaps text already taken and is
                        // skipped whole.
                        if (canvasLayoutGroup != null && canvasLayoutGroup.start < pos) {
                            groupIndex++;
                            continue;
                        }
                        if (canvasLayoutGroup != null && canvasLayoutGroup.start == pos) {
                            // A layout group stays together as one range
                            int groupEnd = canvasLayoutGroup.end;
                            wordRanges.add(MathUtils.toRange(canvasLayoutGroup.start, groupEnd));
                            groupIndex++;
                            pos = groupEnd;
                            continue;
                        }
                        int limit;
                        // Plain words are split on blanks only up to the next group's start, or to
                        // the end of the text when no group is left.
                        if (canvasLayoutGroup != null) {
                            limit = canvasLayoutGroup.start;
                            if (limit < pos) {
                                limit = pos;
                            }
                        } else {
                            limit = source.length();
                        }
                        while (pos < limit) {
                            while (pos < limit && CollectionUtils2.isBlankChar(source.charAt(pos))) {
                                pos++;
                            }
                            int wordEnd = pos;
                            while (wordEnd < limit && !CollectionUtils2.isBlankChar(source.charAt(wordEnd))) {
                                wordEnd++;
                            }
                            if (wordEnd > pos) {
                                wordRanges.add(MathUtils.toRange(pos, wordEnd));
                            }
                            pos = wordEnd;
                        }
                    }
                    // Text with nothing but blanks falls back to splitIntoLines with no ranges.
                    if (wordRanges.isEmpty()) {
                        lines = splitIntoLines(this.config.original, paint, null);
                    } else {
                        ArrayList wordSegments = new ArrayList(ArrayUtils.sizeOrDefault(wordRanges, 10));
                        int wordRangeIndex = 0;
                        for (Object obj5 : wordRanges) {
                            int nextWordRangeIndex = wordRangeIndex + 1;
                            if (wordRangeIndex < 0) {
                                CollectionUtils2.throwIndexOverflow();
                                throw null;
                            }
                            SliderRange sliderRange6 = (SliderRange) obj5;
                            SliderRange sliderRange7 = (SliderRange) CollectionUtils.getOrNull(nextWordRangeIndex, wordRanges);
                            // The last word has no next word, so its gap is empty and its
                            // spaceAfter stays false. E.g. "ab cd" gives [0..1] and [3..4]; the
                            // gap text is " ", so "ab" gets a space after it.
                            int gapEnd = sliderRange7 != null ? sliderRange7.start : sliderRange6.end + 1;
                            int rangeCount = wordRanges.size();
                            // A word is followed by a space when the gap to the next word holds a blank
                            boolean spaceAfter = false;
                            if (wordRangeIndex < rangeCount - 1) {
                                String gapText = this.config.original.substring(sliderRange6.end + 1, gapEnd);
                                for (int k = 0; k < gapText.length(); k++) {
                                    if (CollectionUtils2.isBlankChar(gapText.charAt(k))) {
                                        spaceAfter = true;
                                        break;
                                    }
                                }
                            }
                            String fullText = this.config.original;
                            int wordStart = sliderRange6.start;
                            int wordEnd = sliderRange6.end + 1;
                            String wordText = fullText.substring(wordStart, wordEnd);
                            wordSegments.add(new Segment(wordText, "", 0L, 0L, spaceAfter, sliderRange6.start, wordEnd));
                            wordRangeIndex = nextWordRangeIndex;
                        }
                        lines = wrapLines(this, wordSegments, f * 8.0f, null, 12);
                    }
                }
            } else {
                lines = splitIntoLines(source, paint, wrapRanges);
            }
        } else {
            lines = wrapLines(this, segments, f * 8.0f, wrapRanges, 8);
        }
        Paint.FontMetrics fontMetrics4 = paint.getFontMetrics();
        ArrayList styledLines = new ArrayList(ArrayUtils.sizeOrDefault(lines, 10));
        for (Object lineObj : lines) {
            ColumnStyle line = (ColumnStyle) lineObj;
            Integer lineStart = line.startIndex;
            float lineWidth = line.width;
            String lineText = line.text;
            Integer lineEnd = line.endIndex;
            // Ruby layout applies only to lines that know their source range; other lines are kept
            // as they are.
            if (lineStart != null && lineEnd != null) {
                RangeCaptureLambda rubyFilter = new RangeCaptureLambda(0);
                rubyFilter.owner = this;
                rubyFilter.endIndex = lineEnd;
                rubyFilter.startIndex = lineStart;
                VarHandle.storeStoreFence();
                SortedSequence sortedRuby = SeqOps.sortedWith(new FilteredSequence(CollectionUtils.asSequence(this.config.ruby), true, rubyFilter), new ItemComparator(7));
                LineCaptureLambda glyphMapper = new LineCaptureLambda(1);
                glyphMapper.startIndex = lineStart;
                glyphMapper.endIndex = lineEnd;
                glyphMapper.owner = this;
                glyphMapper.line = line;
                VarHandle.storeStoreFence();
                List glyphs = SeqOps.toList(SeqOps.transform(sortedRuby, glyphMapper));
                float rubyHeight;
                if (glyphs.isEmpty()) {
                    rubyHeight = 0.0f;
                } else {
                    float textSize = paint.getTextSize();
                    // Ruby room is the ruby font's ascent plus 12% of the main text size; e.g.
                    // ascent -14 and size 40 give 14 + 4.8 = 18.8 px. A line without ruby gets no
                    // extra height.
                    rubyHeight = -this.rubyPaint.getFontMetrics().ascent + textSize * 0.12f;
                }
                Extent bounds = textBounds(lineText, paint, lineWidth);
                Object boundsEnd = bounds.second;
                Number boundsStart = (Number) bounds.first;
                float startValue = boundsStart.floatValue();
                Iterator glyphIt = glyphs.iterator();
                Float minLeft;
                if (!glyphIt.hasNext()) {
                    minLeft = null;
                } else {
                    float left = ((GlyphRun) glyphIt.next()).left;
                    while (glyphIt.hasNext()) {
                        left = Math.min(left, ((GlyphRun) glyphIt.next()).left);
                    }
                    minLeft = left;
                }
                // Alignment is computed on the union of text and ruby bounds, so ruby wider than
                // its text still lines up.
                float minX = Math.min(startValue, minLeft != null ? minLeft.floatValue() : boundsStart.floatValue());
                Number endNumber = (Number) boundsEnd;
                float endValue = endNumber.floatValue();
                Iterator glyphIt2 = glyphs.iterator();
                Float maxRight;
                if (!glyphIt2.hasNext()) {
                    maxRight = null;
                } else {
                    GlyphRun firstGlyph = (GlyphRun) glyphIt2.next();
                    float right = firstGlyph.left + firstGlyph.width;
                    while (glyphIt2.hasNext()) {
                        GlyphRun glyph = (GlyphRun) glyphIt2.next();
                        right = Math.max(right, glyph.left + glyph.width);
                    }
                    maxRight = right;
                }
                float maxX = Math.max(endValue, maxRight != null ? maxRight.floatValue() : endNumber.floatValue());
                float offset = alignOffset(this.alignment, minX, maxX);
                int length = lineText.length();
                ArrayList glyphSpans = new ArrayList(ArrayUtils.sizeOrDefault(glyphs, 10));
                for (Object glyphObj : glyphs) {
                    GlyphRun glyph = (GlyphRun) glyphObj;
                    // Glyph indices are absolute in the text; they are rebased to the line and
                    // clamped into it.
                    int spanStart = MathUtils.clamp(glyph.start - lineStart.intValue(), 0, lineText.length());
                    int spanEnd = MathUtils.clamp(glyph.end - lineStart.intValue(), 0, lineText.length());
                    glyphSpans.add(new TextSpan(glyph.offset, spanStart, spanEnd));
                }
                List spans;
                if (length <= 0) {
                    spans = empty;
                } else if (glyphSpans.isEmpty()) {
                    spans = CollectionUtils2.singletonListOf(new TextSpan(0.0f, 0, length));
                } else {
                    // Fill the gaps between ruby spans with plain text spans
                    ArrayList filled = new ArrayList(glyphSpans.size() * 2 + 1);
                    spans = filled;
                    int spanPos = 0;
                    for (Object spanObj : glyphSpans) {
                        TextSpan span = (TextSpan) spanObj;
                        // Each span is clamped to start no earlier than where the previous one
                        // ended, so overlapping ruby is trimmed and spans never overlap. E.g.
                        // length 10 with ruby [2,4) and [6,8) yields [0,2), [2,4), [4,6), [6,8),
                        // [8,10).
                        int spanStart = MathUtils.clamp(span.start, spanPos, length);
                        int spanEnd = MathUtils.clamp(span.end, spanStart, length);
                        if (spanPos < spanStart) {
                            // Plain gap spans sit at the measured width of the line up to their
                            // start, while ruby spans keep the glyph offset.
                            float gapOffset = paint.measureText(lineText, 0, spanPos);
                            filled.add(new TextSpan(gapOffset, spanPos, spanStart));
                        }
                        if (spanStart < spanEnd) {
                            float spanOffset = span.offset;
                            filled.add(new TextSpan(spanOffset, spanStart, spanEnd));
                        }
                        spanPos = spanEnd;
                    }
                    if (spanPos < length) {
                        float gapOffset = paint.measureText(lineText, 0, spanPos);
                        filled.add(new TextSpan(gapOffset, spanPos, length));
                    }
                }
                line = ColumnStyle.copy(line, null, offset, glyphs, rubyHeight, spans, 567);
            }
            styledLines.add(line);
        }
        float lineHeight = (2.0f * f) + (fontMetrics4.descent - fontMetrics4.ascent);
        boolean hasSegments = !segments.isEmpty();
        BlockLines blockLines2 = new BlockLines(styledLines, lineHeight, f * 4.0f, hasSegments, new float[0], new float[0]);
        // The wrap is stored under the same conditions that allow reading it, whether or not a
        // cached wrap was used this time.
        if (!preLayouted && StringUtils.equalsNullSafe(this.config.overflowMode, "Wrap") && getLayoutWidth() > 0 && getLayoutHeight() > 0 && availableWidth > 1.0f) {
            ArrayList lineRanges = new ArrayList(ArrayUtils.sizeOrDefault(styledLines, 10));
            for (Object styledObj : styledLines) {
                ColumnStyle columnStyle = (ColumnStyle) styledObj;
                lineRanges.add(new Extent(columnStyle.startIndex, columnStyle.endIndex));
            }
            String str11 = this.config.original;
            str11.getClass();
            FrozenLineWrap frozenLineWrap = null;
            // Empty text is never cached.
            if (str11.length() != 0) {
                // Only a wrap where every line has a valid range is cached
                ArrayList cachedRanges = new ArrayList(lineRanges.size());
                boolean complete = true;
                Iterator it14 = lineRanges.iterator();
                while (it14.hasNext()) {
                    Extent extent2 = (Extent) it14.next();
                    Integer num = (Integer) extent2.first;
                    Integer num2 = (Integer) extent2.second;
                    if (num == null || num2 == null || num2.intValue() <= num.intValue()) {
                        complete = false;
                        break;
                    }
                    Object rangeDefault = SliderRange.DEFAULT;
                    // Stored with an inclusive end, matching the end + 1 used when it is read
                    // back.
                    cachedRanges.add(new SliderRange(num.intValue(), num2.intValue() - 1, 1));
                }
                if (complete) {
                    int textLength = str11.length();
                    FrozenLineWrap candidate = new FrozenLineWrap();
                    candidate.textLength = textLength;
                    candidate.ranges = cachedRanges;
                    VarHandle.storeStoreFence();
                    List validRanges = ComposeUtils.validateRanges(candidate, str11);
                    if (validRanges != null) {
                        int length2 = str11.length();
                        FrozenLineWrap frozenLineWrap2 = new FrozenLineWrap();
                        frozenLineWrap2.textLength = length2;
                        frozenLineWrap2.ranges = validRanges;
                        VarHandle.storeStoreFence();
                        frozenLineWrap = frozenLineWrap2;
                    }
                }
            }
            if (frozenLineWrap != null) {
                // Bounds the cache at 256 entries by clearing it whole rather than evicting single
                // entries.
                if (map.size() >= 256) {
                    map.clear();
                }
                map.put(lyricWord, frozenLineWrap);
            }
        }
        return blockLines2;
    }
}
