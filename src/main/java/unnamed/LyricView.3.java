package unnamed;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class LyricView extends View {
    public float paddingTop;

    public float paddingBottom;

    public int currentLine;

    public final boolean aodMode;

    public AodCanvasContent config;

    public AodResolvedPalette colorScheme;

    public TextDirection direction;

    public BlockGroup blockGroup;

    public VerticalAlignment alignment2;

    public final float density;

    public final float textScale;

    public final Paint textPaint;

    public final Paint linePaint;

    public final Paint labelPaint;

    public final Paint highlightPaint;

    public final SparseArray typefaceCache;

    public final SparseArray scaledTypefaceCache;

    /**
     * Paint flag 1 turns on anti-aliasing; the size is scaled by textScale.
     */
    public final Paint createPaint(float textSize, int color, int style) {
        Paint paint = new Paint(1);
        paint.setTextSize(textSize * this.textScale);
        paint.setColor(color);
        paint.setTypeface(Typeface.create("sans-serif", style));
        paint.setSubpixelText(true);
        return paint;
    }

    /**
     * Places every section and returns the placements, metadata first when present; a non-null map
     * hands the non-metadata sections to layoutRuns instead of simple stacking.
     */
    public final ArrayList layoutItems(ArrayList arrayList, ArrayList arrayList2, LinkedHashMap linkedHashMap) {
        ArrayList list2 = new ArrayList(arrayList.size());
        Iterator it = arrayList.iterator();
        Object found;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (((Section) found).kind != LineType.METADATA);
        Section section2 = (Section) found;
        if (section2 != null) {
            // The metadata block is placed first; the remaining lines are stacked around it.
            List list3 = section2.lines;
            String alignment;
            // Only the exact value "bottom" anchors to the bottom; any other value is treated as
            // top.
            if (this.config.metadataAnchor.equals("bottom")) {
                alignment = "bottom";
            } else {
                alignment = "top";
            }
            int lineCount = list3.size();
            // With no metadata lines the line index is clamped to 0 for lineHeight.
            LayoutResult computeTooltipRect = ComposeUtils.computeTooltipRect(alignment, getLayoutHeight(), this.paddingTop, this.paddingBottom, paintAt(section2, 0).getFontMetrics().ascent, lineHeight(section2, (lineCount < 1 ? 1 : lineCount) - 1), 10.0f * this.density, totalHeight(section2, list3.size() - 1));
            float top = computeTooltipRect.start;
            float topY = computeTooltipRect.top;
            list2.add(new PlacedSection(section2, topY, false));
            ArrayList list = new ArrayList();
            for (Object obj : arrayList) {
                boolean z;
                if (((Section) obj).kind == LineType.METADATA) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    list.add(obj);
                }
            }
            if (linkedHashMap == null) {
                if (alignment.equals("bottom")) {
                    // Stack lines upwards from the end of the metadata area, last line first.
                    float end = computeTooltipRect.end;
                    ReversibleList reversed = new ReversibleList();
                    reversed.backing = list;
                    VarHandle.storeStoreFence();
                    ListIterator listIterator = reversed.listIterator(0);
                    while (true) {
                        ListIterator delegate = (ListIterator) ((ListCursor) listIterator).delegate;
                        if (!delegate.hasPrevious()) {
                            break;
                        }
                        Section section3 = (Section) delegate.previous();
                        // Sections are walked last to first, so each one ends where the previous
                        // one's gap began.
                        float f2 = end - section3.height;
                        list2.add(new PlacedSection(section3, f2 - section3.paint.getFontMetrics().ascent, true));
                        end = f2 - section3.gapBefore;
                    }
                    // Sections were added bottom-up, so the list is re-sorted; a single entry
                    // needs no sort.
                    if (list2.size() > 1) {
                        ListUtil.sortBy(list2, new ItemComparator(9));
                    }
                } else {
                    float f3 = top;
                    for (Section section4 : (ArrayList<Section>) list) {
                        float f4 = f3 + section4.gapBefore;
                        // Baselines sit below the top edge by the font ascent, which is negative
                        // in Paint metrics.
                        list2.add(new PlacedSection(section4, f4 - section4.paint.getFontMetrics().ascent, true));
                        f3 = f4 + section4.height;
                    }
                }
            } else {
                layoutRuns(list2, list, linkedHashMap, top);
            }
        } else if (linkedHashMap == null) {
            // Without metadata, lines are centered in the free space unless aligned to the top.
            double contentHeight = 0.0;
            for (Section section5 : (ArrayList<Section>) arrayList) {
                contentHeight += (double) (section5.height + section5.gapBefore);
            }
            float total = (float) contentHeight;
            float y = this.paddingTop;
            float available = getLayoutHeight() - this.paddingBottom - y;
            // A padding sum larger than the view would otherwise make the free space negative.
            if (available < 0.0f) {
                available = 0.0f;
            }
            if (this.alignment2 != VerticalAlignment.TOP) {
                // The offset is never negative, so content taller than the free space starts at
                // paddingTop and runs past the bottom. Example: 400 free, 300 content gives an
                // offset of 50.
                y += Math.max(0.0f, (available - total) / 2.0f);
            }
            for (Section section6 : (ArrayList<Section>) arrayList) {
                float f4 = y + section6.gapBefore;
                list2.add(new PlacedSection(section6, f4 - section6.paint.getFontMetrics().ascent, true));
                y = f4 + section6.height;
            }
        } else {
            ArrayList list = new ArrayList();
            for (Object obj : arrayList) {
                if (((Section) obj).kind != LineType.METADATA) {
                    list.add(obj);
                }
            }
            layoutRuns(list2, list, linkedHashMap, this.paddingTop);
        }
        ArrayList list4 = new ArrayList();
        for (Object obj2 : list2) {
            if (((PlacedSection) obj2).section.kind != LineType.METADATA) {
                list4.add(obj2);
            }
        }
        // Groups keep the order in which each block index first appears.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj3 : list4) {
            Integer valueOf = ((PlacedSection) obj3).section.blockIndex;
            Object obj4 = linkedHashMap2.get(valueOf);
            if (obj4 == null) {
                obj4 = new ArrayList();
                linkedHashMap2.put(valueOf, obj4);
            }
            ((List) obj4).add(obj3);
        }
        Iterator it3 = linkedHashMap2.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry = (Map.Entry) it3.next();
            int intValue = ((Number) entry.getKey()).intValue();
            Iterable iterable = (List) entry.getValue();
            BlockLines blockLines = (BlockLines) CollectionUtils.getAtOrNull(intValue, arrayList2);
            // An out-of-range block index falls back to the first BlockLines; with no BlockLines
            // at all the block is left as placed.
            if (blockLines == null && (blockLines = (BlockLines) CollectionUtils.firstOrNull(arrayList2)) == null) {
                continue;
            }
            Iterator it4 = iterable.iterator();
            Object original;
            do {
                if (!it4.hasNext()) {
                    original = null;
                    break;
                }
                original = it4.next();
            } while (((PlacedSection) original).section.kind != LineType.ORIGINAL);
            PlacedSection placedSection = (PlacedSection) original;
            // Blocks without an ORIGINAL line, or whose first style has no positive height, keep
            // their positions.
            if (placedSection != null) {
                ColumnStyle columnStyle = (ColumnStyle) CollectionUtils.firstOrNull(blockLines.styles);
                if (columnStyle == null) {
                    continue;
                }
                float f5 = columnStyle.height;
                if (!(f5 <= 0.0f)) {
                    float top;
                    if (intValue == 0) {
                        top = this.paddingTop;
                    } else {
                        // Topmost text edge of the block.
                        Iterator it5 = iterable.iterator();
                        if (!it5.hasNext()) {
                            CollectionErrors.emptyCollection();
                            return null;
                        }
                        PlacedSection placedSection2 = (PlacedSection) it5.next();
                        float f6 = placedSection2.top + placedSection2.section.paint.getFontMetrics().ascent;
                        while (it5.hasNext()) {
                            PlacedSection placedSection3 = (PlacedSection) it5.next();
                            f6 = Math.min(f6, placedSection3.top + placedSection3.section.paint.getFontMetrics().ascent);
                        }
                        top = f6;
                    }
                    // The style height f5 cancels out of this expression, so the shift is the
                    // block top minus the original line's text top measured with textPaint; f5
                    // only decides whether a shift happens. Example: top 100, original baseline
                    // 120, ascent -30 gives 100 - 90 = 10, moving the block down 10.
                    float max = Math.max(0.0f, top - (placedSection.top + f5 + this.textPaint.getFontMetrics().ascent - f5));
                    // The shift is never negative; when it is zero the list is not rebuilt.
                    if (max == 0.0f) {
                        continue;
                    }
                    Set set2 = CollectionUtils.toSet(iterable);
                    ArrayList arrayList3 = new ArrayList(ArrayUtils.capacityFor(list2, 10));
                    // Only sections of this block move, all by the same amount; metadata and other
                    // blocks are copied unchanged. Later blocks then read the shifted list.
                    for (Object obj5 : list2) {
                        PlacedSection placedSection4 = (PlacedSection) obj5;
                        if (set2.contains(placedSection4)) {
                            obj5 = new PlacedSection(placedSection4.section, placedSection4.top + max, placedSection4.aligned);
                        }
                        arrayList3.add(obj5);
                    }
                    list2 = arrayList3;
                }
            }
        }
        return list2;
    }

    /**
     * Extrapolates the playback position from the last sample: 10000 ms sampled 2000 ms ago at
     * speed 1.5 gives 13000.
     */
    public final long getElapsedTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AodCanvasContent aodCanvasContent = this.config;
        long j = aodCanvasContent.sampledAtElapsedMs;
        long j2 = elapsedRealtime - j;
        // A sample time ahead of the clock counts as no elapsed time, so the result never drops
        // below positionMs while speed is not negative.
        if (j2 < 0) {
            j2 = 0;
        }
        return aodCanvasContent.positionMs + ((long) (j2 * aodCanvasContent.speed));
    }
}
