package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LyricView extends View {
    public int currentLine;
    public int lineCount;
    public Float cachedAlpha;
    public Long cachedTimestamp;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public AnimationJob animationJob;
    public boolean isHighlighted;
    public boolean layoutPending;
    public LyricsSnapshot lyrics;
    public long lyricsUpdateTime;
    public boolean isAnimating;
    public boolean drawRequested;
    public boolean boundsValid;
    public long animStartTime;
    public int durationMs;
    public int endTime;
    public long downTime;
    public long lastFrameTime;
    public Float alphaOverride;
    public int lastHeight;
    public final boolean aodMode;
    public LyricConfig config;
    public ColorPalette colorScheme;
    public TextAlign alignment;
    public TextDirection direction;
    public StyleSet styleSet;
    public VerticalAlignment verticalAlignment;
    public float fontScale;
    public final HashMap crossingRowByBlock;
    public final HashMap ascentOverrides;
    public final HashMap baselines;
    public List entries;
    public Map overrides;
    public final float density;
    public final float textScale;
    public final Context context;
    public final Paint textPaint;
    public final Paint outlinePaint;
    public final Paint accentPaint;
    public final Paint textPaint2;
    public final Paint highlightPaint;
    public final Paint linePaint;
    public final Paint labelPaint;
    public final SparseArray gradientCache;
    public final SparseArray blockCache;
    public final SparseArray boundsCache;
    public final Matrix transformMatrix;
    public RenderStyleSnapshot paintSet;
    public final HashMap glyphCache;
    public final FrameController frameController;
    public final RedrawRunnable frameCallback;
    public final HashMap layoutCache;
    public final ArrayList pendingLines;

    /**
     * Every style, list and map starts as an empty default rather than null.
     */
    public LyricView(Context context, boolean aodMode) {
        super(context);
        this.aodMode = aodMode;
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        EmptyItemMap emptyMap = EmptyItemMap.INSTANCE;
        this.config = new LyricConfig(0L, "", "", "", "", false, false,
                0L, 0L, 0L, 0L, 1.0F,
                emptyList, emptyList, emptyList, "Medium", "normal", 100, "Main only", "Gradient", "Off", "Fluid",
                "Top to bottom", "Wrap", "Fade up", "noto", "auto", true, "top", "stacked", 100, 80,
                null, true, emptyMap, true, 3, -1);
        this.colorScheme = LyricTextUtils.parseColors(emptyMap);
        this.alignment = TextAlign.START;
        this.direction = TextDirection.LTR;
        float[] positions = new float[0];
        float[] stops = new float[0];
        GradientSpec gradient = new GradientSpec(emptyList, 0.0F, 0.0F, false, positions, stops);
        this.styleSet = new StyleSet(emptyList, gradient, emptyList, emptyMap, emptyList, emptyMap);
        this.verticalAlignment = VerticalAlignment.CENTER;
        this.fontScale = 1.0F;
        this.crossingRowByBlock = new HashMap<>();
        this.ascentOverrides = new HashMap<>();
        this.baselines = new HashMap<>();
        this.entries = emptyList;
        this.overrides = emptyMap;
        this.density = getResources().getDisplayMetrics().density;
        this.textScale = getResources().getDisplayMetrics().scaledDensity;
        Object result;
        try {
            result = context.createPackageContext("com.example.hyperglow", 2);
        } catch (Throwable error) {
            result = RuntimeUtils.createFailure(error);
        }
        // Any failure creating the package context leaves context null, so readers must handle
        // null.
        this.context = (Context) (result instanceof FailedResult ? null : result);
        this.textPaint = createPaint(14.0f, 0xB3FFFFFF, 0);
        this.outlinePaint = createPaint(11.2f, 0xB3FFFFFF, 0);
        this.accentPaint = createPaint(21.6f, 0xFFFFFFFF, 0);
        this.textPaint2 = createPaint(27.0f, 0xFFFFFFFF, 0);
        this.highlightPaint = createPaint(17.0f, 0xFFFFFFFF, 0);
        this.linePaint = createPaint(17.0f, 0xFFFFFFFF, 2);
        Paint labelPaint = createPaint(11.0f, 0xB3FFFFFF, 0);
        // Labels are drawn centred on their x coordinate.
        labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = labelPaint;
        this.gradientCache = new SparseArray<>(4);
        this.blockCache = new SparseArray<>(4);
        this.boundsCache = new SparseArray<>(4);
        this.transformMatrix = new Matrix();
        this.paintSet = snapshotPaints();
        this.glyphCache = new HashMap<>(3);
        this.frameController = new FrameController();
        RedrawRunnable callback = new RedrawRunnable(1);
        callback.owner = this;
        // Orders the write of owner before the callback is published through the final field.
        VarHandle.storeStoreFence();
        this.frameCallback = callback;
        // 0 is LAYER_TYPE_NONE.
        setLayerType(0, null);
        this.layoutCache = new HashMap<>();
        this.pendingLines = new ArrayList<>();
    }

    /**
     * Vertical extent (top, bottom) of the given rows, with per-block scaling around a pivot applied;
     * null when no non-metadata row yields a valid extent.
     */
    public static Extent computeBounds(ArrayList lines, LinkedHashMap ascentOverrides, HashMap baselines) {
        Iterator it = lines.iterator();
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        while (it.hasNext()) {
            PositionedRow lp = (PositionedRow) it.next();
            RowLayout tr = lp.row;
            if (tr.kind == RowKind.METADATA) continue;
            // In this method, baselines holds a per-block scale factor, defaulting to 1, and
            // ascentOverrides holds the scaling pivot, defaulting to the row top.
            Float originObj = (Float) baselines.get(tr.blockIndex);
            float factor = originObj != null ? originObj : 1f;
            // The font ascent is negative, so top lies above the baseline.
            float top = lp.baseline + tr.paint.getFontMetrics().ascent;
            float bottom = tr.height + top;
            if (factor != 1f) {
                Float pivotObj = (Float) ascentOverrides.get(tr.blockIndex);
                float pivot = pivotObj != null ? pivotObj : top;
                // For example, with top 10, pivot 0 and factor 1.5, the scaled top is 15.
                top = (top - pivot) * factor + pivot;
                bottom = (bottom - pivot) * factor + pivot;
            }
            if (top < min) min = top;
            if (bottom > max) max = bottom;
        }
        // With no usable row, min and max stay infinite and null is returned. NaN, zero or
        // negative height also return null.
        if (Math.abs(min) <= Float.MAX_VALUE && Math.abs(max) <= Float.MAX_VALUE && !(max <= min)) {
            Float lo = min;
            Float hi = max;
            return new Extent(lo, hi);
        }
        return null;
    }

    // ========================================================================
    // Envelope: 15% ramp → hold → 40% fade
    // ========================================================================

    public static float envelope(float p) {
        // The value rises linearly to 1 at p = 0.15, holds to p = 0.6, then falls to 0 at p = 1.
        // For example, p = 0.075 and p = 0.8 both give 0.5.
        if (p <= 0.15f) return lerp(0f, 1f, p / 0.15f);
        if (p <= 0.6f) return 1f;
        return lerp(1f, 0f, (p - 0.6f) / 0.4f);
    }

    // ========================================================================
    // Measurement & wrapping
    // ========================================================================

    public static List wrapLines(LyricView this_, ArrayList words, float wrapWidth, List preComputedIndices, int flags) {
        // Flag bit 4 discards the precomputed line ranges, and bit 8 enables wrapping.
        List indices = (flags & 4) != 0 ? null : preComputedIndices;
        boolean wrapEnabled = (flags & 8) != 0;
        Paint fontInfo = this_.textPaint2;
        float availWidth = this_.getLayoutWidth() - this_.paddingLeft - this_.paddingRight;
        // The width is clamped to at least 1 so the comparisons below never see zero or a negative
        // width.
        if (availWidth < 1f) availWidth = 1f;
        int maxLines = this_.computeLineCount(words.size());

        // 1. Measure each segment and the gap to the next one
        ArrayList wordRanges = this_.mapWordInfos(words);
        int index = 0;
        ArrayList infoList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(words, 10));
        for (Object wordObj : words) {
            int currentIndex = index++;
            // index wraps negative after Integer.MAX_VALUE items, and this guard throws instead.
            if (currentIndex < 0) CoreUtils.throwIndexOverflow();
            Segment word2 = (Segment) wordObj;
            float width = fontInfo.measureText(word2.text);
            float trailingSpace = 0f;
            // The last segment has no gap.
            if (currentIndex != words.size() - 1) {
                String fullText = this_.config.text;
                Segment nextWord = (Segment) words.get(index);
                String spaceText = null;
                IndexRange r1 = (IndexRange) LyricTextUtils.findSegmentRange(fullText, word2);
                if (r1 != null) {
                    IndexRange r2 = (IndexRange) LyricTextUtils.findSegmentRange(fullText, nextWord);
                    // The gap text is taken only when the next segment starts after this one ends.
                    // Touching segments give an empty string and so a zero gap. Overlapping or
                    // unlocated segments fall back to the rules below.
                    if (r2 != null && r1.last + 1 <= r2.first) {
                        String between = fullText.substring(r1.last + 1, r2.first);
                        boolean allWhitespace = true;
                        for (int j = 0; j < between.length(); j++) {
                            if (!CoreUtils.isWhitespace(between.charAt(j))) {
                                allWhitespace = false;
                                break;
                            }
                        }
                        // Any non-whitespace between the two segments means the gap is not
                        // measured from the text.
                        if (allWhitespace) spaceText = between;
                    }
                }
                if (spaceText != null) {
                    trailingSpace = fontInfo.measureText(spaceText);
                } else if (word2.lineBreak) {
                    // A segment marked lineBreak with no whitespace after it gets a gap of
                    // wrapWidth. That gap is dropped again as the last gap of its break group.
                    trailingSpace = wrapWidth;
                }
            }
            IndexRange range = (IndexRange) wordRanges.get(currentIndex);
            MeasuredSegment info = new MeasuredSegment();
            info.segment = word2;
            info.width = width;
            info.gap = trailingSpace;
            info.range = range;
            // The segment info is fully written before it becomes reachable through the list.
            VarHandle.storeStoreFence();
            infoList.add(info);
        }

        // Unless the overflow mode is "Wrap" and wrapping is enabled, every segment goes on one
        // line.
        if (Equality.areEqual(this_.config.overflowMode, "Wrap") && wrapEnabled) {
            // 2. Follow the precomputed line ranges when every segment maps onto them and each line fits
            tryPreRanges:
            {
                List preRanges = indices;
                if (preRanges != null) {
                    ArrayList ranges = this_.mapWordInfos(words);
                    if (!ranges.isEmpty()) {
                        for (Object r : ranges) {
                            // If even one segment cannot be located in the text, the precomputed
                            // ranges are not used at all.
                            if (r == null) break tryPreRanges;
                        }
                    }
                    int preRangesSize = preRanges.size();
                    List[] groups = new List[preRangesSize];
                    for (int l = 0; l < preRangesSize; l++) groups[l] = new ArrayList<>();
                    index = 0;
                    for (Object infoObj : infoList) {
                        int currentIndex2 = index++;
                        MeasuredSegment info = (MeasuredSegment) infoObj;
                        Object overlapObj = ranges.get(currentIndex2);
                        // This throws on null, and nulls were already ruled out above.
                        overlapObj.getClass();
                        IndexRange range2 = (IndexRange) overlapObj;
                        int bestOverlap = Integer.MIN_VALUE;
                        int n = preRanges.size();
                        int bestIdx = 0;
                        for (int m = 0; m < n; m++) {
                            int end = Math.min(range2.last, ((IndexRange) preRanges.get(m)).last)
                                    - Math.max(range2.first, ((IndexRange) preRanges.get(m)).first) + 1;
                            if (end > bestOverlap) {
                                bestOverlap = end;
                                bestIdx = m;
                            }
                        }
                        groups[bestIdx].add(info);
                    }
                    ArrayList filteredGroups = new ArrayList<>();
                    for (int i = 0; i < preRangesSize; i++) {
                        Collection group = groups[i];
                        // Lines that received no segment are dropped.
                        if (!group.isEmpty()) {
                            filteredGroups.add(group);
                        }
                    }
                    ArrayList wrappedLines = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(filteredGroups, 10));
                    for (Object grp : filteredGroups) {
                        wrappedLines.add(this_.createLine((List) grp));
                    }
                    if (!wrappedLines.isEmpty()) {
                        for (Object lineObj : wrappedLines) {
                            // A single line wider than availWidth discards the whole precomputed
                            // layout and falls through to the greedy split.
                            if (((LyricLine) lineObj).width > availWidth) break tryPreRanges;
                        }
                        return wrappedLines;
                    }
                }
            }

            // 3. Greedy split at line breaks
            LyricConfig config = this_.config;
            if (!config.adaptiveSectioning) {
                ArrayList widths = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(infoList, 10));
                for (Object t : infoList) widths.add(Float.valueOf(((MeasuredSegment) t).width));
                ArrayList endings = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(infoList, 10));
                for (Object t2 : infoList) endings.add(Float.valueOf(((MeasuredSegment) t2).gap));
                List lineRanges = EmptyItemList.INSTANCE;
                if (words.size() == widths.size() && words.size() == endings.size()) {
                    List allRanges;
                    if (words.isEmpty()) {
                        allRanges = EmptyItemList.INSTANCE;
                    } else {
                        ArrayList breaks = new ArrayList<>();
                        allRanges = breaks;
                        int start = 0;
                        index = 0;
                        for (Object word : words) {
                            int currentIndex3 = index++;
                            if (currentIndex3 < 0) CoreUtils.throwIndexOverflow();
                            // A break group ends at a lineBreak segment or at the last segment.
                            if (((Segment) word).lineBreak || currentIndex3 == words.size() - 1) {
                                breaks.add(RuntimeUtils.until(start, currentIndex3 + 1));
                                start = currentIndex3 + 1;
                            }
                        }
                    }
                    if (!allRanges.isEmpty()) {
                        ArrayList groupWidths = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(allRanges, 10));
                        for (Object rangeObj : allRanges) {
                            IndexRange range3 = (IndexRange) rangeObj;
                            Iterator iterator = range3.iterator();
                            double sum = 0.0;
                            while (true) {
                                IndexIterator it = (IndexIterator) iterator;
                                if (!it.hasMore) break;
                                int idx = it.nextInt();
                                float w = ((Number) widths.get(idx)).floatValue();
                                sum += (double) (((Number) endings.get(idx)).floatValue() + w);
                            }
                            // Each break group's width is the sum of width + gap over its
                            // segments, minus the gap after its last segment. With widths 10, 20
                            // and gaps 5, 30, that is (15 + 50) - 30 = 35.
                            groupWidths.add(Float.valueOf((float) sum - ((Number) endings.get(range3.last)).floatValue()));
                        }
                        ArrayList trailing = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(allRanges, 10));
                        for (Object r : allRanges) {
                            trailing.add(Float.valueOf(((Number) endings.get(((IndexRange) r).last)).floatValue()));
                        }
                        // When maxLines <= 0, lineRanges stays empty and this path returns no
                        // lines at all. The adaptive path below returns one empty line instead.
                        if (!groupWidths.isEmpty() && groupWidths.size() == trailing.size() && maxLines > 0) {
                            ArrayList possibleSplits = new ArrayList<>(maxLines);
                            lineRanges = possibleSplits;
                            float currentLineWidth = 0.0F;
                            int start2 = 0;
                            index = 0;
                            for (Object gwObj : groupWidths) {
                                int currentIndex4 = index++;
                                if (currentIndex4 < 0) CoreUtils.throwIndexOverflow();
                                float gw = ((Number) gwObj).floatValue();
                                // A new line opens only when the current one already holds a
                                // group, adding this group would pass availWidth, and fewer than
                                // maxLines - 1 lines are closed. The last line therefore takes
                                // every remaining group even if it overflows, and one group wider
                                // than availWidth still stays whole.
                                if (currentIndex4 > start2 && currentLineWidth + gw > availWidth
                                        && possibleSplits.size() < maxLines - 1) {
                                    possibleSplits.add(RuntimeUtils.until(start2, currentIndex4));
                                    start2 = currentIndex4;
                                    currentLineWidth = 0.0F;
                                }
                                // The running width adds each group's own trailing gap, so the
                                // next test also counts the gap left after this group.
                                currentLineWidth += ((Number) trailing.get(currentIndex4)).floatValue() + gw;
                            }
                            possibleSplits.add(RuntimeUtils.until(start2, groupWidths.size()));
                        }
                        // Map ranges of break groups back to ranges of segments
                        ArrayList runRanges = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(lineRanges, 10));
                        for (Object rObj : lineRanges) {
                            IndexRange rr = (IndexRange) rObj;
                            Object invoke = IndexRange.EMPTY;
                            // The line's segment range runs from the first segment of its first
                            // break group to the last segment of its last break group.
                            int newStart = ((IndexRange) allRanges.get(rr.first)).first;
                            int newEnd = ((IndexRange) allRanges.get(rr.last)).last;
                            runRanges.add(new IndexRange(newStart, newEnd, 1));
                        }
                        lineRanges = runRanges;
                    }
                }
                ArrayList results = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(lineRanges, 10));
                for (Object rObj : lineRanges) {
                    IndexRange r = (IndexRange) rObj;
                    ArrayList subList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(r, 10));
                    Iterator iterator = r.iterator();
                    while (true) {
                        IndexIterator it = (IndexIterator) iterator;
                        if (!it.hasMore) break;
                        subList.add((MeasuredSegment) infoList.get(it.nextInt()));
                    }
                    results.add(this_.createLine(subList));
                }
                return results;
            }

            // Adaptive Sections enabled: use layoutGroups to determine section boundaries
            List groups = config.layoutGroups;
            ArrayList liveSectionIdentities = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(wordRanges, 10));
            for (Object rangeObj : wordRanges) {
                IndexRange range = (IndexRange) rangeObj;
                Integer idx;
                if (range != null) {
                    Iterator groupIterator = groups.iterator();
                    int groupIndex = 0;
                    while (true) {
                        if (!groupIterator.hasNext()) {
                            groupIndex = -1;
                            break;
                        }
                        LayoutGroup group = (LayoutGroup) groupIterator.next();
                        // A segment belongs to the first keepTogether group that overlaps it.
                        // group.end is treated as exclusive and range.last as inclusive.
                        if (group.keepTogether && group.end > range.first && group.start <= range.last) {
                            break;
                        }
                        groupIndex++;
                    }
                    idx = groupIndex;
                    if (groupIndex < 0) {
                        idx = null;
                    }
                } else {
                    idx = null;
                }
                liveSectionIdentities.add(idx);
            }
            // Ids are rewritten only when every segment has an entry.
            if (words.size() == liveSectionIdentities.size()) {
                // Make stable identities for untagged words and attach punctuation to its neighbour
                index = 0;
                ArrayList stableIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(liveSectionIdentities, 10));
                for (Object o : liveSectionIdentities) {
                    int i = index++;
                    if (i < 0) CoreUtils.throwIndexOverflow();
                    Integer id = (Integer) o;
                    // Untagged segment i gets -(i + 1), for example index 3 becomes -4. These ids
                    // never collide with each other or with group indices, which are 0 or more.
                    stableIds.add(Integer.valueOf(id != null ? id.intValue() : -(i + 1)));
                }
                liveSectionIdentities = new ArrayList<>(stableIds);
                Set seenPunctBodies = new LinkedHashSet<>();
                index = 0;
                for (Object tObj : words) {
                    Segment tText = (Segment) tObj;
                    int currentIndex5 = index++;
                    if (currentIndex5 < 0) CoreUtils.throwIndexOverflow();
                    String w = StringHelpers.trim(tText.text).toString();
                    Integer targetIdx = null;
                    if (w.length() == 0) {
                    } else if (w.equals("\"") || w.equals("'")) {
                        // A quote character alternates. Its first occurrence opens and binds to
                        // the next segment, and the next one closes, binds to the previous segment
                        // and is forgotten so the following one opens again.
                        if (seenPunctBodies.add(StringHelpers.normalizeKey(w))) {
                            // index has already been advanced past this segment, so it points at
                            // the next one.
                            targetIdx = index;
                        } else {
                            seenPunctBodies.remove(StringHelpers.normalizeKey(w));
                            targetIdx = currentIndex5 - 1;
                        }
                    } else {
                        boolean isClosing = true;
                        for (int j = 0; j < w.length(); j++) {
                            if (!StringHelpers.contains(",.;:!?\u2026\uff0c\u3002\uff01\uff1f\uff1a\uff1b\u3001)]}\u300d\u300f\u3011\u300b\u3009\u300b\u201d\u2019",
                                    (char) w.charAt(j))) {
                                isClosing = false;
                                break;
                            }
                        }
                        if (isClosing) {
                            targetIdx = currentIndex5 - 1;
                        } else {
                            boolean isOpening = true;
                            for (int j = 0; j < w.length(); j++) {
                                if (!StringHelpers.contains("([{\u300c\u300e\u3010\u300a\u3008\u201c\u2018",
                                        (char) w.charAt(j))) {
                                    isOpening = false;
                                    break;
                                }
                            }
                            targetIdx = isOpening ? Integer.valueOf(index) : null;
                        }
                    }
                    if (targetIdx != null) {
                        int size = liveSectionIdentities.size();
                        int target = targetIdx;
                        // A closing mark on the first segment or an opening mark on the last has
                        // no neighbour and changes nothing.
                        if (target >= 0 && target < size) {
                            int widgetId1 = ((Number) liveSectionIdentities.get(currentIndex5)).intValue();
                            int widgetId2 = ((Number) liveSectionIdentities.get(target)).intValue();
                            int lastIndex = liveSectionIdentities.size();
                            // Every segment carrying this segment's id is relabelled, not only
                            // this one, so whole sections merge with the neighbour's section.
                            for (int k = 0; k < lastIndex; k++) {
                                if (((Number) liveSectionIdentities.get(k)).intValue() == widgetId1) {
                                    liveSectionIdentities.set(k, widgetId2);
                                }
                            }
                        }
                    }
                }
            }
            // Group consecutive segments sharing a section; oversized groups fall apart into single segments
            ArrayList atomicGroups = new ArrayList<>();
            int groupEnd;
            for (int groupStart = 0; groupStart < infoList.size(); groupStart = groupEnd) {
                Integer secIdx = (Integer) liveSectionIdentities.get(groupStart);
                groupEnd = groupStart + 1;
                // A null id only happens when the sizes above differ. Such a segment always forms
                // a group of its own.
                if (secIdx != null) {
                    for (; groupEnd < infoList.size(); groupEnd++) {
                        Integer newSecId = (Integer) liveSectionIdentities.get(groupEnd);
                        int sectionId = secIdx;
                        if (newSecId == null || newSecId.intValue() != sectionId) {
                            break;
                        }
                    }
                }
                List atomicGroup = infoList.subList(groupStart, groupEnd);
                double atomicGroupWidth = 0.0;
                for (Object infoObj : atomicGroup) {
                    MeasuredSegment info = (MeasuredSegment) infoObj;
                    // Unlike the greedy path, this width keeps the gap after the group's last
                    // segment.
                    atomicGroupWidth += (double) (info.width + info.gap);
                }
                // A merged group too wide for the line is broken back into single segments. A
                // single oversized segment is kept as is.
                if ((float) atomicGroupWidth > availWidth && atomicGroup.size() > 1) {
                    for (Object info2 : atomicGroup) {
                        atomicGroups.add(CoreUtils.listOf((MeasuredSegment) info2));
                    }
                } else {
                    atomicGroups.add(ListHelpers.toList(atomicGroup));
                }
            }
            ArrayList atomicGroupWidths2 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(atomicGroups, 10));
            for (Object agObj : atomicGroups) {
                double w = 0.0;
                for (Object infoObj : (List) agObj) {
                    MeasuredSegment info = (MeasuredSegment) infoObj;
                    w += (double) (info.width + info.gap);
                }
                atomicGroupWidths2.add(Float.valueOf((float) w));
            }
            ArrayList atomicGroupHasPunct = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(atomicGroups, 10));
            for (Object agObj : atomicGroups) {
                MeasuredSegment firstInfo = (MeasuredSegment) ListHelpers.firstOrNull((List) agObj);
                String text = firstInfo != null ? firstInfo.segment.text : null;
                if (text == null) {
                    text = "";
                }
                // Only the text of the group's first segment is tested.
                atomicGroupHasPunct.add(Boolean.valueOf(LyricTextUtils.endsWithSentencePunctuation(text)));
            }
            // The break-group widths, available width, line limit and punctuation flags go to the
            // shared line breaker.
            Iterable rangeSplits = LyricTextUtils.breakLines(atomicGroupWidths2, availWidth, maxLines, atomicGroupHasPunct);
            ArrayList greedy = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(rangeSplits, 10));
            for (Object rObj : rangeSplits) {
                IndexRange r = (IndexRange) rObj;
                ArrayList tList = new ArrayList<>();
                Iterator iterator = r.iterator();
                while (true) {
                    IndexIterator it = (IndexIterator) iterator;
                    if (!it.hasMore) break;
                    Object group = atomicGroups.get(it.nextInt());
                    group.getClass();
                    CollectionHelpers.addAll((Iterable) group, tList);
                }
                greedy.add(this_.createLine(tList));
            }
            // This path always returns at least one line.
            if (greedy.isEmpty()) {
                return CoreUtils.listOf(this_.createTextLine("", 0f, null, null, null));
            }
            return greedy;
        }
        return CoreUtils.listOf(this_.createLine(infoList));
    }

}
