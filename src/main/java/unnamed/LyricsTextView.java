package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A View that lays out the current lyric line, an optional second line and an optional metadata
 * line. It keeps per-key anchors and scales across layouts so rows keep their place.
 */
public final class LyricsTextView extends View {

    public final Context context;
    public final float textScale;
    public final boolean aodMode;
    public final LyricsTextStyle frameController;
    public final Paint textPaint;
    public final Paint accentPaint;
    public final Paint outlinePaint;
    public final Paint textPaint2;

    public LayoutCallback selection;
    public LayoutListener contentBoundsListener;

    public float landscapeSize;
    public int rotation;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public List entries;
    public Map overrides;
    public LyricState config;
    public long animStartTime;
    public final ArrayList pendingLines;
    public final HashMap ascentOverrides;
    public SectionRenderer alignment;
    public final HashMap baselines;
    public LayoutResult2 blockGroup;
    public int currentLine;
    public long downTime;
    public Long cachedGeneration;

    public Float cachedAlpha;

    public final SparseArray gradientCache;
    public final SparseArray boundsCache;

    /**
     * Rebuilds the row layout from config. Anchors, centre, entries and generation are snapshotted
     * first so they can be restored if the result turns out incomplete.
     */
    public final void buildLayout() {
        Map prevOverrides = overrides;
        Float prevAlpha = cachedAlpha;
        List prevEntries = entries;
        Long prevGeneration = cachedGeneration;
        ArrayList chunkGroups = new ArrayList(1);
        LyricState spanState = config;
        String localString = spanState.original;
        String localString2 = spanState.metadata;
        long localLong = spanState.lineStartMs;
        long localLong2 = spanState.lineEndMs;
        List words = spanState.words;
        boolean bl = false;
        // Whether any word carries a real time span.
        boolean hasTimedWord = false;
        if (!words.isEmpty()) {
            Iterator wordIterator = words.iterator();
            while (wordIterator.hasNext()) {
                LyricLine word = (LyricLine) wordIterator.next();
                if (word.endMs > word.startMs) {
                    hasTimedWord = true;
                    break;
                }
            }
        }
        boolean isDuplicate = TextUtils2.isSameSpan(localString, localString2, localLong, localLong2, hasTimedWord);
        if (config.metadataVisible && !StringUtil.isBlank(config.metadata) && !isDuplicate) {
            chunkGroups.add(Section.copy(createLine(LineType.METADATA, config.metadata, textPaint, 0.0f, buildLines(), 0), 0.0f, 0.0f, 127));
        }
        LyricState specState = config;
        String localString1 = specState.original;
        String localString3 = specState.romanized;
        String localString4 = specState.translated;
        boolean localBoolean = specState.alignedRight;
        long localLong1 = specState.lineStartMs;
        long localLong3 = specState.lineEndMs;
        List localArrayList1 = specState.words;
        List localList = specState.ruby;
        List localArrayList2 = specState.layoutGroups;
        int localInt = specState.sourceRowOrdinal;
        LineSpec spec = new LineSpec(localString1, localString3, localString4, localBoolean, localLong1, localLong3, localArrayList1, localList, localArrayList2, localInt);
        LyricMeta localLyricMeta = config.secondLine;
        LineSpec secondLine = null;
        if (localLyricMeta != null) {
            if (!StringUtil.isBlank(localLyricMeta.original)) {
                secondLine = new LineSpec(
                    localLyricMeta.original,
                    localLyricMeta.romanized,
                    localLyricMeta.translated,
                    localLyricMeta.alignedRight,
                    localLyricMeta.lineStartMs,
                    localLyricMeta.lineEndMs,
                    localLyricMeta.words,
                    localLyricMeta.ruby,
                    localLyricMeta.layoutGroups,
                    localLyricMeta.sourceRowOrdinal
                );
            }
        }
        // This is true when the previous layout had more than one row, whatever the variable name
        // below suggests.
        if (entries.size() > 1) {
            bl = true;
        }
        boolean rotated90 = bl;
        LyricState keyState = config;
        long generation = keyState.trackGeneration;
        long keyStart = keyState.lineStartMs;
        long keyEnd = keyState.lineEndMs;
        int keyRow = keyState.sourceRowOrdinal;
        LayoutKey localObject = new LayoutKey(generation, keyStart, keyEnd, keyRow);
        List localObject2;
        if (secondLine == null) {
            localObject2 = DimenUtil.singletonListOf(new IndexRange(localObject, spec));
        } else {
            LayoutKey secondKey = new LayoutKey(generation, secondLine.lineStartMs, secondLine.lineEndMs, secondLine.sourceRowOrdinal);
            Map localMap = MapFactory.mapOf(new IndexRange[]{new IndexRange(localObject, spec), new IndexRange(secondKey, secondLine)});
            // Equal keys skip the reordering and the lookup below, because a lookup by key cannot
            // tell two equal keys apart. Both rows are kept in the order primary, second.
            if (localObject.equals(secondKey)) {
                localObject2 = DimenUtil.listOf(new IndexRange[]{new IndexRange(localObject, spec), new IndexRange(secondKey, secondLine)});
            } else {
                List localList1 = DimenUtil.listOf(new LayoutKey[]{localObject, secondKey});
                List localIterable = entries;
                // Keep every key at the slot it had in the previous entries where possible.
                if (localList1.size() > 1) {
                    int j2 = localIterable.size();
                    HashMap localHashMap = new HashMap(j2);
                    Iterator localIterator = localIterable.iterator();
                    int k2 = 0;
                    while (localIterator.hasNext()) {
                        Object localObject3 = localIterator.next();
                        int i3 = k2 + 1;
                        if (k2 < 0) {
                            DimenUtil.throwIndexOverflow();
                            throw null;
                        }
                        // putIfAbsent keeps the first index when a key appears twice in the
                        // previous entries.
                        localHashMap.putIfAbsent((LayoutKey) localObject3, k2);
                        k2 = i3;
                    }
                    boolean[] arrayOfBoolean = new boolean[localList1.size()];
                    int slotCount = localList1.size();
                    LayoutKey[] slots = new LayoutKey[slotCount];
                    int keyCount = localList1.size();
                    for (int i4 = 0; i4 < keyCount; i4++) {
                        LayoutKey slotKey = (LayoutKey) localList1.get(i4);
                        Integer previousIndex = (Integer) localHashMap.get(slotKey);
                        if (previousIndex != null && previousIndex.intValue() < slotCount && slots[previousIndex.intValue()] == null) {
                            slots[previousIndex.intValue()] = slotKey;
                            arrayOfBoolean[i4] = true;
                        }
                    }
                    int unplacedCount = localList1.size();
                    int freeSlot = 0;
                    for (int i7 = 0; i7 < unplacedCount; i7++) {
                        if (!arrayOfBoolean[i7]) {
                            while (freeSlot < slotCount && slots[freeSlot] != null) {
                                freeSlot++;
                            }
                            if (freeSlot < slotCount) {
                                slots[freeSlot] = (LayoutKey) localList1.get(i7);
                                freeSlot++;
                            }
                        }
                    }
                    ArrayList reordered = new ArrayList();
                    localList1 = reordered;
                    for (int i8 = 0; i8 < slotCount; i8++) {
                        LayoutKey slotKey = slots[i8];
                        if (slotKey != null) {
                            reordered.add(slotKey);
                        }
                    }
                }
                int j3 = ArrayUtils.collectionSizeOrDefault(localList1, 10);
                ArrayList localArrayList3 = new ArrayList(j3);
                for (LayoutKey localLayoutKey : (List<LayoutKey>) localList1) {
                    Object localLineSpec = MapFactory.getValue(localMap, localLayoutKey);
                    localArrayList3.add(new IndexRange(localLayoutKey, localLineSpec));
                }
                localObject2 = localArrayList3;
            }
        }
        int j = ArrayUtils.collectionSizeOrDefault(localObject2, 10);
        ArrayList localArrayList = new ArrayList(j);
        Iterator localIterator2 = localObject2.iterator();
        while (localIterator2.hasNext()) {
            localArrayList.add((LayoutKey) ((IndexRange) localIterator2.next()).first);
        }
        entries = localArrayList;
        j = ArrayUtils.collectionSizeOrDefault(localObject2, 10);
        ArrayList pairs = new ArrayList(j);
        Iterator iterator2 = localObject2.iterator();
        while (iterator2.hasNext()) {
            pairs.add((LayoutKey) ((IndexRange) iterator2.next()).first);
        }
        ArrayList sanitized = pairs;
        int visibleCount = sanitized.size();
        // A drop from several rows to one resets the caches and replaces entries with its own copy
        // of the keys.
        if (rotated90 && visibleCount == 1) {
            resetCaches();
            entries = sanitized;
        }
        pendingLines.clear();

        // The stored collapse decisions are pruned to the keys still shown.
        ascentOverrides.keySet().retainAll((Collection) ChainArgs.toSet(sanitized));
        long trackGeneration = config.trackGeneration;
        Long currentGeneration = cachedGeneration;
        // A new track generation discards every per-track cache. If this layout is later rolled
        // back, cachedGeneration reverts too, so the clear runs again on the next call.
        if (currentGeneration == null || trackGeneration != currentGeneration.longValue()) {
            overrides = EmptyMaps.EMPTY;
            ascentOverrides.clear();
            baselines.clear();
            cachedAlpha = null;
            cachedGeneration = config.trackGeneration;
        }
        boolean singleRow = sanitized.size() == 1;
        boolean rotatedNow = isRotated90();
        // Mode 1 is used only with several rows in rotated state; a single row always gets 2.
        int boundsMode = !singleRow && rotatedNow ? 1 : 2;
        j = ArrayUtils.collectionSizeOrDefault(localObject2, 10);
        ArrayList rowsLayout = new ArrayList(j);
        Iterator iterator3 = localObject2.iterator();
        int currentRow = 0;
        int targetRow = 0;
        while (iterator3.hasNext()) {
            Object obj = iterator3.next();
            int row = currentRow + 1;
            if (currentRow < 0) {
                DimenUtil.throwIndexOverflow();
                throw null;
            }
            IndexRange indexRange = (IndexRange) obj;
            LayoutKey key = (LayoutKey) indexRange.first;
            LineSpec lineSpec = (LineSpec) indexRange.second;
            // The last row whose key equals the primary key wins, so with two equal keys targetRow
            // is 1.
            if (EqualityUtil.areEqual(key, localObject)) {
                targetRow = currentRow;
            }

            rowsLayout.add(layoutRow(lineSpec, currentRow, boundsMode, false));
            currentRow = row;
        }

        // A separate copy, so collapsed layouts can replace rows without changing rowsLayout.
        ArrayList collapsedRows = new ArrayList(rowsLayout);

        boolean hasMetadata = !chunkGroups.isEmpty();
        IndexRange bounds = computeBounds(hasMetadata);
        // The vertical span available for rows, clamped so inverted bounds count as zero.
        float usedRow = ((Number) bounds.second).floatValue() - ((Number) bounds.first).floatValue();
        if (usedRow < 0.0f) {
            usedRow = 0.0f;
        }
        j = ArrayUtils.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList localObject5 = new ArrayList(j);
        for (Object collapsed : collapsedRows) {
            localObject5.add(Float.valueOf(measureGroupHeight((LayoutResult) collapsed)));
        }

        float fitScaleRow = TextUtils2.fitScale(ChainArgs.sum(localObject5), usedRow);
        HashSet collapsedRow = new HashSet();
        // The width is never below 1, even when the padding exceeds the view width.
        float availableWidth = getLayoutWidth() - paddingLeft - paddingRight;
        if (availableWidth < 1.0f) {
            availableWidth = 1.0f;
        }

        boolean collapseEnabled = isRotated90();
        int rowIndex = 0;
        for (Object rowObj : collapsedRows) {
            int nextRow = rowIndex + 1;
            if (rowIndex < 0) {
                DimenUtil.throwIndexOverflow();
                throw null;
            }
            LayoutResult rowResult = (LayoutResult) rowObj;
            LayoutKey rowKey = (LayoutKey) sanitized.get(rowIndex);
            IndexRange prevMeta = (IndexRange) ascentOverrides.get(rowKey);
            // This applies only while collapsing is enabled and the row already has an anchor from
            // a previous layout.
            if (collapseEnabled && prevMeta != null && ((Number) prevMeta.first).intValue() == sanitized.size() && overrides.containsKey(rowKey)) {
                // Reuse the collapse decision made for the same row count.
                if ((Boolean) prevMeta.second) {
                    LineSpec lineSpec = (LineSpec) ((IndexRange) localObject2.get(rowIndex)).second;
                    collapsedRows.set(rowIndex, layoutRow(lineSpec, rowIndex, 1, true));
                    collapsedRow.add(rowIndex);
                }
            } else if (collapseEnabled && ((ParagraphLayout) rowResult.paragraph).syllables.size() > 1 && !(fitScaleRow >= 1.0f)) {
                LineSpec lineSpec = (LineSpec) ((IndexRange) localObject2.get(rowIndex)).component2();
                LayoutResult collapsedLayout = layoutRow(lineSpec, rowIndex, 1, true);
                // This is the total height with this row swapped for its collapsed height. Heights
                // [40, 60] with row 1 collapsing to 45 give 40 + 45 = 85.
                float heightDelta = ChainArgs.sum(localObject5) - ((Number) localObject5.get(rowIndex)).floatValue();
                float columnHeight = measureGroupHeight(collapsedLayout) + heightDelta;
                float maxLineWidth = 0.0f;
                Iterator syllableIterator = ((ParagraphLayout) collapsedLayout.paragraph).syllables.iterator();
                while (syllableIterator.hasNext()) {
                    Syllable syllable = (Syllable) syllableIterator.next();
                    IndexRange bounds2 = measureBounds(syllable.text, textPaint2, syllable.width);
                    float first = ((Number) bounds2.first).floatValue();
                    maxLineWidth = Math.max(maxLineWidth, ((Number) bounds2.second).floatValue() - first);
                }

                for (Section section : (List<Section>) (List) collapsedLayout.sections) {
                    for (Glyph glyph : (List<Glyph>) section.lines) {
                        IndexRange bounds3 = measureBounds(glyph.text, section.paint, glyph.width);
                        float first = ((Number) bounds3.first).floatValue();
                        maxLineWidth = Math.max(maxLineWidth, ((Number) bounds3.second).floatValue() - first);
                    }
                }

                // The stricter of the vertical fit and the widest collapsed line against the
                // available width.
                float expectedScale = Math.min(TextUtils2.fitScale(columnHeight, usedRow),
                        TextUtils2.ratioOrOne(maxLineWidth, availableWidth));
                // Collapse is accepted only when both scales are finite (the abs check rejects NaN
                // and infinity) and the collapsed scale is within 0.15 of the current one. With
                // fitScaleRow 0.7, an expected 0.6 gives 0.75, so the row collapses; 0.5 gives
                // 0.65, so it does not.
                boolean logicalCollapse = Math.abs(fitScaleRow) <= Float.MAX_VALUE &&
                        Math.abs(expectedScale) <= Float.MAX_VALUE &&
                        expectedScale + 0.15f >= fitScaleRow;
                // The decision is stored with the row count, so it is reused only while the number
                // of rows stays the same.
                ascentOverrides.put(rowKey, new IndexRange(
                        Integer.valueOf(sanitized.size()),
                        Boolean.valueOf(logicalCollapse)
                ));
                if (logicalCollapse) {
                    collapsedRows.set(rowIndex, collapsedLayout);
                    collapsedRow.add(rowIndex);
                }
            }

            rowIndex = nextRow;
        }
        Iterable rowLoop = localObject2;

        ArrayList staffRows = new ArrayList(8);
        // Metadata sections come first, then each row's sections in row order.
        ListExt.addAll(chunkGroups, staffRows);
        for (Object group : collapsedRows) {
            ListExt.addAll((Iterable) ((LayoutResult) group).sections, staffRows);
        }

        int k = ArrayUtils.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList blockRows = new ArrayList(k);
        for (Object e : collapsedRows) {
            blockRows.add((LayoutParams) ((LayoutResult) e).params);
        }

        k = ArrayUtils.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList blockAccum = new ArrayList(k);
        for (Object e : collapsedRows) {
            blockAccum.add((ParagraphLayout) ((LayoutResult) e).paragraph);
        }

        k = ArrayUtils.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList rowHeights = new ArrayList(k);
        for (Object heightObj : collapsedRows) {
            rowHeights.add(Float.valueOf(measureGroupHeight((LayoutResult) heightObj)));
        }

        HashMap scaleOverrides = new HashMap();

        // Rows whose anchor and baseline scale are both cached.
        TextRange rowLoopRange = DimenUtil.indices(collapsedRows);
        ArrayList neighbor = new ArrayList();
        Iterator rowLoopIterator = rowLoopRange.iterator();
        while (true) {
            IndexIterator2 rowLoop2 = (IndexIterator2) rowLoopIterator;
            if (!rowLoop2.hasNext()) {
                break;
            }
            Object index = rowLoop2.next();
            int intValue = ((Number) index).intValue();
            if (overrides.containsKey(sanitized.get(intValue)) && baselines.containsKey(sanitized.get(intValue))) {
                neighbor.add(index);
            }
        }

        for (Number number : (ArrayList<Number>) neighbor) {
            int scaleIndex = number.intValue();
            float scaleSafety = ((Number) MapFactory.getValue(baselines, sanitized.get(scaleIndex))).floatValue();
            // Rows with a cached anchor and stored scale are sized from that scale instead of
            // being refitted.
            scaleOverrides.put(scaleIndex, computeTextWidth(collapsedRows, this, availableWidth, scaleIndex, scaleSafety));
        }

        TextRange rowLoopRange2 = DimenUtil.indices(collapsedRows);
        ArrayList group = new ArrayList();
        Iterator rowLoopIterator1 = rowLoopRange2.iterator();
        while (true) {
            IndexIterator2 rowLoop3 = (IndexIterator2) rowLoopIterator1;
            if (!rowLoop3.hasNext()) {
                break;
            }
            Object row = rowLoop3.next();
            if (!neighbor.contains(((Number) row).intValue())) {
                group.add(row);
            }
        }

        double spanSum = 0.0;
        for (Number number : (ArrayList<Number>) neighbor) {
            int neighborIndex = number.intValue();
            float rowHeight = ((Number) rowHeights.get(neighborIndex)).floatValue();
            spanSum += (double) (((Number) MapFactory.getValue(baselines, sanitized.get(neighborIndex))).floatValue() * rowHeight);
        }

        // This is the space left for the uncached rows after the cached ones take their stored
        // share, never below 0. With usedRow 300 and one cached row of height 100 at 0.8, 220 is
        // left.
        float shrinkFactor = (float) (usedRow - spanSum);
        if (shrinkFactor < 0.0f) {
            shrinkFactor = 0.0f;
        }

        // These are per-row scales for uncached rows, used only if none of them overflows.
        HashMap widthMap = new HashMap();
        Iterator highlightIterator = group.iterator();
        boolean overflowed;
        while (true) {
            if (!highlightIterator.hasNext()) {
                overflowed = false;
                break;
            }
            // The loop stops at the first uncached row taller than the remaining space, and every
            // row then falls back to one shared scale.
            int row = ((Number) highlightIterator.next()).intValue();
            float fitted = TextUtils2.fitScale(((Number) rowHeights.get(row)).floatValue(), shrinkFactor);
            if (((Number) rowHeights.get(row)).floatValue() > shrinkFactor) {
                overflowed = true;
                break;
            }
            widthMap.put(row, fitted);
        }

        if (!group.isEmpty()) {
            if (neighbor.isEmpty()) {
                float fitAll = TextUtils2.fitScale(ChainArgs.sum(rowHeights), usedRow);
                Iterator allRowsIterator = DimenUtil.indices(collapsedRows).iterator();
                while (((IndexIterator2) allRowsIterator).hasNext()) {
                    putLineTop(scaleOverrides, this, sanitized, collapsedRows, availableWidth, ((IndexIterator2) allRowsIterator).nextInt(), fitAll);
                }
            } else if (overflowed) {
                float fitAll = TextUtils2.fitScale(ChainArgs.sum(rowHeights), usedRow);
                Iterator allRowsIterator = DimenUtil.indices(collapsedRows).iterator();
                while (((IndexIterator2) allRowsIterator).hasNext()) {
                    putLineTop(scaleOverrides, this, sanitized, collapsedRows, availableWidth, ((IndexIterator2) allRowsIterator).nextInt(), fitAll);
                }
            } else {
                for (Number number : (ArrayList<Number>) group) {
                    int groupIndex = number.intValue();
                    putLineTop(scaleOverrides, this, sanitized, collapsedRows, availableWidth, groupIndex, ((Number) MapFactory.getValue(widthMap, groupIndex)).floatValue());
                }
            }
        }

        // Stored scales for keys no longer shown are dropped.
        baselines.keySet().retainAll((Collection) ChainArgs.toSet(sanitized));
        int fillIndex = 0;
        for (Object fillObj : collapsedRows) {
            int nextFill = fillIndex + 1;
            if (fillIndex < 0) {
                DimenUtil.throwIndexOverflow();
                throw null;
            }
            // Every row index ends up with a scale, defaulting to 1.0, which later code relies on.
            if (scaleOverrides.get(fillIndex) == null) {
                scaleOverrides.put(fillIndex, 1.0f);
            }
            fillIndex = nextFill;
        }

        LinkedHashMap laidOut;
        // A single row gets no anchor map and is positioned by offsetLinesByProgress instead.
        if (singleRow) {
            laidOut = null;
        } else {
            // Scaled height of every row, keyed by its layout key.
            LinkedHashMap rowExtents = new LinkedHashMap();
            Iterator currentRowIterator = sanitized.iterator();
            int extentIndex = 0;
            while (currentRowIterator.hasNext()) {
                int nextExtent = extentIndex + 1;
                LayoutKey currentRow1 = (LayoutKey) currentRowIterator.next();
                float rowHeight = 0.0f;
                for (Section section : (List<Section>) (List) ((LayoutResult) collapsedRows.get(extentIndex)).sections) {
                    float height = section.height;
                    // Sections with heights 30 and 20 and gaps 0 and 4 at scale 0.8 give (30 + 24)
                    // * 0.8 = 43.2.
                    rowHeight += section.gapBefore + height;
                }
                Float rowScale = (Float) scaleOverrides.get(extentIndex);
                rowExtents.put(currentRow1, rowHeight * (rowScale != null ? rowScale.floatValue() : 1.0f));
                extentIndex = nextExtent;
            }
            float boundsTop = ((Number) bounds.component1()).floatValue();
            float boundsCenter = (((Number) bounds.component2()).floatValue() + boundsTop) / 2.0f;
            Map anchors = overrides;
            // The cached centre is passed only together with existing anchors.
            Map placed = TextUtils2.placeAnchors(sanitized, rowExtents, boundsCenter, anchors, anchors.isEmpty() ? null : cachedAlpha);
            LinkedHashMap anchored = new LinkedHashMap(placed);
            // trackWidth holds the bottom edge of the previous row (its top plus its scaled
            // extent). It is null when placeAnchors gave row 0 no position.
            Float firstTop = (Float) anchored.get(sanitized.get(0));
            Float trackWidth;
            if (firstTop != null) {
                float firstValue = firstTop;
                Float firstExtent = (Float) rowExtents.get(sanitized.get(0));
                trackWidth = firstValue + (firstExtent != null ? firstExtent.floatValue() : 0.0f);
            } else {
                trackWidth = null;
            }
            int rowCount = sanitized.size();
            // Keep a cached anchor when it lies within 2px of where the row would follow on.
            for (int rowPos = 1; rowPos < rowCount; rowPos++) {
                LayoutKey entry = (LayoutKey) sanitized.get(rowPos);
                Float carry = (Float) overrides.get(entry);
                float col;
                // When the previous row's bottom is known, rows stack directly beneath it. Without
                // it, a cached anchor is used, and failing that, the bounds centre. Previous
                // bottom 120 with cached 121.5 keeps 121.5; cached 125 becomes 120.
                if (carry != null && trackWidth != null && Math.abs(carry.floatValue() - trackWidth.floatValue()) <= 2.0f) {
                    col = carry;
                } else if (trackWidth != null) {
                    col = trackWidth;
                } else if (carry != null) {
                    col = carry;
                } else {
                    float start = ((Number) bounds.component1()).floatValue();
                    col = (((Number) bounds.component2()).floatValue() + start) / 2.0f;
                }
                anchored.put(entry, col);
                Float extent = (Float) rowExtents.get(entry);
                trackWidth = col + (extent != null ? extent.floatValue() : 0.0f);
            }
            int mapCapacity = MapFactory.mapCapacity(anchored.size());
            laidOut = new LinkedHashMap(mapCapacity);
            // This turns the key-to-top map into a row-index-to-top map. With two equal keys there
            // is only one entry, and indexOf puts it at 0.
            for (Map.Entry entry : (Set<Map.Entry>) anchored.entrySet()) {
                laidOut.put(sanitized.indexOf((LayoutKey) entry.getKey()), entry.getValue());
            }
        }

        ArrayList laidOutRows = layoutItems(staffRows, blockAccum, laidOut);
        List placedRows = laidOutRows;
        IndexRange placedBounds;
        if (laidOut != null) {
            // Content bounds exist only for the multi-row path.
            placedBounds = contentBounds(laidOutRows, laidOut, scaleOverrides);
        } else {
            placedBounds = null;
        }

        float scrollOffset;
        if (placedBounds != null) {
            scrollOffset = TextUtils2.computeScrollOffset(((Number) placedBounds.component1()).floatValue(), ((Number) placedBounds.component2()).floatValue(),
                    ((Number) bounds.component1()).floatValue(), ((Number) bounds.component2()).floatValue());
        } else {
            scrollOffset = 0.0f;
        }

        if (laidOut == null) {
            placedRows = offsetLinesByProgress(laidOutRows);
        } else if (scrollOffset != 0.0f) {
            ArrayList shiftedRows = new ArrayList(ArrayUtils.collectionSizeOrDefault(placedRows, 10));
            for (PlacedSection placed : (List<PlacedSection>) placedRows) {
                float top = placed.top + scrollOffset;
                Section section = placed.section;
                boolean visible = placed.visible;
                shiftedRows.add(new PlacedSection(section, top, visible));
            }
            placedRows = shiftedRows;
        }

        HashMap lineTops = lineTopMap(placedRows);
        LinkedHashMap anchorTops = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) lineTops.entrySet()) {
            int lineIndex = ((Number) entry.getKey()).intValue();
            float lineTop = ((Number) entry.getValue()).floatValue();
            // Line indices outside the current rows are dropped; the rest become the anchors
            // stored by key.
            if (lineIndex >= 0 && lineIndex < sanitized.size()) {
                anchorTops.put(sanitized.get(lineIndex), lineTop);
            }
        }

        Float center;
        if (placedBounds != null) {
            // top already includes scrollOffset, so adding it once more keeps the midpoint shifted
            // by exactly the offset. Bounds 100..300 with offset 20 give (300 + 120 + 20) / 2 =
            // 220, which is 200 + 20.
            float top = ((Number) placedBounds.component1()).floatValue() + scrollOffset;
            center = (((Number) placedBounds.component2()).floatValue() + top + scrollOffset) / 2.0f;
        } else {
            float minTop = Float.POSITIVE_INFINITY;
            float maxBottom = Float.NEGATIVE_INFINITY;
            for (PlacedSection placed : (List<PlacedSection>) placedRows) {
                Section section = placed.section;
                if (section.kind != LineType.METADATA) {
                    // Paint ascent is negative, so this moves from the baseline up to the top of
                    // the text. Metadata sections are ignored.
                    float top = placed.top + section.paint.getFontMetrics().ascent;
                    float bottom = placed.section.height + top;
                    if (top < minTop) {
                        minTop = top;
                    }
                    if (bottom > maxBottom) {
                        maxBottom = bottom;
                    }
                }
            }
            // The centre stays null when no non-metadata section exists or the span is empty or
            // not finite.
            if (Math.abs(minTop) <= Float.MAX_VALUE && Math.abs(maxBottom) <= Float.MAX_VALUE && maxBottom > minTop) {
                center = (minTop + maxBottom) / 2.0f;
            } else {
                center = null;
            }
        }

        // Diagnostic line only. It builds one summary per row and does not change layout state.
        if (DebugFlags.enabled) {
            boolean hasSelection = this.selection != null;
            float baseScale = textPaint2.getTextSize() / textScale;
            ArrayList sectionLog = new ArrayList(ArrayUtils.collectionSizeOrDefault(rowLoop, 10));
            int logRow = 0;
            for (Object rowPair : rowLoop) {
                int nextLogRow = logRow + 1;
                if (logRow < 0) {
                    DimenUtil.throwIndexOverflow();
                    throw null;
                }
                IndexRange pair = (IndexRange) rowPair;
                LayoutKey logKey = (LayoutKey) pair.first;
                LineSpec logSpec = (LineSpec) pair.second;
                Boolean pending = (Boolean) ChainArgs.getOrNull(logRow, pendingLines);
                boolean fitted = pending != null ? pending.booleanValue() : false;
                List logWords = logSpec.words;
                // Words whose span cannot be found in the original text.
                int unmatchedWords;
                if (logWords != null && logWords.isEmpty()) {
                    unmatchedWords = 0;
                } else {
                    Iterator wordIterator = logWords.iterator();
                    unmatchedWords = 0;
                    while (wordIterator.hasNext()) {
                        LyricLine word = (LyricLine) wordIterator.next();
                        // The count is guarded against int overflow, like the index counters
                        // above.
                        if (TextUtils2.extractRange(logSpec.original, word) == null && ++unmatchedWords < 0) {
                            DimenUtil.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Flags: 1 for romanized text, 2 for translated text, 4 for ruby. Romanized plus
                // ruby gives 5.
                int textFlags = !StringUtil.isBlank(logSpec.romanized) ? 1 : 0;
                if (!StringUtil.isBlank(logSpec.translated)) {
                    textFlags += 2;
                }
                int flags = !logSpec.ruby.isEmpty() ? textFlags + 4 : textFlags;
                Float anchorTop = (Float) anchorTops.get(logKey);
                // -1 marks a row with no placed top.
                int anchorPx = anchorTop != null ? DimenUtil.roundToInt(anchorTop.floatValue()) : -1;
                Float rowScale = (Float) scaleOverrides.get(logRow);
                float scale = rowScale != null ? rowScale.floatValue() : 1.0f;
                Iterable rowSections = (List) ((LayoutResult) collapsedRows.get(logRow)).sections;
                ArrayList romanizedSections = new ArrayList();
                for (Object sectionObj : rowSections) {
                    if (((Section) sectionObj).kind == LineType.ROMANIZED) {
                        romanizedSections.add(sectionObj);
                    }
                }
                int romanizedLines = 0;
                for (Section section : (ArrayList<Section>) romanizedSections) {
                    romanizedLines += section.lines.size();
                }
                ArrayList translatedSections = new ArrayList();
                for (Object sectionObj : rowSections) {
                    if (((Section) sectionObj).kind == LineType.TRANSLATED) {
                        translatedSections.add(sectionObj);
                    }
                }
                int translatedLines = 0;
                for (Section section : (ArrayList<Section>) translatedSections) {
                    translatedLines += section.lines.size();
                }
                long startMs = logKey.startMs;
                long endMs = logKey.endMs;
                int syllableCount = ((ParagraphLayout) ((LayoutResult) collapsedRows.get(logRow)).paragraph).syllables.size();
                int length = logSpec.original.length();
                int wordCount = logSpec.words.size();
                int hashCode = logSpec.original.hashCode();
                String selectionFlag = "-";
                String fittedFlag;
                if (fitted) {
                    fittedFlag = "f";
                } else {
                    fittedFlag = "-";
                }
                String collapsedFlag = collapsedRow.contains(Integer.valueOf(logRow)) ? "u" : "-";
                if (hasSelection) {
                    selectionFlag = "t";
                }
                sectionLog.add(startMs + ".." + endMs + ":" + syllableCount + ":" + length + ":" + wordCount + ":" + unmatchedWords + ":" + hashCode + ":"
                        + fittedFlag + ":" + collapsedFlag + ":" + anchorPx + ":" + flags + ":" + selectionFlag + ":" + scale + ":" + romanizedLines + ":" + translatedLines + ":"
                        + logSpec.layoutGroups.size());
                logRow = nextLogRow;
            }
            Object[] formatArgs = new Object[1];
            long logGeneration = this.config.trackGeneration;
            formatArgs[0] = baseScale;
            String base = String.format("%.1f", Arrays.copyOf(formatArgs, 1));
            int limit = this.config.lyricLineLimit;
            String sizeMode = this.config.textSizeMode;
            int sizeCustom = this.config.textSizeCustom;
            float landscape = this.landscapeSize;
            int step = this.rotation;
            String fontFamily = this.config.fontFamily;
            String weight = this.config.weight;
            int metadataLength = this.config.metadata.length();
            int metadataHash = this.config.metadata.hashCode();
            int paletteHash = this.config.palette.hashCode();
            boolean bright = this.config.secondaryTextBright;
            int identityHashCode = System.identityHashCode(this);
            int width = getWidth();
            int height = getHeight();
            int anchorCount = overrides.size();
            Float currentCenter = cachedAlpha;
            StringBuilder builder = new StringBuilder("DuetLayout gen=");
            builder.append(logGeneration);
            builder.append(" sections=");
            builder.append(sectionLog);
            builder.append(" base=");
            builder.append(base);
            builder.append(" limit=");
            builder.append(limit);
            builder.append(" size=");
            builder.append(sizeMode);
            builder.append("/");
            builder.append(sizeCustom);
            builder.append(" landscape=");
            builder.append(landscape);
            builder.append("@step=");
            builder.append(step);
            TextJoin.appendAll(builder, " font=", fontFamily, "/", weight);
            HookLogger.log("AodDuetLayout",
                    builder.append(" md=").append(metadataLength).append(":").append(metadataHash).append(" pal=").append(paletteHash)
                    .append(" bri=").append(bright).append(" view=").append(identityHashCode).append(" frame=")
                    .append(width).append("x").append(height).append(" anchors=").append(anchorCount).append(" center=")
                    .append(currentCenter).append(" meta=").append(hasMetadata).toString());
        }
        lineTopMap(placedRows);

        // Horizontal alignment point of every row.
        HashMap alignments = new HashMap();
        int alignRow = 0;
        for (Object rowObj : collapsedRows) {
            int nextAlignRow = alignRow + 1;
            if (alignRow < 0) {
                DimenUtil.throwIndexOverflow();
                throw null;
            }
            LayoutResult rowLayout = (LayoutResult) rowObj;
            LayoutParams localLayoutParams = (LayoutParams) rowLayout.params;
            Iterator syllableIterator = localLayoutParams.block.syllables.iterator();
            float minStart = Float.POSITIVE_INFINITY;
            float maxEnd = Float.NEGATIVE_INFINITY;
            while (syllableIterator.hasNext()) {
                Syllable syllable = (Syllable) syllableIterator.next();
                float start = syllable.start;
                if (start < minStart) {
                    minStart = start;
                }
                float syllableWidth = syllable.width;
                if (syllableWidth + start > maxEnd) {
                    maxEnd = syllableWidth + start;
                }
            }
            Iterator sectionIterator = ((List) rowLayout.sections).iterator();
            while (sectionIterator.hasNext()) {
                for (Glyph glyph : (List<Glyph>) ((Section) sectionIterator.next()).lines) {
                    float start = glyph.start;
                    if (start < minStart) {
                        minStart = start;
                    }
                    float glyphWidth = glyph.width;
                    if (glyphWidth + start > maxEnd) {
                        maxEnd = glyphWidth + start;
                    }
                }
            }
            // With no syllables or glyphs, minStart stays infinite and the row aligns to half the
            // layout width.
            alignments.put(alignRow, Math.abs(minStart) <= Float.MAX_VALUE && maxEnd > minStart
                    ? TextUtils2.alignFraction(localLayoutParams.alignment, minStart, maxEnd) : getLayoutWidth() / 2.0f);
            alignRow = nextAlignRow;
        }
        // The paragraph of the primary row is the one handed on as the target.
        ParagraphLayout targetParagraph = (ParagraphLayout) ((LayoutResult) collapsedRows.get(targetRow)).paragraph;
        LayoutResult2 layoutResult = new LayoutResult2(placedRows, targetParagraph, blockRows, scaleOverrides, sanitized, alignments);
        boolean hasSize = getLayoutWidth() > 0 && getLayoutHeight() > 0;
        boolean hasContent = false;
        if (!placedRows.isEmpty()) {
            for (PlacedSection placed : (List<PlacedSection>) placedRows) {
                if (placed.section.kind != LineType.METADATA) {
                    hasContent = true;
                    break;
                }
            }
        }
        LyricState finalState = this.config;
        boolean hasDuration = finalState.lineEndMs > finalState.lineStartMs;
        // Only a complete layout replaces the cached anchors; otherwise the previous state is restored.
        if (hasContent && hasSize && hasDuration) {
            overrides = anchorTops;
            cachedAlpha = center;
        } else {
            overrides = prevOverrides;
            cachedAlpha = prevAlpha;
            entries = prevEntries;
            cachedGeneration = prevGeneration;
        }
        // The new layout and the listener callback happen even when the cached state was rolled
        // back.
        this.blockGroup = layoutResult;
        LayoutListener listener = this.contentBoundsListener;
        if (listener != null) {
            listener.onLayoutChanged();
        }
    }
}
