/*
 * Lays out and draws timed lyric lines, either for an always-on display or for a normal view. Each
 * line can have the original text, optional romanized and translated rows, ruby glyphs, a metadata
 * block and an optional second line, and the text fills in as playback advances. setContent
 * normalizes the incoming AodCanvasContent and returns early when nothing visible changed.
 * Otherwise it refreshes typefaces and paint sizes, snapshots the paints into paintSet and calls
 * buildLayout(), which builds one LineGroup per line key, picks per-row scales and collapse,
 * positions rows with layoutItems and publishes the result in blockGroup. onDraw rotates the
 * canvas and draws blockGroup through drawLayer and drawBlocks; while a LineTransition sits in
 * selection, it fades the previous layout out and the new one in. Layout and drawing temporarily
 * replace the shared config, alignment, direction, blockGroup and paint state and restore them
 * afterwards, so these calls must run in sequence on one thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewParent;
import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class LyricView extends View {
    /** Number of frames drawn while frame statistics are enabled. */
    public int currentLine;
    public int lineCount;
    /**
     * Vertical center of the laid-out rows from the last complete multi-row buildLayout. It is
     * handed to resolveLabelPositions only while cached anchors exist, and it is cleared when the
     * track generation changes.
     */
    public Float cachedAlpha;
    public Long cachedTimestamp;
    /**
     * Padding mirrored as floats by setPadding. Every width limit in this class is the layout
     * width minus paddingLeft and paddingRight, clamped to at least 1, and the clip rectangles use
     * all four values.
     */
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public kotlinx.coroutines.Job animationJob;
    /**
     * Set to true by reset(). setContent reads it and then clears it; while it is true, the next
     * content change switches immediately instead of starting a LineTransition.
     */
    public boolean isHighlighted;
    public boolean layoutPending;
    /**
     * The field lyrics is not read anywhere in this class; layout content comes from config.
     */
    public LyricsSnapshot lyrics;
    public long lyricsUpdateTime;
    /**
     * Scene-active flag set by setSceneActive. It is one of the inputs isVisibleNow passes to
     * isFullyEnabled, so changing it re-evaluates whether frames keep being posted.
     */
    public boolean isAnimating;
    /** Aggregated visibility of the view. */
    public boolean drawRequested;
    /**
     * Recomputed by setContent from needsLineBreak. isVisibleNow passes it, OR-ed with a running
     * transition, to isFullyEnabled, so the frame loop can stay alive while line-level sync needs
     * redraws.
     */
    public boolean boundsValid;
    /** Start time of the running line transition, 0 once it has finished. */
    public long animStartTime;
    public long durationMs;
    /** Time of the last frame while frame statistics are enabled. */
    public long endTime;
    /** Longest gap between two frames while frame statistics are enabled. */
    public long downTime;
    public long lastFrameTime;
    /**
     * Vertical bias in 0..1, set by setVerticalBias. null means no bias. offsetLinesByProgress
     * uses it to slide a single-row layout within the free space between the paddings.
     */
    public Float alphaOverride;
    /**
     * Layout height recorded at the last onSizeChanged; lastWidth is the matching width. Comparing
     * against the pair tells a real size change, which clears caches, from a repeated callback.
     */
    public int lastHeight;
    /**
     * Fixed at construction. When true, scheduleFrame posts the redraw with postDelayed instead of
     * postOnAnimation, and onDraw may collect frame statistics.
     */
    public final boolean aodMode;
    /**
     * Content being shown. buildLayout(LyricSecondLine, ...) and drawLayer temporarily replace it
     * with per-line or per-layer content and restore it before returning, so code reached from
     * them sees that temporary value.
     */
    public AodCanvasContent config;
    /**
     * Resolved colors used by every draw pass. setContent replaces it from the palette, and
     * applyPaints swaps it whenever a layer is drawn with a snapshot style.
     */
    public AodResolvedPalette colorScheme;
    /**
     * Horizontal alignment used by getAlignedX when no alignment is passed. setContent resolves
     * it, and buildLayout(LyricSecondLine, ...) overrides it per line, restoring it afterwards.
     */
    public Alignment alignment;
    public TextDirection direction;
    public BlockGroup styleSet;
    public VerticalAlignment verticalAlignment;
    public float fontScale;
    /**
     * Maps a block start time in ms to the last duet row index logged for it, so the crossing log
     * line is written only when the active row changes.
     */
    public final HashMap crossingRowByBlock;
    /**
     * Maps a LayoutKey to an Extent of (row count at the time, collapse decision). buildLayout()
     * reuses the decision for rotated layouts with the same row count and drops keys that are no
     * longer shown.
     */
    public final HashMap ascentOverrides;
    /**
     * Maps a LayoutKey to the row scale chosen by putLineTop. buildLayout() treats a key that also
     * has an anchor in overrides as fixed, and recomputes its scale capped at this value.
     */
    public final HashMap baselines;
    /**
     * LayoutKeys of the last layout, in slot order. buildLayout() uses it to keep each line in the
     * slot it held before, and restores it when a layout is incomplete.
     */
    public List entries;
    /**
     * Maps a LayoutKey to the top y of its row from the last complete layout. These anchors keep
     * rows from jumping when the content changes.
     */
    public Map overrides;
    /**
     * Display density; dp-based gaps and offsets such as 2dp, 4dp, 8dp and 14dp are multiplied by
     * it.
     */
    public final float density;
    /**
     * Scaled density; createPaint and updateTextSizes multiply sp-like sizes by it to get pixel
     * text sizes.
     */
    public final float textScale;
    /**
     * Context of another package, used only for its assets in getTypeface. It is null when
     * createPackageContext threw, and callers then fall back to this view's own context.
     */
    public final Context context;
    public final Paint textPaint;
    public final Paint outlinePaint;
    public final Paint accentPaint;
    public final Paint textPaint2;
    public final Paint highlightPaint;
    public final Paint linePaint;
    public final Paint labelPaint;
    /**
     * Horizontal left-to-right gradients, keyed by fill color and created lazily by applyGradient.
     * blockCache holds the right-to-left ones and boundsCache the vertical ones.
     */
    public final SparseArray gradientCache;
    public final SparseArray blockCache;
    public final SparseArray boundsCache;
    /**
     * Scratch matrix reused by every applyGradient call to position a cached shader, so no Matrix
     * is allocated per frame.
     */
    public final Matrix transformMatrix;
    /**
     * Clone of the live paints, palette, alignment and direction taken after the last style
     * change. drawLayer and drawFadingBlock restore it after drawing with another style, and a
     * LineTransition keeps it as the outgoing style.
     */
    public RenderStyleSnapshot paintSet;
    /**
     * Typeface cache keyed by family and weight. resetCaches clears it, so the next getTypeface
     * call loads the asset again.
     */
    public final HashMap glyphCache;
    /**
     * Decides the redraw action: scheduleFrame feeds it the current isVisibleNow result and acts
     * on the ordinal it returns.
     */
    public final FrameController frameController;
    /**
     * Runnable posted to redraw this view; scheduleFrame and reset remove pending posts of this
     * same instance.
     */
    public final RedrawRunnable frameCallback;
    /**
     * Maps a LayoutKey to the FrozenLineWrap of a previous wrap so a line re-wraps at the same
     * character ranges. The map is emptied once it reaches 256 entries.
     */
    public final HashMap layoutCache;
    /**
     * One entry per line laid out in the current buildLayout() pass, true when a cached wrap was
     * accepted. buildLayout() clears it before the pass, and only the debug log reads it.
     */
    public final ArrayList pendingLines;
    /**
     * Handoff flag set by setHandoffActive. While true, any running transition is cancelled and
     * setContent does not start a new one.
     */
    public boolean enabled;
    /**
     * Canvas rotation in degrees. setOrientationStep only accepts 0, 90, 180 or 270; 90 and 270
     * swap the layout axes.
     */
    public int rotation;
    /**
     * Track generation the anchor and scale caches belong to. A different generation in
     * buildLayout() clears them.
     */
    public Long cachedGeneration;
    /**
     * Transition in progress: the previous content, layout and paints, drawn fading out. It is
     * null when no transition runs, and onDraw clears it when the fade-in completes.
     */
    public LineTransition selection;
    public BlockGroup blockIndexA;
    /**
     * Current layout published by buildLayout() and drawn by onDraw; drawLayer swaps it
     * temporarily while drawing a given layer.
     */
    public BlockGroup blockGroup;
    public VerticalAlignment alignment2;
    public final SparseArray typefaceCache;
    public final SparseArray scaledTypefaceCache;
    public Float pendingOffset;
    /**
     * Callback invoked after every buildLayout(), on reset, when a transition finishes, and once
     * when it is set.
     */
    public AnimationEndListener contentBoundsListener;
    public boolean paused;
    public int frameCount;
    /**
     * Text scale applied while rotated 90 or 270 degrees, kept in 0.5..2 by setLandscapeTextScale
     * and read by updateTextSizes.
     */
    public float landscapeSize;
    public final Paint measurePaint;
    public RenderStyleSnapshot cachedStyle;
    public LayoutKey currentBlockTiming;
    public final Paint romanizedPaint;
    public final Paint rubyPaint;
    public boolean externalCanvas;
    public int lastWidth;
    public Float cachedOffset;
    public Long pendingTimestamp;
    public Float scrollTarget;
    public long lastUpdateTime;
    public LineTransition crossingHandler;
    public long frameTimeMs;
    public AodCanvasContent content;
    public final Paint weightedTextPaint;
    public final Paint secondaryPaint;
    public RenderStyleSnapshot styleSnapshot;
    public int activeBlockIndex;
    public final Paint textPaint1;

    public LyricView(Context context, boolean aodMode) {
        super(context);
        this.aodMode = aodMode;
        // Placeholder content with empty text and default modes, so layout and measuring code can
        // read config before the first setContent.
        List emptyList = EmptyItems.INSTANCE;
        Map emptyMap = kotlin.collections.MapsKt.emptyMap();
        this.config = new AodCanvasContent(0L, "", "", "", "", false, false,
                0L, 0L, 0L, 0L, 1.0F,
                emptyList, emptyList, emptyList, "Medium", "normal", 100, "Main only", "Gradient", "Off", "Fluid",
                "Top to bottom", "Wrap", "Fade up", "noto", "auto", true, "top", "stacked", 100, 80,
                null, true, emptyMap, true, 3, -1);
        // An empty palette map still yields a usable color scheme, so drawing before setContent
        // has colors.
        this.colorScheme = ComposeUtils.parseColorScheme(emptyMap);
        this.alignment = Alignment.START;
        this.direction = TextDirection.LTR;
        float[] positions = new float[0];
        float[] stops = new float[0];
        // Empty block with no rows and empty offset arrays, so hasOffsets-based branches see a
        // block without offsets.
        BlockLines gradient = new BlockLines(emptyList, 0.0F, 0.0F, false, positions, stops);
        this.styleSet = new BlockGroup(emptyList, gradient, emptyList, emptyMap, emptyList, emptyMap);
        this.verticalAlignment = VerticalAlignment.CENTER;
        this.fontScale = 1.0F;
        this.crossingRowByBlock = new HashMap<>();
        this.ascentOverrides = new HashMap<>();
        this.baselines = new HashMap<>();
        this.entries = emptyList;
        this.overrides = emptyMap;
        // Metrics are read once here; a later density change is not picked up by this view.
        this.density = getResources().getDisplayMetrics().density;
        this.textScale = getResources().getDisplayMetrics().scaledDensity;
        Object result;
        try {
            // Loads another package's context only for its font assets. Any Throwable becomes a
            // failure value instead of escaping the constructor.
            result = context.createPackageContext("com.eza.hyperglow", 2);
        } catch (Throwable error) {
            result = MathUtils.createFailure(error);
        }
        // A failed lookup leaves context null, and getTypeface then reads assets from
        // getContext().
        this.context = (Context) (result instanceof kotlin.Result.Failure ? null : result);
        // createPaint sizes are in sp and are multiplied by textScale. 0xB3FFFFFF is white with
        // alpha 0xB3 (179 of 255, about 70%); 0xFFFFFFFF is opaque white.
        this.textPaint = createPaint(14.0f, 0xB3FFFFFF, 0);
        this.outlinePaint = createPaint(11.2f, 0xB3FFFFFF, 0);
        this.accentPaint = createPaint(21.6f, 0xFFFFFFFF, 0);
        this.textPaint2 = createPaint(27.0f, 0xFFFFFFFF, 0);
        this.highlightPaint = createPaint(17.0f, 0xFFFFFFFF, 0);
        // Style 2 is Typeface.ITALIC, so the translated-line paint starts italic, as setContent
        // also sets it later.
        this.linePaint = createPaint(17.0f, 0xFFFFFFFF, 2);
        Paint labelPaint = createPaint(11.0f, 0xB3FFFFFF, 0);
        // Header and ruby runs are drawn centered on their x, because of Paint.Align.CENTER.
        labelPaint.setTextAlign(Paint.Align.CENTER);
        this.labelPaint = labelPaint;
        // Other pieces named some of these paints again; those names share the same Paint.
        this.measurePaint = this.highlightPaint;
        this.romanizedPaint = this.highlightPaint;
        this.secondaryPaint = this.highlightPaint;
        this.textPaint1 = this.highlightPaint;
        // weightedTextPaint is textPaint2, so the weighted typeface applied in setContent is also
        // the typeface of the original lyric text.
        this.weightedTextPaint = this.textPaint2;
        this.rubyPaint = this.labelPaint;

        this.gradientCache = new SparseArray<>(4);
        this.blockCache = new SparseArray<>(4);
        this.boundsCache = new SparseArray<>(4);
        // The other pieces' names for the RTL and vertical gradient caches.
        this.typefaceCache = this.blockCache;
        this.scaledTypefaceCache = this.boundsCache;
        this.transformMatrix = new Matrix();
        // The first snapshot is taken only after every paint and alias exists, because
        // snapshotPaints reads them all.
        this.paintSet = snapshotPaints();
        this.glyphCache = new HashMap<>(3);
        this.frameController = new FrameController();
        // The redraw runnable keeps a reference back to this view. The store fence orders the
        // write of target before the callback is published in the final field.
        RedrawRunnable callback = new RedrawRunnable(1);
        callback.target = this;
        VarHandle.storeStoreFence();
        this.frameCallback = callback;
        // Layer type 0 is View.LAYER_TYPE_NONE, so drawing goes straight to the canvas without an
        // offscreen buffer.
        setLayerType(0, null);
        this.layoutCache = new HashMap<>();
        this.pendingLines = new ArrayList<>();
    }

    /**
     * Vertical extent (top, bottom) of the given rows, with per-block scaling around a pivot applied;
     * null when no non-metadata row yields a valid extent.
     */
    public static Extent computeBounds(ArrayList lines, LinkedHashMap ascentOverrides, HashMap baselines) {
        // Rows are visited in list order; only the running min and max matter, so the order does
        // not change the result.
        Iterator it = lines.iterator();
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        while (it.hasNext()) {
            LinePosition lp = (LinePosition) it.next();
            TextRow tr = lp.row;
            // Metadata rows are left out, so the extent covers lyric rows only.
            if (tr.kind == ItemKind.METADATA) continue;
            // Here baselines holds per-block scale factors and ascentOverrides holds per-block
            // pivot tops; buildLayout() passes scaleOverrides and laidOut for these.
            Float originObj = (Float) baselines.get(tr.blockIndex);
            float factor = originObj != null ? originObj : 1f;
            float top = lp.offset + tr.paint.getFontMetrics().ascent;
            float bottom = tr.height + top;
            if (factor != 1f) {
                Float pivotObj = (Float) ascentOverrides.get(tr.blockIndex);
                float pivot = pivotObj != null ? pivotObj : top;
                // Scaling keeps the pivot fixed. Example: top 100, pivot 80, factor 0.5 gives
                // (100-80)*0.5+80 = 90.
                top = (top - pivot) * factor + pivot;
                bottom = (bottom - pivot) * factor + pivot;
            }
            if (top < min) min = top;
            if (bottom > max) max = bottom;
        }
        // Both bounds are still infinite when no row counted, and max <= min covers a degenerate
        // extent; both cases return null.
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
        // Example: p 0.075 gives lerp(0,1,0.5) = 0.5, p 0.3 gives 1, and p 0.8 gives lerp(1,0,0.5)
        // = 0.5. Values above 1 clamp to 0 through lerp.
        if (p <= 0.15f) return lerp(0f, 1f, p / 0.15f);
        if (p <= 0.6f) return 1f;
        return lerp(1f, 0f, (p - 0.6f) / 0.4f);
    }

    // ========================================================================
    // Measurement & wrapping
    // ========================================================================

    public static List wrapLines(LyricView this_, ArrayList words, float wrapWidth, List preComputedIndices, int flags) {
        // Bit 4 of flags discards the precomputed ranges and bit 8 enables wrapping.
        // buildLayout(LayoutKey, ...) calls this with 4 for pre-laid-out lines, 8 for timed or
        // cached-wrap words and 12 for whitespace-split words.
        List indices = (flags & 4) != 0 ? null : preComputedIndices;
        boolean wrapEnabled = (flags & 8) != 0;
        // Segment widths are measured with the original-text paint, so the line widths match what
        // drawLineText draws.
        Paint fontInfo = this_.textPaint2;
        float availWidth = this_.getLayoutWidth() - this_.paddingLeft - this_.paddingRight;
        if (availWidth < 1f) availWidth = 1f;
        // computeLineCount caps how many lines the greedy and adaptive splitters may produce.
        int maxLines = this_.computeLineCount(words.size());

        // 1. Measure each segment and the gap to the next one
        ArrayList wordRanges = this_.mapWordInfos(words);
        int index = 0;
        ArrayList infoList = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(words, 10));
        for (Object wordObj : words) {
            int currentIndex = index++;
            // Guard against int overflow of the running index on huge lists; it throws instead of
            // wrapping to a negative index.
            if (currentIndex < 0) CoreUtils.throwIndexOverflow();
            AodStateWireWord word2 = (AodStateWireWord) wordObj;
            float width = fontInfo.measureText(word2.text);
            float trailingSpace = 0f;
            // The last segment gets no trailing gap, so a line never ends with a space width.
            if (currentIndex != words.size() - 1) {
                String fullText = this_.config.original;
                AodStateWireWord nextWord = (AodStateWireWord) words.get(index);
                String spaceText = null;
                // The gap is taken from the source text between the two segments' ranges. Example:
                // ranges 0..3 and 5..8 give the substring at index 4, which is used only when
                // every character in it is whitespace.
                IndexRange r1 = (IndexRange) ComposeUtils.extractRange(fullText, word2);
                if (r1 != null) {
                    IndexRange r2 = (IndexRange) ComposeUtils.extractRange(fullText, nextWord);
                    if (r2 != null && r1.last + 1 <= r2.first) {
                        String between = fullText.substring(r1.last + 1, r2.first);
                        boolean allWhitespace = true;
                        for (int j = 0; j < between.length(); j++) {
                            if (!CoreUtils.isWhitespace(between.charAt(j))) {
                                allWhitespace = false;
                                break;
                            }
                        }
                        if (allWhitespace) spaceText = between;
                    }
                }
                if (spaceText != null) {
                    trailingSpace = fontInfo.measureText(spaceText);
                } else if (word2.boundaryAfter) {
                    trailingSpace = wrapWidth;
                }
            }
            IndexRange range = (IndexRange) wordRanges.get(currentIndex);
            MeasuredSegment info = new MeasuredSegment();
            info.segment = word2;
            info.width = width;
            info.gap = trailingSpace;
            info.range = range;
            // Fence orders the MeasuredSegment field writes before the object is shared through
            // the list.
            VarHandle.storeStoreFence();
            infoList.add(info);
        }

        // Everything below runs only in Wrap overflow mode with bit 8 set; otherwise all segments
        // become one line at the end.
        if (Intrinsics.areEqual(this_.config.overflowMode, "Wrap") && wrapEnabled) {
            // 2. Follow the precomputed line ranges when every segment maps onto them and each line fits
            tryPreRanges:
            {
                List preRanges = indices;
                if (preRanges != null) {
                    ArrayList ranges = this_.mapWordInfos(words);
                    if (!ranges.isEmpty()) {
                        for (Object r : ranges) {
                            // A single segment without a source range means segments cannot be
                            // matched to the precomputed ranges, so that attempt is abandoned.
                            if (r == null) break tryPreRanges;
                        }
                    }
                    // One bucket per precomputed range. Empty buckets are dropped later, so ranges
                    // with no segment produce no line.
                    int preRangesSize = preRanges.size();
                    List[] groups = new List[preRangesSize];
                    for (int l = 0; l < preRangesSize; l++) groups[l] = new ArrayList<>();
                    index = 0;
                    for (Object infoObj : infoList) {
                        int currentIndex2 = index++;
                        MeasuredSegment info = (MeasuredSegment) infoObj;
                        Object overlapObj = ranges.get(currentIndex2);
                        overlapObj.getClass();
                        IndexRange range2 = (IndexRange) overlapObj;
                        // Each segment goes to the range it overlaps most; on ties the earlier
                        // range wins because only a strictly larger overlap replaces it. Example:
                        // segment 3..7 overlaps 0..4 by 2 and 5..9 by 3, so it joins 5..9.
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
                        if (!group.isEmpty()) {
                            filteredGroups.add(group);
                        }
                    }
                    ArrayList wrappedLines = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(filteredGroups, 10));
                    for (Object grp : filteredGroups) {
                        wrappedLines.add(this_.createLine((List) grp));
                    }
                    // The precomputed grouping is kept only when it produced lines and none is
                    // wider than the available width. Otherwise control falls through to splitting
                    // from scratch.
                    if (!wrappedLines.isEmpty()) {
                        for (Object lineObj : wrappedLines) {
                            if (((ColumnStyle) lineObj).width > availWidth) break tryPreRanges;
                        }
                        return wrappedLines;
                    }
                }
            }

            // 3. Greedy split at line breaks
            AodCanvasContent config = this_.config;
            // Without adaptive sectioning, lines break only at segments that mark a boundary after
            // them.
            if (!config.adaptiveSectioning) {
                ArrayList widths = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(infoList, 10));
                for (Object t : infoList) widths.add(Float.valueOf(((MeasuredSegment) t).width));
                ArrayList endings = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(infoList, 10));
                for (Object t2 : infoList) endings.add(Float.valueOf(((MeasuredSegment) t2).gap));
                List lineRanges = EmptyItems.INSTANCE;
                // The sizes always match here because both lists were built from infoList; the
                // check only keeps the indexing below in bounds.
                if (words.size() == widths.size() && words.size() == endings.size()) {
                    List allRanges;
                    if (words.isEmpty()) {
                        allRanges = EmptyItems.INSTANCE;
                    } else {
                        ArrayList breaks = new ArrayList<>();
                        allRanges = breaks;
                        int start = 0;
                        index = 0;
                        for (Object word : words) {
                            int currentIndex3 = index++;
                            if (currentIndex3 < 0) CoreUtils.throwIndexOverflow();
                            // Example: boundaries after words 1 and 3 of [a, b, c, d] give break
                            // groups 0..1 and 2..3. The last word always closes a group.
                            if (((AodStateWireWord) word).boundaryAfter || currentIndex3 == words.size() - 1) {
                                breaks.add(RangeUtils.until(start, currentIndex3 + 1));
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
                                IndexIterator2 it = (IndexIterator2) iterator;
                                if (!it.hasMore) break;
                                int idx = it.nextInt();
                                float w = ((Number) widths.get(idx)).floatValue();
                                sum += (double) (((Number) endings.get(idx)).floatValue() + w);
                            }
                            // A group's width counts the inner gaps but not the gap after its last
                            // segment.
                            groupWidths.add(Float.valueOf((float) sum - ((Number) endings.get(range3.last)).floatValue()));
                        }
                        ArrayList trailing = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(allRanges, 10));
                        for (Object r : allRanges) {
                            trailing.add(Float.valueOf(((Number) endings.get(((IndexRange) r).last)).floatValue()));
                        }
                        // Greedy fill: a line closes before a group that would push it past
                        // availWidth, while fewer than maxLines-1 lines exist, so the last line
                        // takes all that remains. Example: widths 60, 50, 40, trailing gaps 5,
                        // width 100, maxLines 3 give lines [0] and [1..2] with width 95.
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
                                if (currentIndex4 > start2 && currentLineWidth + gw > availWidth
                                        && possibleSplits.size() < maxLines - 1) {
                                    possibleSplits.add(RangeUtils.until(start2, currentIndex4));
                                    start2 = currentIndex4;
                                    currentLineWidth = 0.0F;
                                }
                                currentLineWidth += ((Number) trailing.get(currentIndex4)).floatValue() + gw;
                            }
                            possibleSplits.add(RangeUtils.until(start2, groupWidths.size()));
                        }
                        // Map ranges of break groups back to ranges of segments
                        ArrayList runRanges = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(lineRanges, 10));
                        for (Object rObj : lineRanges) {
                            IndexRange rr = (IndexRange) rObj;
                            Object invoke = IndexRange.EMPTY;
                            // Group-level ranges are turned back into segment ranges by taking the
                            // first segment of the first group and the last segment of the last
                            // group.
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
                        IndexIterator2 it = (IndexIterator2) iterator;
                        if (!it.hasMore) break;
                        subList.add((MeasuredSegment) infoList.get(it.nextInt()));
                    }
                    // createLine joins each range's segments into one ColumnStyle with source
                    // indices when they are known.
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
                        AodDisplayLayoutGroup group = (AodDisplayLayoutGroup) groupIterator.next();
                        // Group end is exclusive and range.last inclusive. The first overlapping
                        // keep-together group gives the word its section index; words without one
                        // get null.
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
            if (words.size() == liveSectionIdentities.size()) {
                // Make stable identities for untagged words and attach punctuation to its neighbour
                index = 0;
                ArrayList stableIds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(liveSectionIdentities, 10));
                for (Object o : liveSectionIdentities) {
                    int i = index++;
                    if (i < 0) CoreUtils.throwIndexOverflow();
                    Integer id = (Integer) o;
                    // Untagged words get unique negative ids -(i+1), so they never merge with a
                    // real group index or with each other.
                    stableIds.add(Integer.valueOf(id != null ? id.intValue() : -(i + 1)));
                }
                liveSectionIdentities = new ArrayList<>(stableIds);
                Set seenPunctBodies = new LinkedHashSet<>();
                index = 0;
                for (Object tObj : words) {
                    AodStateWireWord tText = (AodStateWireWord) tObj;
                    int currentIndex5 = index++;
                    if (currentIndex5 < 0) CoreUtils.throwIndexOverflow();
                    String w = StringHelpers.trim(tText.text).toString();
                    Integer targetIdx = null;
                    if (w.length() == 0) {
                    } else if (w.equals("\"") || w.equals("'")) {
                        // Straight quotes alternate: the first occurrence joins the following word
                        // (index is already i+1), the next one joins the previous word, and the
                        // set toggles so the pairing repeats.
                        if (seenPunctBodies.add(w)) {
                            targetIdx = index;
                        } else {
                            seenPunctBodies.remove(w);
                            targetIdx = currentIndex5 - 1;
                        }
                    } else {
                        boolean isClosing = true;
                        for (int j = 0; j < w.length(); j++) {
                            // A token made only of the listed closing punctuation joins the
                            // previous word, so it never starts a line.
                            if (!StringHelpers.containsChar(",.;:!?\u2026\uff0c\u3002\uff01\uff1f\uff1a\uff1b\u3001)]}\u300d\u300f\u3011\u300b\u3009\u300b\u201d\u2019",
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
                                if (!StringHelpers.containsChar("([{\u300c\u300e\u3010\u300a\u3008\u201c\u2018",
                                        (char) w.charAt(j))) {
                                    isOpening = false;
                                    break;
                                }
                            }
                            // A token made only of opening brackets or quotes joins the next word,
                            // so it never ends a line.
                            targetIdx = isOpening ? Integer.valueOf(index) : null;
                        }
                    }
                    if (targetIdx != null) {
                        int size = liveSectionIdentities.size();
                        int target = targetIdx;
                        // Out-of-range targets (a leading closer or a trailing opener) are
                        // ignored. Merging relabels every word with the current id, so earlier
                        // merges carry over. Example: ids [-1,-2,-3] with word 1 a comma become
                        // [-1,-1,-3].
                        if (target >= 0 && target < size) {
                            int widgetId1 = ((Number) liveSectionIdentities.get(currentIndex5)).intValue();
                            int widgetId2 = ((Number) liveSectionIdentities.get(target)).intValue();
                            int lastIndex = liveSectionIdentities.size();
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
                // A null id, possible only when the id list did not match the word count, forms a
                // one-segment group.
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
                    atomicGroupWidth += (double) (info.width + info.gap);
                }
                // A multi-segment group wider than the line is split into single segments, so
                // breakLines can still place it.
                if ((float) atomicGroupWidth > availWidth && atomicGroup.size() > 1) {
                    for (Object info2 : atomicGroup) {
                        atomicGroups.add(CoreUtils.listOf((MeasuredSegment) info2));
                    }
                } else {
                    atomicGroups.add(CollectionsKt.toList(atomicGroup));
                }
            }
            ArrayList atomicGroupWidths2 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(atomicGroups, 10));
            for (Object agObj : atomicGroups) {
                double w = 0.0;
                for (Object infoObj : (List) agObj) {
                    MeasuredSegment info = (MeasuredSegment) infoObj;
                    w += (double) (info.width + info.gap);
                }
                // Atomic widths include every trailing gap, including the last one in the group.
                atomicGroupWidths2.add(Float.valueOf((float) w));
            }
            ArrayList atomicGroupHasPunct = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(atomicGroups, 10));
            for (Object agObj : atomicGroups) {
                MeasuredSegment firstInfo = (MeasuredSegment) CollectionsKt.firstOrNull((List) agObj);
                String text = firstInfo != null ? firstInfo.segment.text : null;
                if (text == null) {
                    text = "";
                }
                // Each group is flagged when its first segment's text ends with sentence
                // punctuation; breakLines takes these flags as its last argument.
                atomicGroupHasPunct.add(Boolean.valueOf(ComposeUtils.endsWithSentencePunctuation(text)));
            }
            Iterable rangeSplits = ComposeUtils.breakLines(atomicGroupWidths2, availWidth, maxLines, atomicGroupHasPunct);
            ArrayList greedy = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(rangeSplits, 10));
            for (Object rObj : rangeSplits) {
                IndexRange r = (IndexRange) rObj;
                ArrayList tList = new ArrayList<>();
                Iterator iterator = r.iterator();
                while (true) {
                    IndexIterator2 it = (IndexIterator2) iterator;
                    if (!it.hasMore) break;
                    Object group = atomicGroups.get(it.nextInt());
                    group.getClass();
                    CollectionsKt.addAll(tList, (Iterable) group);
                }
                greedy.add(this_.createLine(tList));
            }
            // An empty split still yields one empty ColumnStyle, so callers always get at least
            // one line.
            if (greedy.isEmpty()) {
                return CoreUtils.listOf(this_.createTextLine("", 0f, null, null, null));
            }
            return greedy;
        }
        // Clip mode or wrapping off: everything is measured into a single line.
        return CoreUtils.listOf(this_.createLine(infoList));
    }

    /**
     * The fraction is clamped to 0..1, so the result never leaves the span between start and stop.
     * Example: lerp(0.95, 1.0505, 0.5) = 1.00025.
     */
    public static float lerp(final float start, final float stop,
                             final float fraction) {
        return start + (stop - start) * MathUtils.clamp(fraction, 0.0f, 1.0f);
    }

    /**
     * Distance from the first run's baseline to the baseline of run slot: for each earlier run,
     * its lineHeight plus the next run's ascent height. Example: lineHeight 10 and ascent -30 on
     * every run give 40 per step, so slot 2 is at 80; slot 0 or below is 0.
     */
    public static float totalHeight(final TextRow Line, final int slot) {
        float result = 0.0f;
        if (slot <= 0) return 0.0f;
        for (int i = 0; i < slot; i++) {
            result += lineHeight(Line, i) - paintAt(Line, i + 1).getFontMetrics().ascent;
        }
        return result;
    }

    /**
     * Maps each block index to the smallest top among its non-metadata rows, where a row's top is
     * offset + ascent - gapBefore. These are the pivots used when a block is scaled.
     */
    public static HashMap lineTopMap(final List list) {
        final HashMap map = new HashMap();
        final Iterator iterator = ((Iterable) list).iterator();
        while (iterator.hasNext()) {
            final LinePosition linePosition = (LinePosition) iterator.next();
            final TextRow row = ((LinePosition) linePosition).row;
            if (((TextRow) row).kind == ItemKind.METADATA) {
                continue;
            }
            final float ascent =
                    ((LinePosition) linePosition).offset + ((TextRow) row).paint.getFontMetrics().ascent;
            final TextRow row2 = ((LinePosition) linePosition).row;
            final float line = ascent - ((TextRow) row2).gapBefore;
            final Float current = (Float) map.get(((TextRow) row2).blockIndex);
            if (current != null && !(line < current)) {
                continue;
            }
            map.put(((TextRow) row2).blockIndex, line);
        }
        return map;
    }

    /**
     * The paint of run slot when that run exists and has one; otherwise, including an out-of-range
     * slot, the row's paint.
     */
    public static Paint paintAt(final TextRow Line, final int slot) {
        final GlyphRun run = (GlyphRun) ListUtils.getOrNull(slot, Line.lines);
        Paint result;
        if (run != null && (result = run.paint) != null) {
            return result;
        }
        return Line.paint;
    }

    /**
     * Stacks rows block by block in ascending block index. Each block starts at its anchor in
     * topByBlock, or else at the furthest bottom reached so far, or else at defaultTop. Example:
     * block 0 anchored at 100 with one 40px row ends at 140, so an unanchored block 1 starts at
     * 140.
     */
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
        final Iterator iterator2 =
                new TreeMap((Map) lineGroups).entrySet().iterator();
        while (iterator2.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator2.next();
            final Integer key = (Integer) entry.getKey();
            final List blockRows = (List) entry.getValue();
            final Float blockTop = (Float) topByBlock.get(key);
            float top;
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
            // previousTop keeps the maximum bottom seen, so an anchored block placed higher never
            // pulls later unanchored blocks upward.
            previousTop = Float.valueOf(Math.max(floatValue, top));
        }
        if (positions.size() > 1) {
            // Output is re-sorted with comparator 8, so callers get rows in that comparator's
            // order rather than insertion order.
            CollectionsKt.sortWith(positions, new ItemComparator(8));
        }
    }

    /**
     * Builds a row from runs and derives two measurements from per-run ascents and heights: the
     * distance to the last run's edge, from computeOffsets and lastEdgeDistance, and the tallest
     * single run. copy$default writes them into a copy of the row.
     */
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
            // A run's full height is lineHeight minus its negative ascent; the largest one is
            // kept.
            maxHeight = Math.max(maxHeight, lineHeight(textRow, j) - paintAt(textRow, j).getFontMetrics().ascent);
        }
        return TextRow.copy$default(textRow, lastEdgeDistance, maxHeight, 183);
    }

    /**
     * Only the side of 0.5 matters: a score below 0.5 gives alpha 0.56*255 = 142, and 0.5 or more
     * gives 255. Example: 0.35 (unsung) gives 142 and 1.0 gives 255.
     */
    public static void applyAlpha(final Paint paint, final float score, final int color) {
        paint.setColor(color);
        paint.setAlpha((int) (MathUtils.clamp(1.0f
                * (score < 0.5f ? Math.max(0.56f, 0.55f) : Math.min(1.0f, 1.36f)),
                0.0f, 1.0f) * 255.0f));
    }

    /**
     * Makes a GlyphRun whose x aligns its ink bounds in the view. Bit 0x8 uses the view's current
     * alignment instead of the argument, and bit 0x10 drops paint2 so the run falls back to its
     * row paint.
     */
    public static GlyphRun createSegment(final LyricView lyricView,
                                         final String text, final float width, final Paint paint,
                                         final Alignment alignment, final Paint paint2,
                                         final int flags) {
        Alignment effectiveAlignment = alignment;
        if ((flags & 0x8) != 0) {
            effectiveAlignment = lyricView.alignment;
        }
        Paint paint3 = paint2;
        if ((flags & 0x10) != 0x0) {
            paint3 = null;
        }
        final Extent extent = measureBounds(text, paint, width);
        return new GlyphRun(text, width,
                lyricView.getAlignedX(effectiveAlignment, ((Number) extent.first).floatValue(),
                        ((Number) extent.second).floatValue()),
                EmptyList.INSTANCE, paint3);
    }

    /**
     * Baseline y of column slot. With per-row offsets it takes computeOffsets at the clamped slot;
     * otherwise (rowGap+rowStep)*slot. Example: rowGap 4, rowStep 30, slot 2, origin 100, before
     * 60, lineHeight 40 gives 100+68+60+40 = 268.
     */
    public static float offsetOf(final BlockLines block, final float origin,
                                 final int slot, final float before, final float lineHeight) {
        float offset;
        if (block.hasOffsets()) {
            offset = ComposeUtils.computeOffsets(block.rowStep,
                    block.advances, block.heights)[MathUtils.clampInt(slot, 0, block.columns.size() - 1)];
        } else {
            offset = (block.rowGap + block.rowStep) * (float) slot;
        }
        return origin + offset + before + lineHeight;
    }

    /**
     * Horizontal ink extent: the union of 0..width with the glyph bounds. Example: bounds left -2,
     * right 105 and width 100 give (-2, 105); empty text gives (0, width).
     */
    public static Extent measureBounds(final String text, final Paint paint,
                                       final float width) {
        if (text.length() == 0) {
            return new Extent(0.0f, width);
        }
        final Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return new Extent(Math.min(0.0f, (float) rect.left), Math.max(width, rect.right));
    }

    /**
     * Stores the computed row scale twice: by row index in map for this layout, and by LayoutKey
     * in baselines so later layouts can reuse it.
     */
    public static final void putLineTop(final HashMap map, final LyricView lyricView, final ArrayList list,
                                        final ArrayList groups, final float available, final int index, final float maxRatio) {
        final float textWidth =
                computeTextWidth(groups, lyricView, available, index, maxRatio);
        map.put(index, Float.valueOf(textWidth));
        lyricView.baselines.put(list.get(index), Float.valueOf(textWidth));
    }

    /**
     * Height of a line group: every row's height plus gapBefore. When the block has per-row
     * offsets and an original row exists, that row's height is replaced by the offset-based extent
     * of its columns.
     */
    public static final float measureGroupHeight(final LineGroup group) {
        final List rows = group.rows;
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
            // Adds (columns-1)*rowStep plus the last-edge distance, removes the original row's own
            // height, and keeps the other rows' sum y.
            return max * rowStep + lastEdgeDistance - row2.height + y;
        }
        return y;
    }

    /**
     * Splits text into GlyphRuns for secondary rows. Flag 0x8 forces maxLines to 2, 0x10 clears
     * adaptiveWrap and 0x20 drops highlightPaint. Callers pass 56 and 24 for metadata and 32 for
     * romanized and translated rows.
     */
    public static List wrapText(final LyricView lyricView,
                                final String text, final Paint paint,
                                final int minLines, int maxLines,
                                final boolean adaptiveWrap, final Paint highlightPaint, final int flags) {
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
        // Unless adaptive sectioning and Wrap are both on and adaptiveWrap is off, the text stays
        // as one run of its full width, even if it overflows.
        if (!lyricView.config.adaptiveSectioning || !StringUtils.equalsSafe(lyricView.config.overflowMode, "Wrap") || adaptiveWrap_) {
            return CollectionsKt.listOf(
                    createSegment(lyricView, text, paint.measureText(text),
                            paint, null, effectivePaint, 8));
        }
        float available = lyricView.getLayoutWidth() - lyricView.paddingLeft - lyricView.paddingRight;
        if (available < 1.0f) {
            available = 1.0f;
        }
        final ArrayList<String> tokens = ComposeUtils.splitWords(text);
        final ArrayList<String> items = new ArrayList<String>();
        for (final String s2 : tokens) {
            List list;
            // A token wider than the line is hard-broken with breakText, at least one character
            // per piece, so the loop always advances.
            if (paint.measureText(s2) <= available) {
                list = CollectionsKt.listOf(s2);
            } else {
                final ArrayList segments = new ArrayList();
                String remaining = s2;
                while (remaining.length() > 0) {
                    final int end = paint.breakText(remaining, true, available, (float[]) null);
                    final int length = Math.max(1, end);
                    segments.add(StringsKt.take(remaining, length));
                    remaining = StringsKt.drop(remaining, length);
                }
                list = segments;
            }
            CollectionsKt.addAll(items, list);
        }
        if (items.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // max starts at 2; it becomes max(1, maxLines) when maxLines is over 1 or the text fits.
        // Example: maxLines 0 with text that fits gives max 1; maxLines 1 with overflowing text
        // keeps 2.
        if (maxLines > 1 || !(paint.measureText(text) > available)) {
            max = Math.max(1, maxLines);
        }
        final int targetLines =
                MathUtils.clampInt(paint.measureText(text) > available ? Math.max(minLines, max) : minLines, 1, max);
        final ArrayList<Float> widths = new ArrayList<Float>(ArrayUtils.sizeOrDefault((List<?>) items, 10));
        for (final String s3 : items) {
            widths.add(Float.valueOf(paint.measureText(s3)));
        }
        final Iterable computeLineSegments =
                ComposeUtils.measureSegments(items, widths,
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

    /**
     * Widest ink extent in row index, over its original columns (measured with textPaint2) and
     * every run of its rows, turned into a scale by ratioOrOne(max, available) and capped at
     * maxRatio.
     */
    public static final float computeTextWidth(final ArrayList groups,
                                               final LyricView lyricView, final float available, final int index, final float maxRatio) {
        final Iterator iterator = ((BlockLines) ((LineGroup) groups.get(index)).lines).columns.iterator();
        float max = 0.0f;
        while (iterator.hasNext()) {
            final ColumnStyle column = (ColumnStyle) iterator.next();
            final Extent extent = measureBounds(column.text, lyricView.textPaint2, column.width);
            final float start = ((Number) extent.first).floatValue();
            max = Math.max(max, ((Number) extent.second).floatValue() - start);
        }
        for (final TextRow row : (List<TextRow>) (List) ((LineGroup) groups.get(index)).rows) {
            for (final GlyphRun run : (List<GlyphRun>) row.lines) {
                final Extent extent2 = measureBounds(run.text, row.paint, run.width);
                final float start2 = ((Number) extent2.first).floatValue();
                max = Math.max(max, ((Number) extent2.second).floatValue() - start2);
            }
        }
        return Math.min(maxRatio, ComposeUtils.ratioOrOne(max, available));
    }

    /**
     * Descent plus any space below it down to bottom. Example: descent 8, bottom 10 gives 10;
     * bottom 6 gives 8 because the extra part is clamped at 0.
     */
    public static float lineHeight(final TextRow Line, final int slot) {
        final Paint.FontMetrics fontMetrics = paintAt(Line, slot).getFontMetrics();
        final float descent = fontMetrics.descent;
        return Math.max(0.0f, fontMetrics.bottom - descent) + descent;
    }

    public static void drawText(final Canvas canvas, final String text, final float x,
                                final float y, final Paint paint, final TextDirection textDirection) {
        if (text.length() == 0) {
            return;
        }
        // drawTextRun uses the whole string as context and passes the RTL flag, so bidi shaping
        // follows the given direction.
        canvas.drawTextRun(text, 0, text.length(), 0, text.length(), x, y, textDirection == TextDirection.RTL, paint);
    }

    /**
     * Draws the metadata block of blockLayout. Bit 0x4 forces full alpha, as onDraw's flag 12
     * does, while flag 8 uses the given alpha.
     */
    public static void drawDefault(final LyricView lyricView, final Canvas canvas,
                                   final BlockGroup blockLayout, final float alpha, final int flags) {
        lyricView.drawFadingBlock(canvas, blockLayout, (flags & 0x4) != 0x0 ? 1.0f : alpha, null);
    }

    /**
     * Forwards to drawLayer. Bit 0x20 drops geometry, 0x40 forces active to false and 0x80 drops
     * tweenParams; 224 sets all three and 96 keeps tweenParams.
     */
    public static void drawWithDefaults(final LyricView lyricView,
                                        final Canvas canvas, final BlockGroup blockLayout, final AodCanvasContent config, final float x, final float y, final RenderStyleSnapshot geometry, final boolean active, final DrawParams tweenParams, final int flags) {
        lyricView.drawLayer(canvas, blockLayout, config, x, y, ((flags & 0x20) != 0x0) ? null : geometry, ((flags & 0x40) != 0x0) ? false : active, ((flags & 0x80) != 0x0) ? null : tweenParams);
    }

    /**
     * Draws a column's header runs, the ruby, above the column with labelPaint. They are dimmed
     * when not sung.
     */
    public final void drawHeader(Canvas canvas, ColumnStyle blockLine, float top, boolean sung) {

        final Paint paint = labelPaint;
        paint.setColor(colorScheme.secondaryText);
        float k = sung ? 1f : 0.35f;
        // Same mapping as applyAlpha: unsung (0.35) gives alpha 142, sung (1) gives 255.
        paint.setAlpha((int) ((k < 0.5f ? Math.max(0.56f, 0.55f) : Math.min(1f, 1.36f)) * 255f));

        List headerRuns = blockLine.headers;

        float headerTop = blockLine.height + paint.getFontMetrics().ascent;
        // The header baseline sits above the column's text top by the header height, using the
        // original paint's ascent and the label paint's descent.
        float baseline = top + textPaint2.getFontMetrics().ascent
                - headerTop - paint.getFontMetrics().descent;

        for (int i = 0; i < headerRuns.size(); i++) {
            GlyphRun headerRun = (GlyphRun) headerRuns.get(i);
            canvas.drawText(headerRun.text, blockLine.left + headerRun.x, baseline, paint);
        }
    }

    /**
     * Draws the secondary rows of a block; original and metadata rows are skipped. Each run sits
     * at the row offset plus totalHeight for its slot.
     */
    public final void drawRuns(Canvas canvas, List runs, boolean sung, boolean glowEnabled) {
        for (int idx = 0; idx < runs.size(); idx++) {
            LinePosition ls = (LinePosition) runs.get(idx);
            TextRow ln = ls.row;
            List runLines = ln.lines;
            Paint p = ln.paint;
            ItemKind t = ln.kind;

            boolean skip = (t == ItemKind.ORIGINAL || t == ItemKind.METADATA);
            if (skip) continue;

            float baseAlpha = sung ? 1.0f : 0.35f;
            applyAlpha(ln.paint, baseAlpha, colorScheme.secondaryText);
            // With glowEnabled the shader set by the caller's applyGradient stays in place, giving
            // the gradient fill pass; without it the shader is cleared.
            if (!glowEnabled) p.setShader(null);
            p.clearShadowLayer();

            for (int i = 0; i < runLines.size(); i++) {
                GlyphRun run = (GlyphRun) runLines.get(i);
                String txt = run.text;
                float sx = run.x;
                float by = ls.offset + totalHeight(ln, i);
                // Direction is detected from each run's own text rather than from the block
                // direction.
                drawText(canvas, txt, sx, by, ln.paint, ComposeUtils.resolveLayoutDirection(run.text, EmptyList.INSTANCE));
            }
        }
    }

    /**
     * Draws every original column of a block, one sung or unsung pass. Baselines come from
     * offsetOf with the heights of earlier columns as before.
     */
    public final void drawLines(Canvas canvas, float bx, boolean sung, float intensity, BlockLayout block) {
        BlockLines blk = block.blockLines;
        float yOff = 0;

        for (int i = 0; i < blk.columns.size(); i++) {
            ColumnStyle cl = (ColumnStyle) blk.columns.get(i);
            float lh = cl.height;
            float lx = offsetOf(blk, bx, i, yOff, lh);
            yOff += lh;

            // clipTopRegion returns -1 in Wrap mode. Only a real save handle is restored below, so
            // Wrap mode is never clipped.
            int save = clipTopRegion(canvas, lx, lh);

            boolean noGlow = StringUtils.equalsSafe(config.animationMode, "Minimal")
                    || StringUtils.equalsSafe(config.glowMode, "Off");
            // Glow appears only on the unsung pass, only when animation and glow are enabled, and
            // peaks at 0.55 of the envelope.
            float glow = (!noGlow && !sung) ? envelope(intensity) * 0.55f : 0f;

            Paint lp = cl.runPaint != null ? cl.runPaint : textPaint2;
            applyShadow(lp, glow);

            applyAlpha(lp, sung ? 1f : 0.35f, sung ? colorScheme.sungText : colorScheme.unsungText);

            drawLineText(canvas, cl, lx, block.direction);

            // The shadow is cleared per column because the paint is shared with later passes.
            lp.clearShadowLayer();
            if (save != -1) canvas.restoreToCount(save);
        }
    }

    public final boolean isVisibleNow() {
        boolean attached = isAttachedToWindow();
        boolean animating = isAnimating;
        boolean visible = getVisibility() == VISIBLE;
        boolean windowVisible = getWindowVisibility() == VISIBLE;
        boolean shown = drawRequested && isShown();

        // Effective alpha multiplies this view's and each ancestor's alpha and transition alpha.
        // The walk stops once it drops to 0.01, since it can only shrink further.
        float eff = getAlpha() * getTransitionAlpha();
        ViewParent p = getParent();
        View host = p instanceof View ? (View) p : null;
        while (host != null) {
            eff *= host.getAlpha() * host.getTransitionAlpha();
            if (eff <= 0.01f) break;
            ViewParent gp = host.getParent();
            host = gp instanceof View ? (View) gp : null;
        }

        // All visibility signals, the alpha product, a pending line-sync or transition, handoff
        // and display mode are combined by isFullyEnabled.
        return ComposeUtils.isFullyEnabled(attached, animating, visible, windowVisible, shown, eff,
                boundsValid || selection != null, enabled, aodMode);
    }

    public final boolean isRotated90() {
        return rotation == 90 || rotation == 270;
    }

    public final int getLayoutHeight() {
        if (isRotated90()) {
            // When rotated, the short side of the view is the layout height and the long side the
            // layout width. Example: a 1080x2400 view rotated 90 lays out as 2400 wide and 1080
            // tall.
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

    /**
     * Vertical area available for lyric rows. Without metadata it is the padded view height. With
     * metadata, computeTooltipRect removes the metadata block at the top or bottom anchor, plus a
     * 10sp margin, using the first line's ascent, the last line's height and the block's total
     * offset.
     */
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
        // Without metadata lines the metadata paint's own metrics stand in for the first and last
        // line.
        float first = count == 0 ? textPaint.getFontMetrics().ascent : ascents[0];
        float last = count2 == 0 ? textPaint.getFontMetrics().descent : descents[count2 - 1];
        float padX = 10f * textScale;
        float offset = offs.length == 0 ? 0f : offs[offs.length - 1];
        FloatRect rect = ComposeUtils.computeTooltipRect(anchor, h, total, bottomPad, first, last, padX, offset);
        return new Extent(rect.start, rect.end);
    }

    /**
     * A configured limit of 1 to 5 wins. Otherwise the cap is the largest of the original text
     * length, n and 1. Example: limit 0, a 40-character line and 5 words give 40.
     */
    public final int computeLineCount(int n) {
        int cfg = config.lyricLineLimit;
        int seg = config.original.length();
        if (1 <= cfg && cfg < 6) {
            return cfg;
        }
        return Math.max(seg, Math.max(n, 1));
    }

    public final List buildLines() {
        // In "single" layout all metadata tokens are joined with a separator into one text,
        // wrapped with flag 56; an empty join yields no lines.
        if (config.metadataLayout.equals("single")) {
            String joined = CollectionUtils.joinToString(ComposeUtils.splitNonBlankTokens(config.metadata), " \u00b7 ", null, null, null, 62);
            if (joined.length() == 0) return EmptyList.INSTANCE;
            return wrapText(this, joined, textPaint, 1, 0, false, null, 56);
        }

        ArrayList repeats = ComposeUtils.splitNonBlankTokens(config.metadata);
        int size = repeats.size();
        // In stacked layout, every token after the first is secondary and is drawn with
        // outlinePaint, the smaller artist paint.
        Set optionNums = (!config.metadataLayout.equals("single") && size > 1)
                ? CollectionUtils.toSet(RangeUtils.until(1, size)) : EmptySet.INSTANCE;
        ArrayList builder = new ArrayList();
        int idx = 0;
        Iterator it = repeats.iterator();
        while (it.hasNext()) {
            Object v = it.next();
            int next = idx + 1;
            if (idx < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            String text = (String) v;
            boolean repeated = optionNums.contains(idx);
            Paint paint = repeated ? outlinePaint : textPaint;
            // Flag 24 keeps the paint argument, so secondary tokens carry outlinePaint in their
            // runs while the first token's runs fall back to the row paint.
            CollectionsKt.addAll(builder, wrapText(this, text, paint, 1, 0, false, repeated ? paint : null, 24));
            idx = next;
        }
        return builder;
    }

    /**
     * One ColumnStyle of measured text at the view's alignment. When paint2 is null the line is
     * measured with textPaint2, and the null is stored so drawing also falls back to textPaint2.
     */
    public final ColumnStyle createTextLine(String text, float fontSize, Integer first, Integer second, Paint paint2) {
        Paint paint3 = paint2 == null ? textPaint2 : paint2;
        Extent extent = measureBounds(text, paint3, fontSize);
        float x = getAlignedX(alignment, ((Number) extent.first).floatValue(), ((Number) extent.second).floatValue());
        EmptyList empty = EmptyList.INSTANCE;
        return new ColumnStyle(text, empty, fontSize, x, first, second, empty, 0.0f, empty, paint2);
    }

    public final Paint createPaint(float textSize, int color, int style) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; subpixel text keeps measured widths fractional.
        Paint paint = new Paint(1);
        paint.setTextSize(textSize * this.textScale);
        paint.setColor(color);
        paint.setTypeface(Typeface.create("sans-serif", style));
        paint.setSubpixelText(true);
        return paint;
    }

    /**
     * Positions rows vertically and returns LinePositions. The metadata row goes to its anchor
     * area and lyric rows are stacked next to it, centered without metadata, or placed by
     * layoutRuns when anchors are given. Finally each block's rows are pushed down so its original
     * row clears the block's top.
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
        } while (((TextRow) found).kind != ItemKind.METADATA);
        TextRow section2 = (TextRow) found;
        if (section2 != null) {
            // The metadata block is placed first; the remaining lines are stacked around it.
            List list3 = section2.lines;
            String alignment;
            if (this.config.metadataAnchor.equals("bottom")) {
                alignment = "bottom";
            } else {
                alignment = "top";
            }
            int lineCount = list3.size();
            // computeTooltipRect gets the metadata block's first ascent, last line height (index
            // at least 0), 10dp margin and total run offset; start, top and end come back for
            // placing rows.
            FloatRect computeTooltipRect = ComposeUtils.computeTooltipRect(alignment, getLayoutHeight(), this.paddingTop, this.paddingBottom, paintAt(section2, 0).getFontMetrics().ascent, lineHeight(section2, (lineCount < 1 ? 1 : lineCount) - 1), 10.0f * this.density, totalHeight(section2, list3.size() - 1));
            float top = computeTooltipRect.start;
            float topY = computeTooltipRect.top;
            // The metadata row's stored offset is the rect's top; it is marked not highlighted.
            list2.add(new LinePosition(section2, topY, false));
            ArrayList list = new ArrayList();
            for (Object obj : arrayList) {
                boolean z;
                if (((TextRow) obj).kind == ItemKind.METADATA) {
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
                    // With a bottom anchor, rows are placed upward from the area's end, last row
                    // first, each ending where the next one's gap begins.
                    ReversibleList reversed = new ReversibleList();
                    reversed.backing = list;
                    VarHandle.storeStoreFence();
                    ListIterator listIterator = reversed.listIterator(0);
                    while (true) {
                        ListIterator delegate = (ListIterator) ((ListCursor) listIterator).delegate;
                        if (!delegate.hasPrevious()) {
                            break;
                        }
                        TextRow section3 = (TextRow) delegate.previous();
                        float f2 = end - section3.height;
                        list2.add(new LinePosition(section3, f2 - section3.paint.getFontMetrics().ascent, true));
                        end = f2 - section3.gapBefore;
                    }
                    if (list2.size() > 1) {
                        // Rows were added bottom-up, so they are sorted back with comparator 9.
                        CollectionsKt.sortWith(list2, new ItemComparator(9));
                    }
                } else {
                    float f3 = top;
                    for (TextRow section4 : (ArrayList<TextRow>) list) {
                        float f4 = f3 + section4.gapBefore;
                        list2.add(new LinePosition(section4, f4 - section4.paint.getFontMetrics().ascent, true));
                        f3 = f4 + section4.height;
                    }
                }
            } else {
                layoutRuns(list2, list, linkedHashMap, top);
            }
        } else if (linkedHashMap == null) {
            // Without metadata, lines are centered in the free space unless aligned to the top.
            double contentHeight = 0.0;
            for (TextRow section5 : (ArrayList<TextRow>) arrayList) {
                contentHeight += (double) (section5.height + section5.gapBefore);
            }
            float total = (float) contentHeight;
            float y = this.paddingTop;
            float available = getLayoutHeight() - this.paddingBottom - y;
            if (available < 0.0f) {
                available = 0.0f;
            }
            if (this.verticalAlignment != VerticalAlignment.TOP) {
                // Rows are centered in the free space unless TOP alignment is set. Example: 500px
                // available and 300px content start 100px below paddingTop; content taller than
                // the space is not shifted.
                y += Math.max(0.0f, (available - total) / 2.0f);
            }
            for (TextRow section6 : (ArrayList<TextRow>) arrayList) {
                float f4 = y + section6.gapBefore;
                list2.add(new LinePosition(section6, f4 - section6.paint.getFontMetrics().ascent, true));
                y = f4 + section6.height;
            }
        } else {
            ArrayList list = new ArrayList();
            for (Object obj : arrayList) {
                if (((TextRow) obj).kind != ItemKind.METADATA) {
                    list.add(obj);
                }
            }
            layoutRuns(list2, list, linkedHashMap, this.paddingTop);
        }
        ArrayList list4 = new ArrayList();
        for (Object obj2 : list2) {
            if (((LinePosition) obj2).row.kind != ItemKind.METADATA) {
                list4.add(obj2);
            }
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Object obj3 : list4) {
            Integer valueOf = ((LinePosition) obj3).row.blockIndex;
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
            BlockLines blockLines = (BlockLines) ListUtils.getOrNull(intValue, arrayList2);
            // A block index beyond arrayList2 falls back to its first block; with no blocks at all
            // the push-down is skipped.
            if (blockLines == null && (blockLines = (BlockLines) ListUtils.firstOrNull(arrayList2)) == null) {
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
            } while (((LinePosition) original).row.kind != ItemKind.ORIGINAL);
            LinePosition placedSection = (LinePosition) original;
            if (placedSection != null) {
                ColumnStyle columnStyle = (ColumnStyle) ListUtils.firstOrNull(blockLines.columns);
                if (columnStyle == null) {
                    continue;
                }
                float f5 = columnStyle.height;
                if (!(f5 <= 0.0f)) {
                    float top;
                    // Block 0's reference top is paddingTop; other blocks use the highest text top
                    // among their own rows.
                    if (intValue == 0) {
                        top = this.paddingTop;
                    } else {
                        // Topmost text edge of the block.
                        Iterator it5 = iterable.iterator();
                        if (!it5.hasNext()) {
                            CollectionUtils2.throwNoSuchElement();
                            return null;
                        }
                        LinePosition placedSection2 = (LinePosition) it5.next();
                        float f6 = placedSection2.offset + placedSection2.row.paint.getFontMetrics().ascent;
                        while (it5.hasNext()) {
                            LinePosition placedSection3 = (LinePosition) it5.next();
                            f6 = Math.min(f6, placedSection3.offset + placedSection3.row.paint.getFontMetrics().ascent);
                        }
                        top = f6;
                    }
                    // Push-down amount: the reference top minus the original row's baseline plus
                    // the metadata paint's ascent, at least 0. Example: top 120, offset 100,
                    // ascent -30 give 50.
                    float max = Math.max(0.0f, top - (placedSection.offset + f5 + this.textPaint.getFontMetrics().ascent - f5));
                    if (max == 0.0f) {
                        continue;
                    }
                    Set set2 = CollectionUtils.toSet(iterable);
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
                    for (Object obj5 : list2) {
                        LinePosition placedSection4 = (LinePosition) obj5;
                        if (set2.contains(placedSection4)) {
                            // Only rows of this block are replaced by shifted copies; other rows
                            // keep their positions.
                            obj5 = new LinePosition(placedSection4.row, placedSection4.offset + max, placedSection4.highlighted);
                        }
                        arrayList3.add(obj5);
                    }
                    list2 = arrayList3;
                }
            }
        }
        return list2;
    }

    public final long getElapsedTime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AodCanvasContent aodCanvasContent = this.config;
        long j = aodCanvasContent.sampledAtElapsedMs;
        // Playback position estimated now: the sampled position plus the time since sampling
        // scaled by speed. Example: positionMs 10000, sampled 2000 ms ago, speed 1 give 12000. A
        // clock earlier than the sample counts as no time passed.
        long j2 = elapsedRealtime - j;
        if (j2 < 0) {
            j2 = 0;
        }
        return aodCanvasContent.positionMs + ((long) (j2 * aodCanvasContent.speed));
    }

    public final Typeface getTypeface(String typeface, String weight) {
        AssetManager createFromAsset;
        TypefaceKey typefaceKey = new TypefaceKey();
        typefaceKey.family = typeface;
        typefaceKey.weight = weight;
        VarHandle.storeStoreFence();
        // A cache hit skips asset loading. The key is a new object per call, so the lookup depends
        // on TypefaceKey comparing by family and weight.
        Object obj = this.glyphCache.get(typefaceKey);
        if (obj != null) {
            return (Typeface) obj;
        }
        String str = "fonts/spotifymix-medium.ttf";
        // The asset path is picked from family and weight. The first family maps Bold and Medium
        // to their own files and everything else to Regular; unknown families use a default file,
        // or the bold file for Bold.
        if (typeface.equals("noto")) {
            String str2 = "Regular";
            if (weight.equals("Bold")) {
                str2 = "Bold";
            } else if (weight.equals("Medium")) {
                str2 = "Medium";
            }
            str = "fonts/NotoSans-" + str2 + ".ttf";
        } else if (typeface.equals("apple")) {
            str = weight.equals("Regular") ? "fonts/lyrics_medium.ttf" : "fonts/sf-pro-display-bold.ttf";
        } else if (weight.equals("Bold")) {
            str = "fonts/sf-pro-display-bold.ttf";
        }

        Object result;
        try {
            Context context = this.context;
            // Assets come from the other package's context when it exists, otherwise from this
            // view's context.
            if (context == null || (createFromAsset = context.getAssets()) == null) {
                createFromAsset = getContext().getAssets();
            }
            result = Typeface.createFromAsset(createFromAsset, str);
        } catch (Throwable th) {
            result = MathUtils.createFailure(th);
        }
        Throwable failure = MathUtils.exceptionOrNull(result);
        Typeface typefaceCreate;
        // When the asset cannot be loaded, a system sans-serif family is used instead, bold only
        // for weight Bold.
        if (failure != null) {
            // The asset could not be loaded, so a system font is used instead.
            if (!typeface.equals("apple")) {
                typeface = "sans-serif-medium";
            } else {
                typeface = "sans-serif";
            }
            typefaceCreate = Typeface.create(typeface, weight.equals("Bold") ? Typeface.BOLD : Typeface.NORMAL);
        } else {
            typefaceCreate = (Typeface) result;
        }
        // The fallback typeface is cached too, so a missing asset is not retried until
        // resetCaches.
        this.glyphCache.put(typefaceKey, typefaceCreate);
        return typefaceCreate;
    }

    /**
     * Same extent logic as the static computeBounds, with two differences: pivots come from
     * lineTopMap and scales from the group, and metadata rows are included but not scaled. The
     * result is clamped to 0..layout height.
     */
    public final VerticalBounds computeBounds(BlockGroup lineGroup) {
        HashMap offsetsMap = lineTopMap(lineGroup.positions);
        float minTop = Float.POSITIVE_INFINITY;
        float maxBottom = Float.NEGATIVE_INFINITY;
        for (LinePosition linePosition : (Iterable<LinePosition>) lineGroup.positions) {
            float f = linePosition.offset;
            TextRow textRow = linePosition.row;
            int i = textRow.blockIndex;
            float f3 = textRow.paint.getFontMetrics().ascent + f;
            float textHeight = textRow.height + f3;
            if (textRow.kind != ItemKind.METADATA) {
                Float f4 = (Float) lineGroup.scales.get(i);
                float fFloatValue = f4 != null ? f4 : 1.0f;
                if (fFloatValue != 1.0f) {
                    Float f5 = (Float) offsetsMap.get(i);
                    float fFloatValue2 = f5 != null ? f5 : f3;
                    f3 = ((f3 - fFloatValue2) * fFloatValue) + fFloatValue2;
                    textHeight = ((textHeight - fFloatValue2) * fFloatValue) + fFloatValue2;
                }
            }
            if (f3 < minTop) {
                minTop = f3;
            }
            if (textHeight > maxBottom) {
                maxBottom = textHeight;
            }
        }
        // Infinite bounds mean no row contributed, so null is returned, as with an empty or
        // degenerate extent.
        if (Math.abs(minTop) > Float.MAX_VALUE || Math.abs(maxBottom) > Float.MAX_VALUE || maxBottom <= minTop) {
            return null;
        }
        return new VerticalBounds(MathUtils.clamp(minTop, 0.0f, getLayoutHeight()), MathUtils.clamp(maxBottom, 0.0f, getLayoutHeight()));
    }

    /**
     * Left x for ink bounds f..f2. END alignment adds a 4dp inset on both sides. Example: width
     * 1000, padding 20 each, density 2, f2 300 give 972-300 = 672 for end, and (20+980-0-300)/2 =
     * 350 for center with f 0.
     */
    public final float getAlignedX(Alignment alignment, float f, float f2) {
        float layoutWidth = getLayoutWidth();
        float f3 = this.paddingLeft;
        float f4 = 0.0f;
        float f5 = this.paddingRight;
        int iOrdinal = alignment.ordinal();
        String str;
        if (iOrdinal == 0) {
            str = "start";
        } else if (iOrdinal == 1) {
            str = "center";
        } else if (iOrdinal == 2) {
            str = "end";
        } else {
            // An unknown ordinal throws, so the return below it is never reached.
            CoreUtils.throwNoWhenBranchMatched();
            return 0.0f;
        }
        if (alignment == Alignment.END) {
            f4 = this.density * 4.0f;
        }
        float f6 = f3 + f4;
        float f7 = (layoutWidth - f5) - f4;
        return str.equals("end") ? f7 - f2 : str.equals("center") ? (((f6 + f7) - f) - f2) / 2.0f : f6 - f;
    }

    public final void applyShadow(Paint paint, float f) {
        // Glow of strength f gets blur radius 7*f and alpha f*255 in the glow color. Below 0.02
        // nothing is set and any earlier shadow stays, which is why callers clear shadows
        // themselves.
        if (f > 0.02f) {
            paint.setShadowLayer(7.0f * f, 0.0f, 0.0f, Color.argb((int) (MathUtils.clamp(f, 0.0f, 1.0f) * 255), Color.red(this.colorScheme.glow), Color.green(this.colorScheme.glow), Color.blue(this.colorScheme.glow)));
        }
    }

    public final void updateTextSizes() {
        String str = this.config.original;
        String str2 = this.config.overflowMode;
        String str3 = this.config.textSizeMode;
        int i = this.config.textSizeCustom;
        int i2 = this.rotation;
        // Base size comes from the text and sizing mode; in 90 or 270 rotation it is multiplied by
        // the landscape scale.
        float baseTextSize = ComposeUtils.computeTextHeight(str, str2, str3, i, (i2 == 90 || i2 == 270) ? this.landscapeSize : 1.0f);
        this.textPaint2.setTextSize(baseTextSize * this.textScale);
        // The intro artist paint is the original size times metadataArtistSizePercent clamped to
        // 40..100. Example: 30sp text at 60% gives 18sp.
        float textSize = (this.textPaint2.getTextSize() * (MathUtils.clampInt(this.config.metadataArtistSizePercent, 40, 100) / 100.0f)) * 1.0f;
        this.accentPaint.setTextSize(textSize);
        // Metadata size is 14 times metadataSizePercent clamped to 50..200. Example: 150% gives
        // 21sp before rotation scaling and textScale.
        float textSize2 = (MathUtils.clampInt(this.config.metadataSizePercent, 50, 200) / 100.0f) * 14.0f;
        int i3 = this.rotation;
        float f = textSize2 * ((i3 == 90 || i3 == 270) ? this.landscapeSize : 1.0f);
        float f2 = this.textScale;
        this.textPaint.setTextSize(f * f2);
        float textSize3 = (this.textPaint.getTextSize() * (MathUtils.clampInt(this.config.metadataArtistSizePercent, 40, 100) / 100.0f)) * 1.0f;
        this.outlinePaint.setTextSize(textSize3);
        // Secondary sizes follow the base size. Example: base 30 gives rint(14.4) = 14, so
        // romanized text is 14sp and translated text max(13, 13) = 13sp.
        float fRint = (float) Math.rint(baseTextSize * 0.48f);
        this.measurePaint.setTextSize(Math.max(14.0f, fRint) * this.textScale);
        this.linePaint.setTextSize(Math.max(13.0f, fRint - 1.0f) * this.textScale);
        // Ruby and header labels are 46% of the original text's pixel size.
        this.labelPaint.setTextSize((this.textPaint2.getTextSize() * 0.46f) * 1.0f);
    }

    public final void applyPaints(RenderStyleSnapshot paintsResult) {
        // Paint.set copies all attributes into the live paints, so references held elsewhere, such
        // as the aliases, see the swapped style.
        this.textPaint.set(paintsResult.metadataPaint);
        this.outlinePaint.set(paintsResult.metadataArtistPaint);
        this.textPaint2.set(paintsResult.originalPaint);
        this.accentPaint.set(paintsResult.introArtistPaint);
        this.measurePaint.set(paintsResult.romanizedPaint);
        this.linePaint.set(paintsResult.translatedPaint);
        this.labelPaint.set(paintsResult.rubyPaint);
        this.colorScheme = paintsResult.palette;
        this.alignment = paintsResult.alignment;
        this.direction = paintsResult.textDirection;
    }

    public final void reset() {
        // Stops the frame loop and any pending redraw, drops the transition, and marks the next
        // setContent as an immediate switch.
        this.frameController.update(false);
        removeCallbacks(this.frameCallback);
        this.selection = null;
        this.animStartTime = 0L;
        this.isHighlighted = true;
        AnimationEndListener animationEndListener = this.contentBoundsListener;
        if (animationEndListener != null) {
            animationEndListener.invoke();
        }
    }

    public final void applyGradient(Paint paint, int i, float f, float f2, float f3, boolean z, TextDirection textDirection) {
        LinearGradient linearGradient;
        // Vertical gradients, RTL horizontal ones and LTR horizontal ones have separate caches,
        // because one color gives a different shader in each.
        SparseArray sparseArray = z ? this.boundsCache : textDirection == TextDirection.RTL ? this.blockCache : this.gradientCache;
        LinearGradient linearGradient2 = (LinearGradient) sparseArray.get(i);
        if (linearGradient2 == null) {
            int iArgb = Color.argb(0, Color.red(i), Color.green(i), Color.blue(i));
            // Colors run from opaque, through alpha 184 at 45%, to transparent, reversed for RTL,
            // on a unit-length gradient that the matrix then stretches.
            int iArgb2 = Color.argb(184, Color.red(i), Color.green(i), Color.blue(i));
            if (z) {
                linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, new int[]{i, iArgb2, iArgb}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP);
            } else {
                int[] iArr = textDirection == TextDirection.RTL ? new int[]{iArgb, iArgb2, i} : new int[]{i, iArgb2, iArgb};
                linearGradient = new LinearGradient(0.0f, 0.0f, 1.0f, 0.0f, iArr, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP);
            }
            linearGradient2 = linearGradient;
            sparseArray.put(i, linearGradient2);
        }
        float fMax = Math.max(f3, 0.0f);
        textDirection.getClass();
        float fMax2 = Math.max(fMax, 0.0f);
        // The fade band is 0.4 of the length, at least 1px. Example: length 200 and progress 0.5
        // give band 80 and offset 0.5*280-80 = 60, so the band is scaled to 80 and starts at f+60.
        // RTL gives 200-140 = 60.
        float fQ = MathUtils.clamp(0.4f, 0.1f, 1.0f) * fMax2;
        if (fQ < 1.0f) {
            fQ = 1.0f;
        }
        float fQ2 = MathUtils.clamp(f2, 0.0f, 1.0f);
        float offset = textDirection == TextDirection.RTL ? fMax2 - ((fMax2 + fQ) * fQ2) : (fQ2 * (fMax2 + fQ)) - fQ;
        float scale = (fQ + offset) - offset;
        float translate = f + offset;
        // Only the axis along the fill is scaled and translated; vertical gradients scale y and
        // move by translate in y.
        float f4 = z ? 1.0f : scale;
        float f5 = z ? scale : 1.0f;
        Matrix matrix = this.transformMatrix;
        matrix.setScale(f4, f5);
        matrix.postTranslate(z ? 0.0f : translate, z ? translate : 0.0f);
        linearGradient2.setLocalMatrix(matrix);
        paint.setShader(linearGradient2);
    }

    public final void scheduleFrame() {
        // Ordinal 0 leaves things unchanged, 1 re-posts the redraw, 2 cancels it; any other value
        // throws.
        int iOrdinal = this.frameController.update(isVisibleNow()).ordinal();
        if (iOrdinal != 0) {
            RedrawRunnable redrawRunnable = this.frameCallback;
            if (iOrdinal != 1) {
                if (iOrdinal == 2) {
                    removeCallbacks(redrawRunnable);
                    return;
                } else {
                    CoreUtils.throwNoWhenBranchMatched();
                    return;
                }
            }
            removeCallbacks(redrawRunnable);
            // In AOD mode the redraw is posted with no delay instead of waiting for the next
            // animation frame.
            if (this.aodMode) {
                postDelayed(redrawRunnable, 0L);
            } else {
                postOnAnimation(redrawRunnable);
            }
        }
    }

    /**
     * Slides a single-row layout by the vertical bias: 0 is the top of the free space, 0.5 stays
     * put and 1 is the bottom. The shift is clamped so the rows stay between the paddings.
     */
    public final List offsetLinesByProgress(ArrayList arrayList) {
        Float f = this.alphaOverride;
        if (f != null && !arrayList.isEmpty()) {
            float minTop = Float.POSITIVE_INFINITY;
            float maxBottom = Float.NEGATIVE_INFINITY;
            for (Object obj : arrayList) {
                float f2 = ((LinePosition) obj).row.paint.getFontMetrics().ascent + ((LinePosition) obj).offset;
                if (f2 < minTop) {
                    minTop = f2;
                }
                float scrollY = ((LinePosition) obj).offset + ((LinePosition) obj).row.paint.getFontMetrics().descent;
                if (scrollY > maxBottom) {
                    maxBottom = scrollY;
                }
            }
            float top = this.paddingTop;
            float bottom = getLayoutHeight() - this.paddingBottom;
            float available;
            float fQ;
            // Shifts the lines within the free vertical space, keeping them inside the padding.
            if (Math.abs(f.floatValue()) <= Float.MAX_VALUE && !((available = bottom - top - (maxBottom - minTop)) <= 0.0f)) {
                // Example: 200px of free space and bias 0.75 shift by 0.25*200 = 50, but never
                // past the padding. No free space or a non-finite bias leaves the rows unchanged.
                fQ = MathUtils.clamp((MathUtils.clamp(f, 0.0f, 1.0f) - 0.5f) * available, top - minTop, bottom - maxBottom);
            } else {
                fQ = 0.0f;
            }
            if (fQ != 0.0f) {
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (Object obj2 : arrayList) {
                    arrayList2.add(new LinePosition(((LinePosition) obj2).row, ((LinePosition) obj2).offset + fQ, ((LinePosition) obj2).highlighted));
                }
                return arrayList2;
            }
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Builds romanized runs that follow the original's word breaks. It returns null when a column
     * has no spans or no word has visible text, and the caller then falls back to wrapText.
     */
    public final ArrayList layoutLines(BlockLines blockLines, int i, boolean z) {
        List list = blockLines.columns;
        if (!list.isEmpty()) {
            if (list != null && !list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((ColumnStyle) it.next()).spans.isEmpty()) {
                        return null;
                    }
                }
            }
            float layoutWidth = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
            if (layoutWidth < 1.0f) {
                layoutWidth = 1.0f;
            }
            ArrayList arrayList = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                CollectionsKt.addAll(arrayList, ((ColumnStyle) it2.next()).spans);
            }
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                arrayList2.add(((MeasuredSegment) it3.next()).segment);
            }
            if (arrayList2.isEmpty()) {
                return null;
            }
            Paint paint = this.measurePaint;
            float fMeasureText = paint.measureText(" ");
            IndexRange indices = CoreUtils.indices(arrayList2);
            ArrayList nonBlankIndices = new ArrayList();
            Iterator it4 = indices.iterator();
            while (true) {
                IndexIterator2 indexIterator = (IndexIterator2) it4;
                if (!indexIterator.hasMore) {
                    break;
                }
                Object index = indexIterator.next();
                if (!MarkdownText.isBlank(((AodStateWireWord) arrayList2.get(((Number) index).intValue())).text)) {
                    nonBlankIndices.add(index);
                }
            }
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonBlankIndices, 10));
            int i2 = 0;
            for (Object obj : nonBlankIndices) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                AodStateWireWord segment = (AodStateWireWord) arrayList2.get(((Number) obj).intValue());
                String string = StringHelpers.trim(segment.text).toString();
                // A word gets one space width after it only when another non-blank word follows
                // and it marks a boundary after itself.
                arrayList3.add(new WordMeasure(string, paint.measureText(string), ListUtils.getOrNull(i3, nonBlankIndices) != null && segment.boundaryAfter ? fMeasureText : 0.0f, segment.startMs, segment.endMs));
                i2 = i3;
            }
            if (arrayList3.isEmpty()) {
                return null;
            }
            double d = 0.0d;
            for (WordMeasure wordMeasure : (ArrayList<WordMeasure>) arrayList3) {
                d += wordMeasure.width + wordMeasure.spaceWidth;
            }
            float f = (float) d;
            // The line count is 1 when collapsed, 2 when at most 1 was requested but the words
            // overflow, and otherwise at least 1.
            if (z) {
                i = 1;
            } else if (i <= 1 && f > layoutWidth) {
                i = 2;
            } else if (i < 1) {
                i = 1;
            }
            AodCanvasContent canvasContent = this.config;
            boolean wrap = canvasContent.adaptiveSectioning && StringUtils.areEqual(canvasContent.overflowMode, "Wrap");
            Iterable breaks;
            if (!arrayList3.isEmpty() && i > 0) {
                // Without adaptive Wrap all words go on one line, whatever the width.
                if (!wrap) {
                    breaks = CollectionsKt.listOf(CoreUtils.indices(arrayList3));
                } else {
                    ArrayList widths = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                    for (WordMeasure wordMeasure : (ArrayList<WordMeasure>) arrayList3) {
                        widths.add(Float.valueOf(wordMeasure.width + wordMeasure.spaceWidth));
                    }
                    ArrayList breakable = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                    for (WordMeasure wordMeasure : (ArrayList<WordMeasure>) arrayList3) {
                        breakable.add(Boolean.valueOf(ComposeUtils.endsWithSentencePunctuation(wordMeasure.text)));
                    }
                    breaks = ComposeUtils.breakLines(widths, layoutWidth, i, breakable);
                }
            } else {
                breaks = EmptyList.INSTANCE;
            }
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(breaks, 10));
            Iterator it6 = breaks.iterator();
            while (it6.hasNext()) {
                IndexRange range = (SliderRange) it6.next();
                ArrayList words = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator it7 = range.iterator();
                while (true) {
                    IndexIterator2 indexIterator = (IndexIterator2) it7;
                    if (!indexIterator.hasMore) {
                        break;
                    }
                    words.add((WordMeasure) arrayList3.get(indexIterator.nextInt()));
                }
                ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(words, 10));
                int i4 = 0;
                for (Object obj2 : words) {
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        CollectionUtils2.throwIndexOverflow();
                        throw null;
                    }
                    WordMeasure wordMeasure = (WordMeasure) obj2;
                    int count;
                    if (!(range instanceof Collection)) {
                        Iterator it8 = range.iterator();
                        count = 0;
                        while (true) {
                            IndexIterator2 countIterator = (IndexIterator2) it8;
                            if (!countIterator.hasMore) {
                                break;
                            }
                            countIterator.next();
                            if (++count < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    } else {
                        count = ((Collection) range).size();
                    }
                    // The last word of a line carries no trailing space.
                    if (i4 == count - 1) {
                        String str = wordMeasure.text;
                        float f2 = wordMeasure.width;
                        long j = wordMeasure.start;
                        long j2 = wordMeasure.end;
                        str.getClass();
                        wordMeasure = new WordMeasure(str, f2, 0.0f, j, j2);
                    }
                    arrayList5.add(wordMeasure);
                    i4 = i5;
                }
                StringBuilder sb = new StringBuilder();
                for (Object obj3 : arrayList5) {
                    sb.append(((WordMeasure) obj3).text);
                    if (((WordMeasure) obj3).spaceWidth > 0.0f) {
                        sb.append(' ');
                    }
                }
                String string2 = sb.toString();
                double d2 = 0.0d;
                for (WordMeasure wordMeasure2 : (ArrayList<WordMeasure>) arrayList5) {
                    d2 += wordMeasure2.width + wordMeasure2.spaceWidth;
                }
                // Flag 24 aligns the joined run with the view's alignment and no paint; the run is
                // then rebuilt to carry its WordMeasures.
                GlyphRun glyphRunCreateSegment = createSegment(this, string2, (float) d2, paint, null, null, 24);
                String str2 = glyphRunCreateSegment.text;
                float f3 = glyphRunCreateSegment.width;
                float f4 = glyphRunCreateSegment.x;
                Paint paint2 = glyphRunCreateSegment.paint;
                str2.getClass();
                arrayList4.add(new GlyphRun(str2, f3, f4, arrayList5, paint2));
            }
            return arrayList4;
        }
        return null;
    }

    public final float getLineProgress(BlockLayout blockLayout) {
        long elapsedTime = getElapsedTime();
        long j = blockLayout.start;
        long j2 = blockLayout.end;
        // A zero or negative span is a step: 0 before its end and 1 at or after it.
        if (j2 <= j) {
            return elapsedTime >= j2 ? 1.0f : 0.0f;
        }
        // Example: start 1000, end 3000, elapsed 2000 gives 0.5, clamped to 0..1.
        return MathUtils.clamp(((float) (elapsedTime - j)) / ((float) (j2 - j)), 0.0f, 1.0f);
    }

    /**
     * Builds the LineGroup for one line. The view's config, alignment and direction are swapped to
     * the line's own values so all helpers measure it, and they are restored in finally even if
     * layout throws.
     */
    public final LineGroup buildLayout(LyricSecondLine lineSpec, int pendingLineIndex, int viewWidth, boolean isActive) {
        Paint paint = textPaint2;
        AodCanvasContent oldConfig = config;
        Alignment oldAlignment = alignment;
        TextDirection oldDirection = direction;

        // The line's own settings apply while it is laid out; the previous ones are restored afterwards.
        config = AodCanvasContent.copy(
                config,
                lineSpec.original,
                lineSpec.romanized,
                lineSpec.translated,
                lineSpec.alignedRight,
                lineSpec.lineStartMs,
                lineSpec.lineEndMs,
                lineSpec.words,
                lineSpec.ruby,
                lineSpec.layoutGroups,
                null,
                null,
                lineSpec.sourceRowOrdinal,
                -29117,
                30
        );
        // Direction is detected from the line's text and words, then alignment is resolved against
        // that direction.
        TextDirection resolvedDirection = ComposeUtils.resolveLayoutDirection(lineSpec.original, lineSpec.words);
        this.direction = resolvedDirection;
        String resolvedTextAlign = ComposeUtils.resolveTextAlign(config.alignmentMode, lineSpec.alignedRight, resolvedDirection);
        this.alignment = resolvedTextAlign.equals("center")
                ? Alignment.CENTER
                : resolvedTextAlign.equals("end")
                ? Alignment.END
                : Alignment.START;

        try
        {
            AodCanvasContent keyConfig = config;
            // The block key is built from the swapped config, so it identifies this line's
            // generation, times and row.
            BlockLines blockLines = buildLayout(new LayoutKey(keyConfig.trackGeneration, keyConfig.lineStartMs, keyConfig.lineEndMs, keyConfig.sourceRowOrdinal), isActive);
            List lineGroups = blockLines.columns;
            ArrayList allLines = new ArrayList(3);

            if (!MarkdownText.isBlank(lineSpec.original))
            {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // Per-line height is the text's ascent-to-descent span plus 2dp.
                float lineHeight = density * 2.0F + (fontMetrics.descent - fontMetrics.ascent);
                int lineCount = lineGroups.size();

                double heightSum = 0.0;
                for (Object line : lineGroups) {
                    heightSum += (double) ((ColumnStyle) line).height;
                }
                float totalLineHeight = lineCount * lineHeight + (float) heightSum;
                // spacing between the block's lines
                int gapCount = lineCount - 1;
                // Total height is lines*lineHeight + the columns' heights + (lines-1)*rowGap.
                // Example: 2 lines of 40, column heights 0 and rowGap 8 give 88.
                float totalHeight = (gapCount < 0 ? 0 : gapCount) * blockLines.rowGap + totalLineHeight;

                allLines.add(new TextRow(
                        ItemKind.ORIGINAL,
                        lineSpec.original,
                        paint,
                        totalHeight,
                        8.0F * density,
                        EmptyListHolder.INSTANCE,
                        lineHeight,
                        pendingLineIndex
                ));
            }

            // "Both" shows romanized and translated rows.
            boolean showRomanized = StringUtils.isEqual(config.secondaryMode, "Transliteration") || StringUtils.isEqual(config.secondaryMode, "Both");
            boolean showTranslation = StringUtils.isEqual(config.secondaryMode, "Translation") || StringUtils.isEqual(config.secondaryMode, "Both");

            if (showRomanized && !MarkdownText.isBlank(lineSpec.romanized))
            {
                // Romanized runs that follow the original's word breaks are preferred; wrapText is
                // used only when they cannot be built.
                List romanizedLineGroups = layoutLines(blockLines, viewWidth, isActive);
                Paint romanizedPaint = this.romanizedPaint;
                if (romanizedLineGroups == null)
                {
                    // viewWidth is passed as the maximum line count; buildLayout() sends 1 or 2
                    // here.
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
     * Turns a run of measured segments into one ColumnStyle. The text is the source substring they
     * cover when every segment has a range inside the text; otherwise the segment texts are
     * joined, with a space wherever a gap follows.
     */
    public final ColumnStyle createLine(List list) {
        ArrayList ranges = new ArrayList();
        for (Object item : list) {
            MeasuredSegment column = (MeasuredSegment) item;
            IndexRange range = column.range;
            Extent extent = range != null
                    ? new Extent(range.first, range.last + 1) : null;

            if (extent != null) {
                ranges.add(extent);
            }
        }

        // the source text can only be cut out when every column has a range
        if (ranges.size() != list.size()) {
            // One segment without a range disables cutting the source text, and the joined
            // fallback text is used.
            ranges = null;
        }

        // min of start indexes
        Integer minStart;
        if (ranges != null) {
            Iterator iterator = ranges.iterator();
            if (!iterator.hasNext()) {
                CollectionUtils2.throwNoSuchElement();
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
                CollectionUtils2.throwNoSuchElement();
                return null;
            }
            maxEnd = ((Number) ((Extent) iterator.next()).second).intValue();
            while (iterator.hasNext()) {
                Integer nextEnd = ((Number) ((Extent) iterator.next()).second).intValue();
                if (((Comparable) maxEnd).compareTo((Object) nextEnd) < 0) {
                    maxEnd = nextEnd;
                }
            }
        } else {
            maxEnd = null;
        }

        float noWeight = 0.0F;
        String text;
        if (minStart != null && maxEnd != null && minStart.intValue() >= 0 && maxEnd.intValue() <= this.config.original.length()) {
            // Cutting from the source keeps the original characters between words, such as several
            // spaces or punctuation.
            text = this.config.original.substring(minStart.intValue(), maxEnd.intValue());
        } else {
            StringBuilder textBuilder = new StringBuilder();
            Iterator iterator = list.iterator();
            int curIndex = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = curIndex + 1;
                if (curIndex < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                MeasuredSegment column = (MeasuredSegment) item;
                textBuilder.append(column.segment.text);
                if (curIndex < list.size() - 1 && column.gap > 0.0F) {
                    textBuilder.append(' ');
                }
                curIndex = nextIndex;
            }
            text = textBuilder.toString();
        }

        Iterator columnIterator = list.iterator();
        double offset = 0.0;
        while (columnIterator.hasNext()) {
            MeasuredSegment word = (MeasuredSegment) columnIterator.next();
            offset += (double) (word.width + word.gap);
        }

        // the last word's trailing weight does not count towards the width
        MeasuredSegment lastWord = (MeasuredSegment) CollectionsKt.lastOrNull(list);
        // Example: widths 40, 30, 50 with gaps 8 each give 144-8 = 136.
        float width = (float) offset - (lastWord != null ? lastWord.gap : noWeight);

        return ColumnStyle.create(createTextLine(text, width, minStart, maxEnd, null), list, 0.0F, null, 0.0F, null, 1021);
    }

    public final ArrayList mapWordInfos(ArrayList list) {
        ArrayList words = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            AodStateWireWord segment = (AodStateWireWord)iterator.next();
            // Each entry is the segment's index range in the original text or null, in segment
            // order, matching the input positions.
            words.add(ComposeUtils.extractRange(this.config.original, segment));
        }
        return words;
    }

    /**
     * Splits plain text into lines. Given boundaries are used when every piece fits; Clip mode
     * gives one line; Wrap mode cuts with breakText until computeLineCount lines exist, and
     * further text is not shown.
     */
    public final List splitIntoLines(String text, Paint paint, List boundaries) {
        if (MarkdownText.isBlank(text)) {
            return EmptyListHolder.INSTANCE;
        }
        float maxWidth = getLayoutWidth() - this.paddingLeft - this.paddingRight;
        if (maxWidth < 1.0F) {
            maxWidth = 1F;
        }

        if (boundaries != null) {
            ArrayList list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(boundaries, 10));
            Iterator iterator = boundaries.iterator();

            while (iterator.hasNext()) {
                IndexRange range = (SliderRange) iterator.next();
                int start = range.first;
                int end = range.last + 1;
                // Boundary ranges are inclusive, so the end index passed on is last+1.
                String lineText = text.substring(start, end);
                list2.add(this.createTextLine(lineText, paint.measureText(lineText), Integer.valueOf(range.first), Integer.valueOf(end), null));
            }

            // the given boundaries are used only when every piece fits the width
            boolean fits = true;
            for (Object item : list2) {
                ColumnStyle line = (ColumnStyle) item;
                if (!(line.width <= maxWidth)) {
                    fits = false;
                    break;
                }
            }
            if (fits) {
                return list2;
            }
        }

        if (!StringUtils.isEqual(this.config.overflowMode, "Wrap")) {
            return CollectionsKt.listOf(createTextLine(text, paint.measureText(text), 0, text.length(), null));
        }

        int maxLines = this.computeLineCount(this.config.words.size());
        ArrayList list2 = new ArrayList(maxLines);
        int charOffset = 0;

        String remaining = text;
        while (remaining.length() > 0 && list2.size() < maxLines) {
            // At least one character is taken per line, so a very narrow width still advances.
            // Example: a 10-character text with breakText returning 4 gives lines at offsets 0, 4
            // and 8.
            int charCount = paint.breakText(remaining, true, maxWidth, null);
            if (charCount < 1) {
                charCount = 1;
            }

            String line = StringsKt.take(remaining, charCount);
            list2.add(createTextLine(line, paint.measureText(line), Integer.valueOf(charOffset), Integer.valueOf(line.length() + charOffset), null));
            remaining = StringsKt.drop(remaining, charCount);
            charOffset += charCount;
        }

        return list2;
    }

    /**
     * Builds the columns of the original text for one line key. Credit text breaks on newlines and
     * width; a line whose text repeats the metadata span becomes metadata lines; otherwise timed
     * words, grouped by ruby, are wrapped, a cached wrap is reused when valid, and ruby glyphs and
     * spans are attached.
     */
    public final BlockLines buildLayout(LayoutKey lyricWord, boolean preLayouted) {
        boolean equalsNullSafe = StringUtils.equalsNullSafe(this.config.textSizeMode, "credit");
        float f = this.density;
        Paint paint = this.textPaint2;
        if (equalsNullSafe) {
            float layoutWidth = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
            float f2 = layoutWidth < 1.0f ? 1.0f : layoutWidth;
            String str = this.config.original;
            str.getClass();
            ArrayList ranges = new ArrayList();
            int i = 0;
            while (i < str.length()) {
                // Each newline-separated paragraph is broken on its own, and leading whitespace is
                // skipped before each break.
                int lineEnd = StringHelpers.indexOfChar(str, '\n', i, 4);
                if (lineEnd < 0) {
                    lineEnd = str.length();
                }
                int start = i;
                while (start < lineEnd) {
                    while (start < lineEnd && CoreUtils.isWhitespace(str.charAt(start))) {
                        start++;
                    }
                    if (start == lineEnd) {
                        break;
                    }
                    String rest = str.substring(start, lineEnd);
                    // breakText is clamped to 1..length, so each piece has at least one character.
                    int count = MathUtils.clamp(paint.breakText(rest, true, f2, null), 1, rest.length());
                    if (count < rest.length()) {
                        // Prefer breaking at the last space that still fits
                        int lastSpace = StringHelpers.lastIndexOfChar(rest, ' ', count, 4);
                        if (lastSpace > 0) {
                            count = lastSpace;
                        }
                        int before = count - 1;
                        // Never split a surrogate pair
                        if (Character.isHighSurrogate(rest.charAt(before)) && Character.isLowSurrogate(rest.charAt(count))) {
                            // A break between a surrogate pair moves back one character, or
                            // forward to 2 when the pair starts the text. Example: count 1 inside
                            // a leading emoji becomes 2.
                            count = count == 1 ? 2 : before;
                        }
                    }
                    int next = start + count;
                    int end = next;
                    // Trailing whitespace is trimmed from each credit line, but the next piece
                    // still starts after it.
                    while (end > start && CoreUtils.isWhitespace(str.charAt(end - 1))) {
                        end--;
                    }
                    if (end > start) {
                        ranges.add(RangeUtils.until(start, end));
                    }
                    start = next;
                }
                i = lineEnd + 1;
            }
            ArrayList creditLines = new ArrayList(ArrayUtils.sizeOrDefault(ranges, 10));
            Iterator it = ranges.iterator();
            while (it.hasNext()) {
                SliderRange sliderRange = (SliderRange) it.next();
                String source = this.config.original;
                int rangeStart = sliderRange.first;
                int rangeEnd = sliderRange.last + 1;
                String lineText = source.substring(rangeStart, rangeEnd);
                creditLines.add(createTextLine(lineText, paint.measureText(lineText), Integer.valueOf(sliderRange.first), Integer.valueOf(rangeEnd), null));
            }
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Credit lines use fixed row steps (line height plus 2dp, 4dp gap) and no per-row
            // offsets.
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
            AodStateWireWord segment = (AodStateWireWord) word;
            if (segment.endMs > segment.startMs) {
                hasTimedWord = true;
                break;
            }
        }
        List empty = EmptyList.INSTANCE;
        // When the lyric repeats the metadata span, the metadata tokens themselves are laid out as
        // the block, secondary tokens with accentPaint.
        if (ComposeUtils.isSameSpan(original, metadata, lineStartMs, lineEndMs, hasTimedWord)) {
            float layoutWidth2 = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
            if (layoutWidth2 < 1.0f) {
                layoutWidth2 = 1.0f;
            }
            AodCanvasContent aodCanvasContent2 = this.config;
            List parts = aodCanvasContent2.metadataLayout.equals("single") ? CollectionsKt.listOf(CollectionUtils.joinToString(ComposeUtils.splitNonBlankTokens(aodCanvasContent2.metadata), " \u00b7 ", null, null, null, 62)) : ComposeUtils.splitNonBlankTokens(aodCanvasContent2.metadata);
            int size = parts.size();
            Set secondaryIndices = !this.config.metadataLayout.equals("single") && size > 1 ? CollectionUtils.toSet(RangeUtils.until(1, size)) : EmptySet.INSTANCE;
            ArrayList styled = new ArrayList();
            int partIndex = 0;
            for (Object part : parts) {
                int nextPartIndex = partIndex + 1;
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
                        chunks = CollectionsKt.listOf(item);
                    } else {
                        // Hard-break a token that is wider than the line
                        ArrayList brokenChunks = new ArrayList();
                        while (item.length() > 0) {
                            int breakCount = partPaint.breakText(item, true, layoutWidth2, null);
                            if (breakCount < 1) {
                                breakCount = 1;
                            }
                            brokenChunks.add(StringsKt.take(item, breakCount));
                            item = StringsKt.drop(item, breakCount);
                        }
                        chunks = brokenChunks;
                    }
                    CollectionsKt.addAll(pieces, chunks);
                }
                Iterable columnStyles = empty;
                if (!pieces.isEmpty()) {
                    ArrayList pieceWidths = new ArrayList(ArrayUtils.sizeOrDefault(pieces, 10));
                    Iterator it3 = pieces.iterator();
                    while (it3.hasNext()) {
                        pieceWidths.add(Float.valueOf(partPaint.measureText((String) it3.next())));
                    }
                    // Line segments are computed per token run with computeLineCount(0), which
                    // here equals the text length unless a limit of 1..5 is set.
                    Iterable<String> lineSegments = ComposeUtils.measureSegments(pieces, pieceWidths, partPaint.measureText(" "), layoutWidth2, computeLineCount(0));
                    ArrayList partLines = new ArrayList(ArrayUtils.sizeOrDefault(lineSegments, 10));
                    for (String segmentText : lineSegments) {
                        // Only paints other than the original paint are stored on the line, so
                        // drawing uses textPaint2 for the first token.
                        partLines.add(createTextLine(segmentText, partPaint.measureText(segmentText), null, null, partPaint == paint ? null : partPaint));
                    }
                    columnStyles = partLines;
                }
                ArrayList withPaint = new ArrayList(ArrayUtils.sizeOrDefault(columnStyles, 10));
                Iterator it4 = columnStyles.iterator();
                while (it4.hasNext()) {
                    withPaint.add(new Extent((ColumnStyle) it4.next(), partPaint));
                }
                CollectionsKt.addAll(styled, withPaint);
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
            // Per-row ascent and descent arrays are filled only when paints differ, so hasOffsets
            // becomes true only then.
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
            // Blank words are dropped before grouping, so word indices below refer to this
            // filtered list.
            if (!MarkdownText.isBlank(((AodStateWireWord) obj).text)) {
                segments.add(obj);
            }
        }
        List ruby = this.config.ruby;
        ParamBinderFunction filter = new ParamBinderFunction(1);
        filter.value = text;
        VarHandle.storeStoreFence();
        FilteringSequence filteredSequence = new FilteringSequence(CollectionsKt.asSequence(ruby), true, filter);
        MultiCaseLambda mapper = new MultiCaseLambda(1);
        mapper.first = segments;
        mapper.second = text;
        VarHandle.storeStoreFence();
        // Ruby entries valid for this text are mapped to ranges of word indices and sorted by
        // comparator 10.
        List rubyWordRanges = SequencesKt.toList(SequencesKt.sortedWith(SequencesKt.map(filteredSequence, mapper), new ItemComparator(10)));
        if (!rubyWordRanges.isEmpty()) {
            // Merge overlapping or adjacent word ranges
            ArrayList merged = new ArrayList();
            Iterator it6 = rubyWordRanges.iterator();
            while (it6.hasNext()) {
                SliderRange sliderRange2 = (SliderRange) it6.next();
                // Overlapping or touching ranges merge. Example: 0..1, 1..2 and 4..4 give 0..2 and
                // 4..4; a 3..3 after 0..2 would also merge, since 3 <= 2+1.
                if (merged.isEmpty() || sliderRange2.first > ((SliderRange) CollectionsKt.last(merged)).last + 1) {
                    merged.add(sliderRange2);
                } else {
                    int lastIndex = merged.size() - 1;
                    Object rangeDefault = SliderRange.DEFAULT;
                    merged.set(lastIndex, new SliderRange(((SliderRange) CollectionsKt.last(merged)).first, Math.max(((SliderRange) CollectionsKt.last(merged)).last, sliderRange2.last), 1));
                }
            }
            ArrayList grouped = new ArrayList();
            int wordIndex = 0;
            while (wordIndex < segments.size()) {
                Object found = null;
                Iterator it7 = merged.iterator();
                while (it7.hasNext()) {
                    Object candidate = it7.next();
                    if (((SliderRange) candidate).first == wordIndex) {
                        found = candidate;
                        break;
                    }
                }
                SliderRange group = (SliderRange) found;
                if (group == null) {
                    // A word outside any ruby range is passed through unchanged.
                    grouped.add(segments.get(wordIndex));
                    wordIndex++;
                } else {
                    int firstWord = group.first;
                    int lastWord = group.last;
                    AodStateWireWord firstSegment = (AodStateWireWord) segments.get(firstWord);
                    AodStateWireWord lastSegment = (AodStateWireWord) segments.get(lastWord);
                    int startIndex = firstSegment.sourceStart;
                    int endIndex = lastSegment.sourceEnd;
                    // A ruby group becomes one segment covering the source text from the first
                    // word's start to the last word's end.
                    String groupText = text.substring(startIndex, endIndex);
                    wordIndex = lastWord + 1;
                    Iterable groupSegments = segments.subList(firstWord, wordIndex);
                    ArrayList romanizedParts = new ArrayList(ArrayUtils.sizeOrDefault(groupSegments, 10));
                    Iterator it8 = groupSegments.iterator();
                    while (it8.hasNext()) {
                        AodStateWireWord segment = (AodStateWireWord) it8.next();
                        romanizedParts.add(new Extent(segment.romanized, segment.boundaryAfter));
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
                        if (!MarkdownText.isBlank(romanized)) {
                            sb.append(romanized);
                            if (spaceAfter) {
                                List following = CollectionsKt.drop(romanizedParts, nextRomanizedIndex);
                                if (!following.isEmpty()) {
                                    // Only add a space when a non-blank part follows
                                    boolean hasMore = false;
                                    Iterator it10 = following.iterator();
                                    while (it10.hasNext()) {
                                        if (!MarkdownText.isBlank((CharSequence) ((Extent) it10.next()).first)) {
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
                    // The end is at least start+1, so a grouped segment always has a positive
                    // span.
                    long endMs = Math.max(1L + startMs, lastSegment.endMs);
                    boolean lastSpaceAfter = lastSegment.boundaryAfter;
                    grouped.add(new AodStateWireWord(groupText, romanizedText, startMs, endMs, lastSpaceAfter, startIndex, endIndex));
                }
            }
            segments = grouped;
        }
        float layoutWidth3 = (getLayoutWidth() - this.paddingLeft) - this.paddingRight;
        float availableWidth = layoutWidth3 < 1.0f ? 1.0f : layoutWidth3;
        HashMap map = this.layoutCache;
        List wrapRanges = null;
        // A cached wrap is tried only for a live layout in Wrap mode with a real size, and only
        // when validateRanges accepts it for the current text.
        if (!preLayouted && StringUtils.equalsNullSafe(this.config.overflowMode, "Wrap") && getLayoutWidth() > 0 && getLayoutHeight() > 0 && availableWidth > 1.0f && (wrapRanges = ComposeUtils.validateRanges((FrozenLineWrap) map.get(lyricWord), this.config.original)) != null && !wrapRanges.isEmpty()) {
            float gap = 8.0f * f;
            ArrayList rangeWidths = new ArrayList(ArrayUtils.sizeOrDefault(wrapRanges, 10));
            Iterator it11 = wrapRanges.iterator();
            while (it11.hasNext()) {
                SliderRange sliderRange4 = (SliderRange) it11.next();
                sliderRange4.getClass();
                rangeWidths.add(Float.valueOf(paint.measureText(this.config.original.substring(sliderRange4.first, sliderRange4.last + 1))));
            }
            boolean tooWide = false;
            Iterator it12 = rangeWidths.iterator();
            while (it12.hasNext()) {
                // A cached range wider than the line rejects the whole cache entry.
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
                    // Packs the ranges with an 8dp gap. Example: widths 100 and 120 with 400px fit
                    // in 1 line, fewer than the 2 ranges, so the cache is dropped and the text
                    // re-flows.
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
        // One flag per line laid out, read only by the debug log.
        this.pendingLines.add(hasWrap);
        Iterable lines;
        // Collapsed layouts put timed words on one line with flag 4, or the whole text on one line
        // when there are no words.
        if (preLayouted && !segments.isEmpty()) {
            lines = wrapLines(this, segments, f * 8.0f, null, 4);
        } else if (preLayouted && this.config.original.length() > 0) {
            String whole = this.config.original;
            float wholeWidth = paint.measureText(whole);
            Integer wholeLength = Integer.valueOf(this.config.original.length());
            lines = CollectionsKt.listOf(createTextLine(whole, wholeWidth, 0, wholeLength, null));
        } else if (segments.isEmpty()) {
            AodCanvasContent aodCanvasContent4 = this.config;
            boolean adaptive = aodCanvasContent4.adaptiveSectioning;
            String source = aodCanvasContent4.original;
            // Untimed text in adaptive mode reuses a cached wrap, or else tokenizes around layout
            // groups; non-adaptive mode goes to splitIntoLines.
            if (adaptive) {
                if (wrapRanges != null) {
                    ArrayList wrapSegments = new ArrayList(ArrayUtils.sizeOrDefault(wrapRanges, 10));
                    Iterator it13 = wrapRanges.iterator();
                    while (it13.hasNext()) {
                        SliderRange sliderRange5 = (SliderRange) it13.next();
                        String fullText = this.config.original;
                        int rangeEnd = sliderRange5.last + 1;
                        String rangeText = fullText.substring(sliderRange5.first, rangeEnd);
                        wrapSegments.add(new AodStateWireWord(rangeText, "", 0L, 0L, false, sliderRange5.first, rangeEnd));
                    }
                    lines = wrapLines(this, wrapSegments, f * 8.0f, wrapRanges, 8);
                } else {
                    List layoutGroups = aodCanvasContent4.layoutGroups;
                    source.getClass();
                    ParamBinderFunction groupFilter = new ParamBinderFunction(0);
                    groupFilter.value = source;
                    VarHandle.storeStoreFence();
                    // Layout groups valid for this text, sorted by comparator 11, drive the
                    // tokenizing below.
                    List groups = SequencesKt.toList(SequencesKt.sortedWith(new FilteringSequence(CollectionsKt.asSequence(layoutGroups), true, groupFilter), new ItemComparator(11)));
                    ArrayList wordRanges = new ArrayList();
                    int pos = 0;
                    int groupIndex = 0;
                    while (pos < source.length()) {
                        while (groupIndex < groups.size() && ((AodDisplayLayoutGroup) groups.get(groupIndex)).end <= pos) {
                            groupIndex++;
                        }
                        AodDisplayLayoutGroup canvasLayoutGroup = (AodDisplayLayoutGroup) ListUtils.getOrNull(groupIndex, groups);
                        // A group that starts before the current position overlaps text already
                        // consumed and is skipped.
                        if (canvasLayoutGroup != null && canvasLayoutGroup.start < pos) {
                            groupIndex++;
                            continue;
                        }
                        if (canvasLayoutGroup != null && canvasLayoutGroup.start == pos) {
                            // A layout group stays together as one range
                            int groupEnd = canvasLayoutGroup.end;
                            // A group starting exactly here becomes one unbreakable range, and
                            // scanning resumes at its end.
                            wordRanges.add(RangeUtils.until(canvasLayoutGroup.start, groupEnd));
                            groupIndex++;
                            pos = groupEnd;
                            continue;
                        }
                        int limit;
                        if (canvasLayoutGroup != null) {
                            limit = canvasLayoutGroup.start;
                            if (limit < pos) {
                                limit = pos;
                            }
                        } else {
                            limit = source.length();
                        }
                        // Between groups, text splits into runs of non-whitespace; whitespace only
                        // separates.
                        while (pos < limit) {
                            while (pos < limit && CoreUtils.isWhitespace(source.charAt(pos))) {
                                pos++;
                            }
                            int wordEnd = pos;
                            while (wordEnd < limit && !CoreUtils.isWhitespace(source.charAt(wordEnd))) {
                                wordEnd++;
                            }
                            if (wordEnd > pos) {
                                wordRanges.add(RangeUtils.until(pos, wordEnd));
                            }
                            pos = wordEnd;
                        }
                    }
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
                            SliderRange sliderRange7 = (SliderRange) ListUtils.getOrNull(nextWordRangeIndex, wordRanges);
                            int gapEnd = sliderRange7 != null ? sliderRange7.first : sliderRange6.last + 1;
                            int rangeCount = wordRanges.size();
                            // A word is followed by a space when the gap to the next word holds a blank
                            boolean spaceAfter = false;
                            // A word has a space after it when the source between it and the next
                            // word contains any whitespace; the last word never does.
                            if (wordRangeIndex < rangeCount - 1) {
                                String gapText = this.config.original.substring(sliderRange6.last + 1, gapEnd);
                                for (int k = 0; k < gapText.length(); k++) {
                                    if (CoreUtils.isWhitespace(gapText.charAt(k))) {
                                        spaceAfter = true;
                                        break;
                                    }
                                }
                            }
                            String fullText = this.config.original;
                            int wordStart = sliderRange6.first;
                            int wordEnd = sliderRange6.last + 1;
                            String wordText = fullText.substring(wordStart, wordEnd);
                            wordSegments.add(new AodStateWireWord(wordText, "", 0L, 0L, spaceAfter, sliderRange6.first, wordEnd));
                            wordRangeIndex = nextWordRangeIndex;
                        }
                        // Flag 12 ignores precomputed ranges and enables wrapping.
                        lines = wrapLines(this, wordSegments, f * 8.0f, null, 12);
                    }
                }
            } else {
                lines = splitIntoLines(source, paint, wrapRanges);
            }
        } else {
            // Timed words wrap with any accepted cached ranges as a first attempt.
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
            // Ruby is attached only to lines that know their source indices.
            if (lineStart != null && lineEnd != null) {
                RangeCaptureLambda rubyFilter = new RangeCaptureLambda(0);
                rubyFilter.owner = this;
                rubyFilter.endIndex = lineEnd;
                rubyFilter.startIndex = lineStart;
                VarHandle.storeStoreFence();
                Sequence sortedRuby = SequencesKt.sortedWith(new FilteringSequence(CollectionsKt.asSequence(this.config.ruby), true, rubyFilter), new ItemComparator(7));
                LineCaptureLambda glyphMapper = new LineCaptureLambda(1);
                glyphMapper.startIndex = lineStart;
                glyphMapper.endIndex = lineEnd;
                glyphMapper.owner = this;
                glyphMapper.line = line;
                glyphMapper.basePaint = paint;
                glyphMapper.rubyPaint = this.rubyPaint;
                VarHandle.storeStoreFence();
                List glyphs = SequencesKt.toList(SequencesKt.map(sortedRuby, glyphMapper));
                float rubyHeight;
                if (glyphs.isEmpty()) {
                    rubyHeight = 0.0f;
                } else {
                    float textSize = paint.getTextSize();
                    // Ruby raises the line by the ruby ascent plus 12% of the text size; lines
                    // without ruby get 0.
                    rubyHeight = -this.rubyPaint.getFontMetrics().ascent + textSize * 0.12f;
                }
                Extent bounds = measureBounds(lineText, paint, lineWidth);
                Object boundsEnd = bounds.second;
                Number boundsStart = (Number) bounds.first;
                float startValue = boundsStart.floatValue();
                Iterator glyphIt = glyphs.iterator();
                Float minLeft;
                if (!glyphIt.hasNext()) {
                    minLeft = null;
                } else {
                    float left = ((GlyphRun) glyphIt.next()).x;
                    while (glyphIt.hasNext()) {
                        left = Math.min(left, ((GlyphRun) glyphIt.next()).x);
                    }
                    minLeft = left;
                }
                // The line's ink span is widened to include ruby glyphs before alignment, so ruby
                // wider than its base stays inside the layout.
                float minX = Math.min(startValue, minLeft != null ? minLeft.floatValue() : boundsStart.floatValue());
                Number endNumber = (Number) boundsEnd;
                float endValue = endNumber.floatValue();
                Iterator glyphIt2 = glyphs.iterator();
                Float maxRight;
                if (!glyphIt2.hasNext()) {
                    maxRight = null;
                } else {
                    GlyphRun firstGlyph = (GlyphRun) glyphIt2.next();
                    float right = firstGlyph.x + firstGlyph.width;
                    while (glyphIt2.hasNext()) {
                        GlyphRun glyph = (GlyphRun) glyphIt2.next();
                        right = Math.max(right, glyph.x + glyph.width);
                    }
                    maxRight = right;
                }
                float maxX = Math.max(endValue, maxRight != null ? maxRight.floatValue() : endNumber.floatValue());
                float offset = getAlignedX(this.alignment, minX, maxX);
                int length = lineText.length();
                ArrayList glyphSpans = new ArrayList(ArrayUtils.sizeOrDefault(glyphs, 10));
                for (Object glyphObj : glyphs) {
                    GlyphRun glyph = (GlyphRun) glyphObj;
                    // GlyphRun indices are absolute in the text; they are rebased to the line and
                    // clamped into it.
                    int spanStart = MathUtils.clamp(glyph.start - lineStart.intValue(), 0, lineText.length());
                    int spanEnd = MathUtils.clamp(glyph.end - lineStart.intValue(), 0, lineText.length());
                    glyphSpans.add(new TextSpan(glyph.offset, spanStart, spanEnd));
                }
                List spans;
                if (length <= 0) {
                    spans = empty;
                } else if (glyphSpans.isEmpty()) {
                    spans = CollectionsKt.listOf(new TextSpan(0.0f, 0, length));
                } else {
                    // Fill the gaps between ruby spans with plain text spans
                    ArrayList filled = new ArrayList(glyphSpans.size() * 2 + 1);
                    // Gaps between ruby spans become plain spans whose offset is the measured
                    // prefix width. Example: length 10 with one ruby span 3..5 gives spans 0..3,
                    // 3..5 and 5..10.
                    spans = filled;
                    int spanPos = 0;
                    for (Object spanObj : glyphSpans) {
                        TextSpan span = (TextSpan) spanObj;
                        int spanStart = MathUtils.clamp(span.start, spanPos, length);
                        int spanEnd = MathUtils.clamp(span.end, spanStart, length);
                        if (spanPos < spanStart) {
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
                // The line is copied with the aligned offset, glyphs, ruby height and spans; mask
                // 567 selects which fields the copy keeps.
                line = ColumnStyle.copy(line, null, offset, glyphs, rubyHeight, spans, 567);
            }
            styledLines.add(line);
        }
        // Fixed row step: ascent-to-descent height plus 2dp, with a 4dp row gap.
        float lineHeight = (2.0f * f) + (fontMetrics4.descent - fontMetrics4.ascent);
        boolean hasSegments = !segments.isEmpty();
        BlockLines blockLines2 = new BlockLines(styledLines, lineHeight, f * 4.0f, hasSegments, new float[0], new float[0]);
        if (!preLayouted && StringUtils.equalsNullSafe(this.config.overflowMode, "Wrap") && getLayoutWidth() > 0 && getLayoutHeight() > 0 && availableWidth > 1.0f) {
            ArrayList lineRanges = new ArrayList(ArrayUtils.sizeOrDefault(styledLines, 10));
            for (Object styledObj : styledLines) {
                ColumnStyle columnStyle = (ColumnStyle) styledObj;
                lineRanges.add(new Extent(columnStyle.startIndex, columnStyle.endIndex));
            }
            String str11 = this.config.original;
            str11.getClass();
            FrozenLineWrap frozenLineWrap = null;
            if (str11.length() != 0) {
                // Only a wrap where every line has a valid range is cached
                ArrayList cachedRanges = new ArrayList(lineRanges.size());
                boolean complete = true;
                Iterator it14 = lineRanges.iterator();
                while (it14.hasNext()) {
                    Extent extent2 = (Extent) it14.next();
                    Integer num = (Integer) extent2.first;
                    Integer num2 = (Integer) extent2.second;
                    // A line without indices, or with an empty or reversed range, means the wrap
                    // cannot be cached.
                    if (num == null || num2 == null || num2.intValue() <= num.intValue()) {
                        complete = false;
                        break;
                    }
                    Object rangeDefault = SliderRange.DEFAULT;
                    cachedRanges.add(new SliderRange(num.intValue(), num2.intValue() - 1, 1));
                }
                if (complete) {
                    int textLength = str11.length();
                    FrozenLineWrap candidate = new FrozenLineWrap();
                    candidate.textLength = textLength;
                    candidate.ranges = cachedRanges;
                    VarHandle.storeStoreFence();
                    // The converted ranges are checked against the text before being stored, and
                    // the validated list is what gets cached.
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
                // The cache is emptied completely once it holds 256 entries, rather than evicting
                // single entries.
                if (map.size() >= 256) {
                    map.clear();
                }
                map.put(lyricWord, frozenLineWrap);
            }
        }
        return blockLines2;
    }

    /**
     * Snapshots the current paint + alignment state into a [RenderStyleSnapshot].
     */
    public final RenderStyleSnapshot snapshotPaints() {
        // Clone paints so later changes to the live ones don't reach the snapshot.
        Paint textCopy = new Paint(textPaint);
        Paint outlineCopy = new Paint(outlinePaint);
        Paint text2Copy = new Paint(textPaint2);
        Paint accentCopy = new Paint(accentPaint);
        Paint romanizedCopy = new Paint(romanizedPaint);
        Paint lineCopy = new Paint(linePaint);
        Paint labelCopy = new Paint(labelPaint);
        // The palette, alignment and direction are stored by reference; only the paints are
        // cloned.
        AodResolvedPalette colors = this.colorScheme;
        Alignment align = this.alignment;
        TextDirection dir = this.direction;
        RenderStyleSnapshot paintStyle = new RenderStyleSnapshot();
        paintStyle.metadataPaint = textCopy;
        paintStyle.metadataArtistPaint = outlineCopy;
        paintStyle.originalPaint = text2Copy;
        paintStyle.introArtistPaint = accentCopy;
        paintStyle.romanizedPaint = romanizedCopy;
        paintStyle.translatedPaint = lineCopy;
        paintStyle.rubyPaint = labelCopy;
        paintStyle.palette = colors;
        paintStyle.alignment = align;
        paintStyle.textDirection = dir;
        VarHandle.storeStoreFence();
        return paintStyle;
    }

    /** Clears the shaders of the line paints. */
    public final void clearShaders() {
        textPaint2.setShader(null);
        // romanizedPaint is the same object as measurePaint, secondaryPaint and textPaint1, so
        // this also clears their shaders.
        romanizedPaint.setShader(null);
        linePaint.setShader(null);
        labelPaint.setShader(null);
    }

    public final void resetCaches() {
        // Drops anchors, typefaces, scales, the cached offset and the logged duet rows; the next
        // layout recomputes them from scratch.
        overrides = EmptyMaps.INSTANCE;
        glyphCache.clear();
        baselines.clear();
        cachedOffset = null;
        crossingRowByBlock.clear();
    }

    /**
     * Seeds drawRequested from isShown so a newly attached view can start its frame loop at once.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Seed the visibility state from the current window state.
        drawRequested = isShown();
        scheduleFrame();
    }

    /**
     * reset runs before super, so pending redraws are removed and the transition is dropped before
     * detaching.
     */
    @Override
    public final void onDetachedFromWindow() {
        reset();
        drawRequested = false;
        super.onDetachedFromWindow();
    }

    /**
     * Draws the current layout, optionally cross-fading from the previous one held in selection.
     * scheduleFrame runs on every draw, so frames keep coming while FrameController reports the
     * view as live.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Frame statistics: longest gap between two frames and frame count.
        if (aodMode && DebugFlags.enabled) {
            long now = SystemClock.elapsedRealtime();
            long last = this.endTime;
            if (last > 0L) {
                // Records the longest gap between frames; the first frame only sets endTime.
                this.downTime = Math.max(this.downTime, now - last);
            }
            this.endTime = now;
            this.currentLine++;
        }

        scheduleFrame();

        int rotationSave = -1;

        if (this.rotation == 90 || this.rotation == 270) {
            rotationSave = canvas.save();
            float contentW = this.getLayoutWidth();
            float contentH = this.getLayoutHeight();
            // Rotates about the view center, then shifts so the swapped layout rectangle starts at
            // the origin, and clips to it. Example: 1080x2400 rotated 90 draws into 2400x1080.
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
            // Flag 12 draws the metadata at full alpha; flag 224 draws the layer with default
            // geometry, inactive and unmasked.
            drawDefault(this, canvas, this.blockGroup, 0f, 12);
            drawWithDefaults(this, canvas, this.blockGroup, this.config, 1f, 0f, null, false, null, 224);

            if (rotationSave != -1) {
                canvas.restoreToCount(rotationSave);
            }
            return;
        }

        long elapsed = SystemClock.elapsedRealtime() - this.animStartTime;
        // A clock before the transition start counts as 0 elapsed.
        float elapsedMs = elapsed < 0L ? 0L : elapsed;

        // The old content fades out over 130 ms and the new one fades in over 210 ms. Example: at
        // 65 ms old is 0.5 and new is about 0.31.
        float oldRenderAlpha = MathUtils.clamp(elapsedMs / 130f, 0f, 1f);
        float newRenderAlpha = MathUtils.clamp(elapsedMs / 210f, 0f, 1f);

        AodCanvasContent texts = selection.content;
        String oldLineId = texts.original;
        String oldText = texts.metadata;
        long oldStart = texts.lineStartMs;
        long oldEnd = texts.lineEndMs;

        boolean hasSyllables = false;
        for (Object item : texts.words) {
            AodStateWireWord segment = (AodStateWireWord) item;
            if (segment.endMs > segment.startMs) {
                hasSyllables = true;
                break;
            }
        }

        AodCanvasContent curTexts = this.config;
        String newTexts = curTexts.metadata;
        boolean newIsVisible = curTexts.metadataVisible;

        boolean shouldTextFly = false;
        // The old lyric text "flies" into the new metadata line only when metadata is shown and
        // unchanged, the old line repeated that metadata as a single column with one original row,
        // and the new metadata is one run.
        if (newIsVisible && oldText.equals(newTexts)
                && ComposeUtils.isSameSpan(oldLineId, oldText, oldStart, oldEnd, hasSyllables)
                && selection.blocks.lines.columns.size() == 1) {
            int roleCount = 0;
            for (Object item : selection.blocks.positions) {
                if (((LinePosition) item).row.kind == ItemKind.ORIGINAL) {
                    roleCount++;
                }
            }
            if (roleCount == 1) {
                LinePosition pos = null;
                for (Object item : this.blockGroup.positions) {
                    LinePosition candidate = (LinePosition) item;
                    if (candidate.row.kind == ItemKind.METADATA) {
                        pos = candidate;
                        break;
                    }
                }
                shouldTextFly = pos != null && pos.row.lines.size() == 1;
            }
        }

        if (shouldTextFly) {
            // Move the old line's text to the new line's place while blending size and color.
            BlockGroup oldBlocks = selection.blocks;
            RenderStyleSnapshot oldPaints = selection.paints;
            LinePosition oldOriginalPos = null;
            for (Object item : oldBlocks.positions) {
                LinePosition pos = (LinePosition) item;
                if (pos.row.kind == ItemKind.ORIGINAL) {
                    oldOriginalPos = pos;
                    break;
                }
            }

            if (oldOriginalPos != null) {
                List oldRuns = selection.blocks.lines.columns;
                ColumnStyle oldGroupScratch = (ColumnStyle) (oldRuns.size() == 1 ? oldRuns.get(0) : null);

                if (oldGroupScratch != null) {
                    LinePosition newOriginalPos = null;
                    for (Object item : this.blockGroup.positions) {
                        LinePosition pos = (LinePosition) item;
                        if (pos.row.kind == ItemKind.METADATA) {
                            newOriginalPos = pos;
                            break;
                        }
                    }

                    if (newOriginalPos != null) {
                        List newRuns = newOriginalPos.row.lines;
                        GlyphRun newRun = (GlyphRun) (newRuns.size() == 1 ? newRuns.get(0) : null);

                        if (newRun != null) {
                            float progress = MathUtils.clamp(newRenderAlpha, 0f, 1f);
                            Paint newPaint = newRun.paint;
                            if (newPaint == null) {
                                newPaint = this.paintSet.metadataPaint;
                            }

                            // Old paint attributes are used for the first half and new ones after,
                            // while the size moves linearly between the two.
                            Paint transPaint = new Paint(progress < 0.5f ? oldPaints.originalPaint : newPaint);
                            float transSize = oldPaints.originalPaint.getTextSize();
                            transPaint.setTextSize((newPaint.getTextSize() - oldPaints.originalPaint.getTextSize()) * progress + transSize);

                            int oldColor = oldPaints.palette.sungText;
                            int newColor = this.paintSet.palette.metadataText;

                            float colorProgress = MathUtils.clamp(progress, 0f, 1f);
                            int a = Color.alpha(oldColor);
                            // Each ARGB channel is interpolated and rounded. Example: red 255 to
                            // 55 at progress 0.5 gives 155.
                            int newA = CoreUtils.roundToInt((Color.alpha(newColor) - a) * colorProgress + a);
                            int r = Color.red(oldColor);
                            int newR = CoreUtils.roundToInt((Color.red(newColor) - r) * colorProgress + r);
                            int g = Color.green(oldColor);
                            int newG = CoreUtils.roundToInt((Color.green(newColor) - g) * colorProgress + g);
                            int b = Color.blue(oldColor);
                            transPaint.setColor(Color.argb(newA, newR, newG, CoreUtils.roundToInt((Color.blue(newColor) - b) * colorProgress + b)));
                            transPaint.setAlpha(255);
                            transPaint.setShader(null);
                            transPaint.clearShadowLayer();

                            float oldX = oldGroupScratch.left;
                            float x = (newRun.x - oldX) * progress + oldX;
                            float oldY = oldOriginalPos.offset;
                            float y2 = (newOriginalPos.offset - oldY) * progress + oldY;

                            canvas.save();
                            // The flying text is clipped to the padded area so it cannot cover the
                            // padding.
                            canvas.clipRect(this.paddingLeft, this.paddingTop, getLayoutWidth() - this.paddingRight, getLayoutHeight() - this.paddingBottom);
                            canvas.drawText(this.config.metadata, x, y2, transPaint);
                            canvas.restore();
                        }
                    }
                }
            }
        } else if (StringUtils.areEqual(selection.content.metadata, this.config.metadata)) {
            AodCanvasContent oldContent = selection.content;
            // Same metadata with the same visibility and palette is drawn once at full strength;
            // otherwise old and new metadata cross-fade.
            if (oldContent.metadataVisible == this.config.metadataVisible && oldContent.palette.equals(this.config.palette)) {
                drawDefault(this, canvas, this.blockGroup, 0f, 12);
            } else {
                drawFadingBlock(canvas, selection.blocks, 1f - oldRenderAlpha, selection.paints);
                drawDefault(this, canvas, this.blockGroup, newRenderAlpha, 8);
            }
        } else {
            drawFadingBlock(canvas, selection.blocks, 1f - oldRenderAlpha, selection.paints);
            drawDefault(this, canvas, this.blockGroup, newRenderAlpha, 8);
        }

        // Word-level transition: lines present in both layouts whose line count is unchanged form
        // the kept set; the rest of the old lines and the rest of the new lines are passed as the
        // other two sets.
        if (!selection.blocks.words.isEmpty() && !this.blockGroup.words.isEmpty()) {
            BlockGroup oldBlocks = selection.blocks;
            List oldIds = oldBlocks.words;
            List newIds = this.blockGroup.words;

            Iterable oldLayouts = oldBlocks.layouts;
            ArrayList oldConfigLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oldLayouts, 10));
            for (Object item : oldLayouts) {
                oldConfigLines.add(Integer.valueOf(((BlockLayout) item).blockLines.columns.size()));
            }

            Iterable newLayouts = this.blockGroup.layouts;
            ArrayList newConfigLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newLayouts, 10));
            for (Object item : newLayouts) {
                newConfigLines.add(Integer.valueOf(((BlockLayout) item).blockLines.columns.size()));
            }

            Set intSet = CollectionUtils.toSet(oldIds);
            CollectionUtils.toSet(newIds);

            // Words present in both lines whose block kept its line count.
            Set core = SetsKt.createSetBuilder();
            int newIdsIndex = 0;
            for (Object item : newIds) {
                LayoutKey id = (LayoutKey) item;
                if (intSet.contains(id)) {
                    int oldIndex = oldIds.indexOf(id);
                    // A missing line count on either side still counts as kept; only a known,
                    // different count excludes it.
                    if (ListUtils.getOrNull(oldIndex, oldConfigLines) == null
                            || ListUtils.getOrNull(newIdsIndex, newConfigLines) == null
                            || ((Number) oldConfigLines.get(oldIndex)).intValue() == ((Number) newConfigLines.get(newIdsIndex)).intValue()) {
                        core.add(id);
                    }
                }
                newIdsIndex++;
            }
            core = SetsKt.build(core);
            if (core.size() <= 0) {
                core = EmptySet.INSTANCE;
            }

            ArrayList result = new ArrayList<>();
            Iterator keptIterator = CoreUtils.indices(newIds).iterator();
            while (true) {
                IndexIterator2 iter = (IndexIterator2) keptIterator;
                if (!iter.hasMore) {
                    break;
                }
                Object index = iter.next();
                if (core.contains(newIds.get(((Number) index).intValue()))) {
                    result.add(index);
                }
            }
            Set coreInter = CollectionUtils.toSet(result);

            ArrayList swap = new ArrayList<>();
            Iterator removedIterator = CoreUtils.indices(oldIds).iterator();
            while (true) {
                IndexIterator2 iter = (IndexIterator2) removedIterator;
                if (!iter.hasMore) {
                    break;
                }
                Object index = iter.next();
                if (!core.contains(oldIds.get(((Number) index).intValue()))) {
                    swap.add(index);
                }
            }
            Set oldUnion = CollectionUtils.toSet(swap);

            ArrayList shouldFillGaps = new ArrayList<>();
            Iterator addedIterator = CoreUtils.indices(newIds).iterator();
            while (true) {
                IndexIterator2 iter = (IndexIterator2) addedIterator;
                if (!iter.hasMore) {
                    break;
                }
                Object index = iter.next();
                if (!core.contains(newIds.get(((Number) index).intValue()))) {
                    shouldFillGaps.add(index);
                }
            }
            Set setUnion = CollectionUtils.toSet(shouldFillGaps);

            DiffResult oldLayout = new DiffResult();
            oldLayout.kept = coreInter;
            oldLayout.removed = oldUnion;
            oldLayout.added = setUnion;
            VarHandle.storeStoreFence();

            // The rise and fall motion runs only in "Fade up" mode and only when both layouts have
            // at most one block.
            boolean isPlacingWeirdBounceMotion = !(selection.blocks.layouts.size() <= 1 && this.blockGroup.layouts.size() <= 1);
            boolean isRecreationReal = StringUtils.areEqual(this.config.transitionMode, "Fade up") && !isPlacingWeirdBounceMotion;

            DrawParams oldParams = new DrawParams(0);
            oldParams.diff = oldLayout;
            VarHandle.storeStoreFence();
            // The old layer fades with 1-oldRenderAlpha and may rise up to 14dp, masked by mode 0
            // with the diff.
            drawLayer(canvas, selection.blocks, ComposeUtils.copyWithDefaults(selection.content), 1f - oldRenderAlpha,
                    isRecreationReal ? density * -14f * oldRenderAlpha : 0f, selection.paints, shouldTextFly, oldParams);

            DrawParams keptParams = new DrawParams(1);
            keptParams.diff = oldLayout;
            VarHandle.storeStoreFence();
            // Mode 1 with the diff draws part of the new layer at full alpha without offset; flag
            // 96 keeps the mask.
            drawWithDefaults(this, canvas, this.blockGroup, this.config, 1f, 0f, null, false, keptParams, 96);

            float newOffset = isRecreationReal ? (1f - newRenderAlpha) * (density * 14f) : 0f;
            DrawParams newParams = new DrawParams(2);
            newParams.diff = oldLayout;
            VarHandle.storeStoreFence();
            // Mode 2 with the diff fades in with newRenderAlpha and may settle from 14dp below.
            drawWithDefaults(this, canvas, this.blockGroup, this.config, newRenderAlpha, newOffset, null, false, newParams, 96);

        } else {

            boolean isPlacingWeirdBounceMotion = !(selection.blocks.layouts.size() <= 1 && this.blockGroup.layouts.size() <= 1);
            boolean isRecreationReal = StringUtils.areEqual(this.config.transitionMode, "Fade up") && !isPlacingWeirdBounceMotion;

            float textYOff = isRecreationReal ? density * -14f * oldRenderAlpha : 0f;

            // Without word ids the whole layers cross-fade; flag 128 keeps the old geometry and
            // skip flag but drops the mask.
            drawWithDefaults(this, canvas, selection.blocks, ComposeUtils.copyWithDefaults(selection.content), 1f - oldRenderAlpha, textYOff, selection.paints, shouldTextFly, null, 128);

            drawWithDefaults(this, canvas, this.blockGroup, this.config, newRenderAlpha, isRecreationReal ? (1f - newRenderAlpha) * (density * 14f) : 0f, null, false, null, 224);
        }

        if (rotationSave != -1) {
            canvas.restoreToCount(rotationSave);
        }

        // When the fade-in completes the transition ends and the listener hears about it; the next
        // frame draws the plain layout.
        if (newRenderAlpha >= 1f) {
            this.animStartTime = 0L;
            this.selection = null;
            AnimationEndListener listener = this.contentBoundsListener;

            if (listener != null) {
                listener.invoke();
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Compares layout dimensions, which swap under rotation, not raw view dimensions.
        boolean isSameSize = this.getLayoutWidth() == this.lastWidth && this.getLayoutHeight() == this.lastHeight;
        this.lastWidth = this.getLayoutWidth();
        this.lastHeight = this.getLayoutHeight();
        if (!isSameSize) {
            // Only a real size change clears caches; the layout is rebuilt in either case.
            resetCaches();
        }
        buildLayout();

    }

    /**
     * Stores the aggregated visibility and re-evaluates the frame loop.
     */
    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        drawRequested = isVisible;
        scheduleFrame();
    }

    /**
     * A visibility change of this view or an ancestor can start or stop frames.
     */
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
        // Wrap mode returns -1 and draws wrapped lines unclipped, so callers only restore a real
        // save handle.
        if (StringUtils.areEqual(this.config.overflowMode, "Wrap")) {
            return -1;
        }

        int clipHandle = canvas.save();
        {
            float clipLeft = -Float.MAX_VALUE;
            // Example: baseline 300, ascent -40, line height 50 give a clip top of 210, but never
            // above paddingTop.
            float clipTop = Math.max(this.paddingTop, blY + this.textPaint2.getFontMetrics().ascent - pathClipLimited);
            float clipRight = Float.MAX_VALUE;
            float clipBottom = getLayoutHeight() - this.paddingBottom;
            canvas.clipRect(clipLeft, clipTop, clipRight, clipBottom);
        }
        return clipHandle;
    }

    /**
     * Draws one column twice: dimmed in the unsung color, then in the sung color through a
     * horizontal gradient at the column's progress.
     */
    public final void drawLine(Canvas canvas, ColumnStyle scratch, float alpha, float bold, TextDirection dir) {

        float size = scratch.left;

        Paint stylePaint = scratch.runPaint;
        Paint haloPaint = stylePaint == null ? this.textPaint2 : stylePaint;

        // Glow follows the envelope of the column's progress and peaks at 0.55.
        float haloRadius = !StringUtils.areEqual(this.config.animationMode, "Minimal") && !StringUtils.areEqual(this.config.glowMode, "Off")
                ? envelope(bold) * 0.55f
                : 0f;

        applyShadow(haloPaint, haloRadius);
        haloPaint.setShader(null);

        // Dimmed pass first, then the full-strength gradient pass on top.
        applyAlpha(haloPaint, 0.35f, this.colorScheme.unsungText);

        drawLineText(canvas, scratch, alpha, dir);

        applyAlpha(haloPaint, 1f, this.colorScheme.sungText);
        // The gradient starts at the column's left and covers its width, so progress 0..1 sweeps
        // the fill across the text.
        applyGradient(haloPaint, this.colorScheme.sungText, size, bold, scratch.width, false, dir);
        drawLineText(canvas, scratch, alpha, dir);
        haloPaint.setShader(null);
        haloPaint.clearShadowLayer();
    }

    /**
     * Takes new content. Unchanged content only refreshes the sync flag and frame loop; otherwise
     * a transition may start, and colors, direction, alignment, typefaces, sizes, the paint
     * snapshot and the layout are rebuilt in that order.
     */
    public final void setContent(final AodCanvasContent content) {
        final String animationMode = content.animationMode;
        // Any animation mode other than "Minimal" becomes "Gradient", and any overflow mode other
        // than "Clip" becomes "Wrap".
        final String animMode = animationMode.equals("Minimal") ? "Minimal" : "Gradient";
        final String overflowMode = content.overflowMode;
        // Normalize the animation and overflow modes to the supported values.
        final AodCanvasContent copy = AodCanvasContent.copy(content, null, null, null, false, 0L, 0L, null, null, null, animMode, overflowMode.equals("Clip") ? "Clip" : "Wrap", 0, -11010049, 63);
        final Map palette = copy.palette;
        final String alignmentMode = copy.alignmentMode;
        final String resolvedOverflowMode = copy.overflowMode;
        final int textSizeCustom = copy.textSizeCustom;
        final String textSizeMode = copy.textSizeMode;
        final String weight = copy.weight;
        final boolean alignedRight = copy.alignedRight;
        final LyricSecondLine secondLine = copy.secondLine;
        final String transitionMode = copy.transitionMode;
        final String original = copy.original;
        final String fontFamily = copy.fontFamily;
        final List words = copy.words;
        final AodCanvasContent current = this.config;
        final List layoutGroups = current.layoutGroups;
        final List ruby = current.ruby;
        final List currentWords = current.words;
        final List newLayoutGroups = copy.layoutGroups;
        final List newRuby = copy.ruby;
        // When nothing visible changed, only the sync state is refreshed.
        compare:
        if (current.trackGeneration == copy.trackGeneration && current.sourceRowOrdinal == copy.sourceRowOrdinal
                && StringUtils.areEqual(current.original, original) && StringUtils.areEqual(current.romanized, copy.romanized)
                && StringUtils.areEqual(current.translated, copy.translated) && current.alignedRight == alignedRight
                && current.lineStartMs == copy.lineStartMs && current.lineEndMs == copy.lineEndMs
                && currentWords.size() == words.size() && ruby.size() == newRuby.size()
                && layoutGroups.size() == newLayoutGroups.size() && StringUtils.areEqual(current.weight, weight)
                && StringUtils.areEqual(current.textSizeMode, textSizeMode) && current.textSizeCustom == textSizeCustom
                && StringUtils.areEqual(current.secondaryMode, copy.secondaryMode)
                && StringUtils.areEqual(current.animationMode, copy.animationMode)
                && StringUtils.areEqual(current.glowMode, copy.glowMode)
                && StringUtils.areEqual(current.lineSyncFillMode, copy.lineSyncFillMode)
                && StringUtils.areEqual(current.overflowMode, resolvedOverflowMode)
                && StringUtils.areEqual(current.transitionMode, transitionMode)
                && StringUtils.areEqual(current.fontFamily, fontFamily)
                && StringUtils.areEqual(current.alignmentMode, alignmentMode)
                && StringUtils.areEqual(current.metadata, copy.metadata) && current.metadataVisible == copy.metadataVisible
                && current.metadataAnchor.equals(copy.metadataAnchor) && current.metadataLayout.equals(copy.metadataLayout)
                && current.metadataSizePercent == copy.metadataSizePercent
                && current.metadataArtistSizePercent == copy.metadataArtistSizePercent
                && current.adaptiveSectioning == copy.adaptiveSectioning && current.lyricLineLimit == copy.lyricLineLimit
                && current.palette.equals(palette)) {
            // Word lists are compared element by element on text, romanization, timing, source
            // range and boundary; the first difference leaves the fast path.
            final int wordCount = currentWords.size();
            for (int i = 0; i < wordCount; i++) {
                final AodStateWireWord oldWord = (AodStateWireWord) currentWords.get(i);
                final AodStateWireWord newWord = (AodStateWireWord) words.get(i);
                if (!StringUtils.areEqual(oldWord.text, newWord.text) || !StringUtils.areEqual(oldWord.romanized, newWord.romanized)
                        || oldWord.startMs != newWord.startMs || oldWord.endMs != newWord.endMs
                        || oldWord.sourceStart != newWord.sourceStart || oldWord.sourceEnd != newWord.sourceEnd
                        || oldWord.boundaryAfter != newWord.boundaryAfter) {
                    break compare;
                }
            }
            final int rubyCount = ruby.size();
            for (int i = 0; i < rubyCount; i++) {
                // Ruby entries and layout groups are compared with equals, in order.
                if (!StringUtils.areEqual(ruby.get(i), newRuby.get(i))) {
                    break compare;
                }
            }
            final int groupCount = layoutGroups.size();
            for (int i = 0; i < groupCount; i++) {
                if (!StringUtils.areEqual(layoutGroups.get(i), newLayoutGroups.get(i))) {
                    break compare;
                }
            }
            final LyricSecondLine currentSecondLine = current.secondLine;
            if (currentSecondLine != null) {
                if (secondLine == null) {
                    break compare;
                }
                final List oldLineWords = currentSecondLine.words;
                final List oldLineRuby = currentSecondLine.ruby;
                final List oldLineGroups = currentSecondLine.layoutGroups;
                final List newLineWords = secondLine.words;
                final List newLineRuby = secondLine.ruby;
                final List newLineGroups = secondLine.layoutGroups;
                // A second line must match in every laid-out field, including its lists; a second
                // line appearing or disappearing also forces a full update.
                if (!(currentSecondLine.sourceRowOrdinal == secondLine.sourceRowOrdinal
                        && StringUtils.areEqual(currentSecondLine.original, secondLine.original)
                        && StringUtils.areEqual(currentSecondLine.romanized, secondLine.romanized)
                        && StringUtils.areEqual(currentSecondLine.translated, secondLine.translated)
                        && currentSecondLine.alignedRight == secondLine.alignedRight
                        && currentSecondLine.lineStartMs == secondLine.lineStartMs
                        && currentSecondLine.lineEndMs == secondLine.lineEndMs
                        && oldLineWords.size() == newLineWords.size() && oldLineRuby.size() == newLineRuby.size()
                        && oldLineGroups.size() == newLineGroups.size())) {
                    break compare;
                }
                final int lineWordCount = oldLineWords.size();
                for (int i = 0; i < lineWordCount; i++) {
                    final AodStateWireWord oldWord = (AodStateWireWord) oldLineWords.get(i);
                    final AodStateWireWord newWord = (AodStateWireWord) newLineWords.get(i);
                    if (!StringUtils.areEqual(oldWord.text, newWord.text) || !StringUtils.areEqual(oldWord.romanized, newWord.romanized)
                            || oldWord.startMs != newWord.startMs || oldWord.endMs != newWord.endMs
                            || oldWord.sourceStart != newWord.sourceStart || oldWord.sourceEnd != newWord.sourceEnd
                            || oldWord.boundaryAfter != newWord.boundaryAfter) {
                        break compare;
                    }
                }
                final int lineRubyCount = oldLineRuby.size();
                for (int i = 0; i < lineRubyCount; i++) {
                    if (!StringUtils.areEqual(oldLineRuby.get(i), newLineRuby.get(i))) {
                        break compare;
                    }
                }
                final int lineGroupCount = oldLineGroups.size();
                for (int i = 0; i < lineGroupCount; i++) {
                    if (!StringUtils.areEqual(oldLineGroups.get(i), newLineGroups.get(i))) {
                        break compare;
                    }
                }
            }
            else if (secondLine != null) {
                break compare;
            }
            // Fast path: the new content is stored for timing fields such as position and speed,
            // without rebuilding the layout.
            this.config = copy;
            List secondLineWords;
            if (secondLine != null) {
                secondLineWords = secondLine.words;
            }
            else {
                secondLineWords = null;
            }
            this.boundsValid = ComposeUtils.needsLineBreak(copy.lineLevelSync, copy.lineSyncFillMode, copy.lineStartMs, copy.lineEndMs, CollectionsKt.plus(words, secondLineWords == null ? EmptyList.INSTANCE : secondLineWords), copy.speed);
            this.scheduleFrame();
            this.invalidate();
            return;
        }
        // A transition is needed only when the current text is not blank and its text style
        // differs from the new one.
        final boolean styleChanged = !MarkdownText.isBlank(this.config.original) && !ComposeUtils.copyTextStyle(this.config).equals(ComposeUtils.copyTextStyle(copy));
        final boolean isHighlighted = this.isHighlighted;
        this.isHighlighted = false;
        final boolean enabled = this.enabled;
        List secondLineWords;
        // A transition starts only when the style changed, the mode is not "None", handoff is off
        // and reset did not request an immediate switch; it keeps the current content, layout and
        // paint snapshot.
        if (styleChanged && !transitionMode.equals("None") && !enabled && !isHighlighted) {
            final LineTransition handler = new LineTransition();
            handler.content = this.config;
            handler.blocks = this.blockGroup;
            handler.paints = this.paintSet;
            this.selection = handler;
            this.animStartTime = SystemClock.elapsedRealtime();
            secondLineWords = null;
        }
        else if (isHighlighted || transitionMode.equals("None")) {
            secondLineWords = null;
            this.selection = null;
            this.animStartTime = 0L;
        }
        else {
            secondLineWords = null;
        }
        this.config = copy;
        final boolean lineLevelSync = copy.lineLevelSync;
        final String lineSyncFillMode = copy.lineSyncFillMode;
        final long lineStartMs = copy.lineStartMs;
        final long lineEndMs = copy.lineEndMs;
        if (secondLine != null) {
            secondLineWords = secondLine.words;
        }
        this.boundsValid = ComposeUtils.needsLineBreak(lineLevelSync, lineSyncFillMode, lineStartMs, lineEndMs, CollectionsKt.plus(words, secondLineWords == null ? EmptyList.INSTANCE : secondLineWords), copy.speed);
        this.colorScheme = ComposeUtils.parseColorScheme(palette);
        this.direction = ComposeUtils.resolveLayoutDirection(original, words);
        final TextDirection textDirection = this.direction;
        final String textAlign = ComposeUtils.resolveTextAlign(alignmentMode, alignedRight, textDirection);
        this.alignment = textAlign.equals("center") ? Alignment.CENTER : (textAlign.equals("end") ? Alignment.END : Alignment.START);
        ComposeUtils.computeTextHeight(original, resolvedOverflowMode, textSizeMode, textSizeCustom, 1.0f);
        // The weighted typeface goes on the original text and intro artist paints.
        final Typeface typeface = this.getTypeface(fontFamily, weight);
        this.weightedTextPaint.setTypeface(typeface);
        this.accentPaint.setTypeface(typeface);
        if (!fontFamily.equals("auto")) {
            final Typeface typeface2 = this.getTypeface(fontFamily, "Regular");
            this.textPaint.setTypeface(typeface2);
            this.outlinePaint.setTypeface(typeface2);
            this.secondaryPaint.setTypeface(typeface2);
            // Translated rows always use an italic variant of the chosen or default face.
            this.linePaint.setTypeface(Typeface.create(typeface2, 2));
            this.labelPaint.setTypeface(typeface2);
        }
        else {
            this.textPaint.setTypeface(Typeface.create("sans-serif", 0));
            this.outlinePaint.setTypeface(Typeface.create("sans-serif", 0));
            this.secondaryPaint.setTypeface(Typeface.create("sans-serif", 0));
            this.linePaint.setTypeface(Typeface.create("sans-serif", 2));
            this.labelPaint.setTypeface(Typeface.create("sans-serif", 0));
        }
        // The order matters: sizes change before the snapshot is taken, and the snapshot exists
        // before layout and drawing read it.
        this.updateTextSizes();
        this.paintSet = this.snapshotPaints();
        this.buildLayout();
        this.scheduleFrame();
        this.invalidate();
    }

    
    /**
     * The listener is invoked at once, so it sees the current bounds without waiting for the next
     * layout.
     */
    public final void setContentBoundsChangedListener(final AnimationEndListener contentBoundsChangedListener) {
        this.contentBoundsListener = contentBoundsChangedListener;
        if (contentBoundsChangedListener != null) {
            contentBoundsChangedListener.invoke();
        }
    }

    
    /**
     * Enabling handoff drops the current transition immediately.
     */
    public final void setHandoffActive(final boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            this.selection = null;
            this.animStartTime = 0L;
        }
        this.scheduleFrame();
    }

    
    public final void setLandscapeTextScale(final float scale) {
        float clamped;
        // A non-finite scale becomes 1; others are clamped to 0.5..2. An unchanged value does
        // nothing.
        if (Math.abs(scale) <= Float.MAX_VALUE) {
            clamped = MathUtils.coerceIn(scale, 0.5f, 2.0f);
        }
        else {
            clamped = 1.0f;
        }
        if (this.landscapeSize == clamped) {
            return;
        }
        this.landscapeSize = clamped;
        this.updateTextSizes();
        this.paintSet = this.snapshotPaints();
        this.buildLayout();
        this.invalidate();
    }

    
    /**
     * Other angles are ignored. A change resizes text, resnapshots paints and drops caches,
     * because anchors and scales depend on orientation.
     */
    public final void setOrientationStep(final int rotation) {
        if ((rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) && this.rotation != rotation) {
            this.rotation = rotation;
            this.updateTextSizes();
            this.paintSet = this.snapshotPaints();
            this.resetCaches();
            this.buildLayout();
            this.invalidate();
        }
    }

    
    /**
     * Mirrors padding into the float fields and re-lays out, since every width and clip depends on
     * it.
     */
    @Override
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        super.setPadding(left, top, right, bottom);
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        this.buildLayout();
    }

    
    /**
     * Only a change re-evaluates the frame loop.
     */
    public final void setSceneActive(final boolean active) {
        if (this.isAnimating == active) {
            return;
        }
        this.isAnimating = active;
        this.scheduleFrame();
    }

    
    /**
     * Alignment changes clear caches because cached anchors were computed for the old alignment.
     */
    public final void setVerticalAlignment(final VerticalAlignment verticalAlignment) {
        if (this.verticalAlignment == verticalAlignment) {
            return;
        }
        this.verticalAlignment = verticalAlignment;
        this.resetCaches();
        this.buildLayout();
        this.invalidate();
    }

    
    /**
     * null or non-finite input means no bias; others are clamped to 0..1. An unchanged value does
     * nothing; a change clears caches and re-lays out.
     */
    public final void setVerticalBias(final Float bias) {
        final Float clamped;
        if (bias == null) {
            clamped = null;
        }
        else {
            final boolean finite = Math.abs(bias) <= Float.MAX_VALUE;
            Float finiteBias = bias;
            if (!finite) {
                finiteBias = null;
            }
            if (finiteBias == null) {
                clamped = null;
            }
            else {
                clamped = MathUtils.coerceIn((float)finiteBias, 0.0f, 1.0f);
            }
        }
        final Float previous = this.alphaOverride;
        if (previous == null ? clamped == null : clamped != null && previous.floatValue() == clamped.floatValue()) {
            return;
        }
        this.alphaOverride = clamped;
        this.resetCaches();
        this.buildLayout();
        this.invalidate();
    }

    /**
     * Draws lyric rows of a layer. Rows of line-synced blocks go through block-wide fill passes;
     * the remaining rows are drawn as secondary text or as original columns with per-column or
     * per-syllable fill. Rows in activeBlockIds are skipped.
     */
    public final void drawBlocks(Canvas canvas, List lines, List blocks, Set activeBlockIds, AodCanvasContent content, boolean isDuplicateOrTransition) {
        // Rows whose block is line-synced get the block-wide fill pass below.
        ArrayList syncedLines = new ArrayList();
        Iterator lineIt = lines.iterator();
        while (lineIt.hasNext()) {
            Object lineObj = lineIt.next();
            LinePosition lineGroup = (LinePosition) lineObj;
            TextRow row = lineGroup.row;
            // activeBlockIds holds blocks that start later than now, so their rows are not drawn
            // in this frame.
            if (row.kind != ItemKind.METADATA && !activeBlockIds.contains(row.blockIndex)) {
                BlockLayout renderedBlock = (BlockLayout) ListUtils.getOrNull(lineGroup.row.blockIndex, blocks);
                if (renderedBlock != null) {
                    boolean lineLevelSync = content.lineLevelSync;
                    boolean isEmpty = renderedBlock.blockLines.columns.isEmpty();
                    String animationMode = content.animationMode;
                    long start = renderedBlock.start;
                    long end = renderedBlock.end;
                    // Line-level sync applies to non-empty blocks with a real time span, unless
                    // animation is "Minimal".
                    if (lineLevelSync && !isEmpty && !animationMode.equals("Minimal") && end > start) {
                        syncedLines.add(lineObj);
                    }
                }
            }
        }

        // The block-wide pass runs once, when any synced row is an original row; break stops the
        // outer scan after it.
        if (!syncedLines.isEmpty()) {
            Iterator it3 = syncedLines.iterator();
            while (it3.hasNext()) {
                if (((LinePosition) it3.next()).row.kind == ItemKind.ORIGINAL) {
                    clearShaders();
                    String mode = ComposeUtils.normalizeWritingMode(config.lineSyncFillMode, config.lineLevelSync);
                    ArrayList nonMetadataLines = new ArrayList();
                    for (Object obj : syncedLines) {
                        if (((LinePosition) obj).row.kind != ItemKind.METADATA) nonMetadataLines.add(obj);
                    }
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
                        if (originalRow == null) continue;

                        TextRow originalText = originalRow.row;
                        float rowOffset = originalRow.offset;
                        BlockLayout block = (BlockLayout) ListUtils.getOrNull(blockIndex, blocks);
                        if (block == null) continue;
                        float progress = getLineProgress(block);
                        // Whole-block left-to-right: everything is drawn unsung, then again sung
                        // through horizontal gradients spanning the padded width.
                        if (mode.equals("Left to right (whole block)")) {
                            float scrollOffset = originalRow.offset;
                            drawRuns(canvas, blockRows, false, false);
                            drawLineBackgrounds(canvas, scrollOffset, block, false);
                            drawLines(canvas, scrollOffset, false, progress, block);
                            float gradientLeft = paddingLeft;
                            float gradientWidth = getLayoutWidth() - paddingLeft - paddingRight;
                            if (gradientWidth < 0f) gradientWidth = 0f;
                            applyGradient(textPaint2, colorScheme.sungText, gradientLeft, progress, gradientWidth, false, direction);
                            applyGradient(textPaint1, colorScheme.secondaryText, gradientLeft, progress, gradientWidth, false, direction);
                            applyGradient(linePaint, colorScheme.secondaryText, gradientLeft, progress, gradientWidth, false, direction);
                            applyGradient(labelPaint, colorScheme.secondaryText, gradientLeft, progress, gradientWidth, false, direction);
                            drawRuns(canvas, blockRows, config.secondaryTextBright, true);
                            drawLineBackgrounds(canvas, scrollOffset, block, true);
                            drawLines(canvas, scrollOffset, true, progress, block);
                            clearShaders();
                            continue;
                        }
                        drawRuns(canvas, blockRows, config.secondaryTextBright, false);
                        drawLineBackgrounds(canvas, rowOffset, block, true);
                        // In mode "None" the block is drawn fully sung at once.
                        if (mode.equals("None")) {
                            drawLines(canvas, originalRow.offset, true, progress, block);
                            continue;
                        }
                        float offsetX = originalRow.offset;
                        // Main-only mode fills each column with its own gradient at the progress
                        // given by columnOffset.
                        if (mode.equals("Left to right (main only)")) {
                            BlockLines blockLines1 = block.blockLines;
                            float lineGap = 0f;
                            for (int position = 0; position < blockLines1.columns.size(); position++) {
                                ColumnStyle lineLayout = (ColumnStyle) blockLines1.columns.get(position);
                                float rowHeight = lineLayout.height;
                                float offset = offsetOf(blockLines1, offsetX, position, lineGap, rowHeight);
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
                        // Remaining modes fill the original row top to bottom. The gradient covers
                        // its area clamped between the paddings.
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

        // Synced rows were already drawn above and are skipped here.
        Set syncedLineSet = CollectionUtils.toSet(syncedLines);
        for (Object lineObj : lines) {
            LinePosition lineRow = (LinePosition) lineObj;
            if (lineRow.row.kind == ItemKind.METADATA || syncedLineSet.contains(lineRow) || activeBlockIds.contains(lineRow.row.blockIndex)) continue;

            int rowKindOrdinal = lineRow.row.kind.ordinal();
            // Rows with ordinal 0 are not drawn; ordinal 1 rows take the lyric path below and
            // other rows are drawn as secondary text.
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
                        // Secondary text is bright or dimmed per the setting, never
                        // gradient-filled here.
                        applyAlpha(paint, config.secondaryTextBright ? 1.0F : 0.35F, colorScheme.secondaryText);
                        paint.setShader(null);
                        paint.clearShadowLayer();
                        drawText(canvas, text, x, y, paint, ComposeUtils.resolveLayoutDirection(text, EmptyList.INSTANCE));
                    }
                }
                continue;
            }

            // When skipGlintLines is set, as during a flying text transition, original rows are
            // left out.
            if (isDuplicateOrTransition) continue;

            BlockLayout targetBlock = (BlockLayout) ListUtils.getOrNull(lineRow.row.blockIndex, blocks);
            if (targetBlock == null) continue;

            float scrollOffset = lineRow.offset;
            BlockLines layout = targetBlock.blockLines;
            List columns = layout.columns;
            if (!layout.duet) {
                float progress;
                // "Minimal" shows the line fully sung; otherwise the fill follows line progress.
                if (StringUtils.equalsNullSafe(config.animationMode, "Minimal")) {
                    progress = 1.0F;
                } else {
                    progress = getLineProgress(targetBlock);
                }
                AodCanvasContent syncConfig = config;
                // "Top to bottom" fills the whole block with one vertical gradient.
                boolean isWholeMode = ComposeUtils.normalizeWritingMode(syncConfig.lineSyncFillMode, syncConfig.lineLevelSync).equals("Top to bottom");
                if (isWholeMode) {
                    BlockLines layoutMetrics = targetBlock.blockLines;
                    List metricColumns = layoutMetrics.columns;
                    ColumnStyle firstColumn = (ColumnStyle) ListUtils.firstOrNull(metricColumns);
                    float firstTop = firstColumn != null ? offsetOf(layoutMetrics, scrollOffset, 0, 0.0F, firstColumn.height) : scrollOffset;
                    float gradTop = Math.max(paddingTop,
                            firstTop + textPaint2.getFontMetrics().ascent - (firstColumn != null ? firstColumn.height : 0.0F));
                    float lineGap = layoutMetrics.rowStep;
                    int count = metricColumns.size();
                    double sum = 0.0;
                    Iterator sumIt = layoutMetrics.columns.iterator();
                    while (sumIt.hasNext()) {
                        sum += (double) ((ColumnStyle) sumIt.next()).height;
                    }
                    float rowGap = layoutMetrics.rowGap;
                    float heightWithGaps = count * lineGap + (float) sum;
                    if (--count < 0) {
                        count = 0;
                    }
                    // Example: 2 columns of height 0, rowStep 40 and rowGap 8 give 2*40+0+8 = 88
                    // of gradient length.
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
                        // Each column is clipped, gets its header, and is drawn twice by drawLine
                        // at its own progress.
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

            // Per-syllable path: each word is scaled, lifted, tinted and glowed from its own time
            // span.
            long position = getElapsedTime();
            if (DebugFlags.duetLogging && columns.size() > 1) {
                // First column with a syllable playing right now
                Iterator colIt = columns.iterator();
                // Debug only: finds the first column with a playing syllable, else the first with
                // an unfinished one, and logs when that row changes.
                int activeColumn = 0;
                while (true) {
                    if (!colIt.hasNext()) {
                        activeColumn = -1;
                        break;
                    }
                    List spans = ((ColumnStyle) colIt.next()).spans;
                    boolean timedMatch = false;
                    for (Object spanObj : spans) {
                        AodStateWireWord segment = ((MeasuredSegment) spanObj).segment;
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
                            if (position < ((MeasuredSegment) spanObj).segment.endMs) {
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
                        Float scale = (Float) group.scales.get(group.layouts.indexOf(targetBlock));
                        Logger.log("AodDuetCrossing",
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
                    MeasuredSegment syllableData = (MeasuredSegment) lineLayout.spans.get(segIdx);
                    AodStateWireWord segment = syllableData.segment;
                    float gap = syllableData.width;
                    float left = lineLayout.left;
                    float width = lineLayout.width;
                    TextDirection blockDirection = targetBlock.direction;
                    // LTR syllables advance from the column's left; RTL ones from its right edge.
                    // Example: left 10, width 300, 50 already used, syllable 40 give x 220 in RTL.
                    float initialX = blockDirection == TextDirection.RTL ? left + width - lineWidth - gap : left + lineWidth;

                    long timeIn = segment.startMs;
                    long out = segment.endMs;
                    float playbackRatio;
                    // Zero-length syllables step from 0 to 1 at their end; others ramp linearly.
                    // Example: 1000..1400 at 1100 gives 0.25.
                    if (out <= timeIn) {
                        playbackRatio = position >= out ? 1.0F : 0.0F;
                    } else if (position > timeIn) {
                        playbackRatio = position >= out ? 1.0F : (float) (position - timeIn) / (out - timeIn);
                    } else {
                        playbackRatio = 0.0F;
                    }
                    boolean inR = position >= timeIn && position < out;
                    boolean isFinished = position >= out;
                    boolean minimal = StringUtils.equalsNullSafe(config.animationMode, "Minimal");

                    // The playing syllable swells slightly, then settles
                    float ratioR;
                    // A playing syllable grows from 0.95 to 1.0505 at 70% of its span, then
                    // settles to 1. Waiting syllables stay at 0.95 and finished ones at 1.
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
                    // Waiting syllables sit 1% of the text size lower, playing ones rise to about
                    // -1.7% at 90% and return to 0. Example: 60px text sits 0.6px down, then rises
                    // to 1px up.
                    float shift;
                    if (!minimal && inR) {
                        if (playbackRatio <= 0.9F) {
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
                    float glowRadius = !StringUtils.equalsNullSafe(config.animationMode, "Minimal") && !StringUtils.equalsNullSafe(config.glowMode, "Off") && inR
                            ? 0.55F * envelope(playbackRatio) : 0.0F;

                    canvas.save();
                    if (!minimal) {
                        // Scaling is about the syllable's horizontal center on the baseline, so it
                        // grows in place.
                        canvas.scale(ratioR, ratioR, gap / 2.0F + initialX, offset);
                    }
                    applyShadow(textPaint2, glowRadius);
                    textPaint2.setShader(null);
                    // Syllables not yet finished are dimmed unless animation is "Minimal".
                    float alpha = !StringUtils.equalsNullSafe(config.animationMode, "Minimal") && !isFinished ? 0.35F : 1.0F;
                    applyAlpha(textPaint2, alpha, isFinished ? colorScheme.sungText : colorScheme.unsungText);
                    String text = segment.text;
                    float y = shift + offset;
                    drawText(canvas, text, initialX, y, textPaint2, ComposeUtils.resolveLayoutDirection(text, CollectionsKt.listOf(segment)));

                    // In Gradient mode the playing syllable gets a second, sung pass with a
                    // gradient at its own progress.
                    if (inR && StringUtils.equalsNullSafe(config.animationMode, "Gradient")) {
                        applyAlpha(textPaint2, 1.0F, colorScheme.sungText);
                        applyGradient(textPaint2, colorScheme.sungText, initialX, playbackRatio, gap, false, targetBlock.direction);
                        String gradientText = segment.text;
                        drawText(canvas, gradientText, initialX, y, textPaint2, ComposeUtils.resolveLayoutDirection(gradientText, CollectionsKt.listOf(segment)));
                        textPaint2.setShader(null);
                    }
                    textPaint2.clearShadowLayer();

                    canvas.restore();
                    // The next syllable starts after this one's width and gap.
                    lineWidth = gap + syllableData.gap + lineWidth;
                }
                if (layerId != -1) {
                    canvas.restoreToCount(layerId);
                }
                cumulativeSize += lineLayout.height;
            }
        }
    }

    /**
     * Draws only the metadata row of a layout at the given alpha, optionally in another paint
     * style, restoring paintSet afterwards.
     */
    public final void drawFadingBlock(Canvas canvas, BlockGroup fadingBlock, float alpha, RenderStyleSnapshot style) {
        if (alpha <= 0f) return;

        LinePosition metadataLine = null;
        for (Object line : fadingBlock.positions) {
            if (((LinePosition) line).row.kind == ItemKind.METADATA) {
                metadataLine = (LinePosition) line;
                break;
            }
        }
        if (metadataLine == null) return;
        TextRow row = metadataLine.row;

        if (style != null) {
            applyPaints(style);
        }

        canvas.save();
        canvas.clipRect(paddingLeft, paddingTop, getLayoutWidth() - paddingRight, getLayoutHeight() - paddingBottom);

        int index = 0;
        for (Object item : row.lines) {
            int i = index++;
            if (i < 0) CollectionUtils2.throwIndexOverflow();
            GlyphRun glyph = (GlyphRun) item;

            Paint paint = glyph.paint != null ? glyph.paint : row.paint;

            paint.setColor(colorScheme.metadataText);
            // Alpha is clamped to 0..1 and rounded; any earlier alpha of the paint is replaced.
            paint.setAlpha(CoreUtils.roundToInt(MathUtils.clamp(alpha, 0f, 1f) * 255f));
            canvas.drawText(glyph.text, glyph.x, totalHeight(row, i) + metadataLine.offset, paint);
        }

        canvas.restore();
        if (style != null) {
            applyPaints(paintSet);
        }
    }

    /**
     * Draws only the header runs of each column at their baselines; columns without headers draw
     * nothing.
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
        // Columns without headers or spans are drawn as one text run; otherwise each span is drawn
        // at its offset with the whole text as context.
        if (line.headers.isEmpty() || runs.isEmpty()) {
            drawText(canvas, line.text, line.left, y, paint, direction);
            return;
        }

        for (int runIdx = 0; runIdx < runs.size(); runIdx++) {
            TextSpan run = (TextSpan) runs.get(runIdx);
            String str = line.text;
            int start = run.start;
            int end = run.end;
            float x = line.left + run.offset;
            if (start < end) {
                canvas.drawTextRun(str, start, end, 0, str.length(), x, y, direction == TextDirection.RTL, paint);
            }
        }
    }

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
                                final DrawParams lineMask) {

        // Zero alpha or an empty layer returns before any state is swapped.
        if (alpha <= 0f) return;
        if (layer.positions.isEmpty()) return;

        // Do nothing and do not swap styles if nothing in this layer is allowed.
        {
            boolean any = false;
            for (LinePosition p : (List<LinePosition>) layer.positions) {
                TextRow tr = p.row;
                if (tr.kind == ItemKind.METADATA) continue;
                if (skipGlintLines && tr.kind == ItemKind.ORIGINAL) continue;
                // The mask is asked per block index; the early exit avoids swapping styles for a
                // layer with nothing to draw.
                if (lineMask != null && !(Boolean) lineMask.invoke(tr.blockIndex)) continue;
                any = true; break;
            }
            if (!any) return;
        }

        final AodCanvasContent savedCfg = this.config;
        final BlockGroup savedLayer = this.blockGroup;

        // Paints, config and layout are swapped so helpers reading fields draw this layer; they
        // are restored at the end.
        if (style != null) applyPaints(style);
        this.config = config;
        this.blockGroup = layer;

        int token;
        if (!(alpha < 1f)) {
            token = canvas.save();
        } else {
            int a255 = (int) (alpha * 255);
            // Partial alpha uses an offscreen layer over the layout area, so overlapping rows fade
            // as one image.
            token = canvas.saveLayerAlpha(0f, 0f, getLayoutWidth(), getLayoutHeight(), a255);
        }

        if (offsetY != 0f) canvas.translate(0f, offsetY);
        canvas.clipRect(
                this.paddingLeft,
                this.paddingTop,
                getLayoutWidth() - this.paddingRight,
                getLayoutHeight() - this.paddingBottom);

        List blocks = layer.layouts;
        // A layer without block layouts gets one built from its lines and the current content.
        if (blocks.isEmpty()) {
            blocks = CollectionsKt.listOf(
                    new BlockLayout(layer.lines, config.words, config.lineStartMs, config.lineEndMs, this.alignment, this.direction));
        }

        List finalStartTimes = new ArrayList(CollectionsKt.collectionSizeOrDefault(blocks, 10));
        {
            Iterator i1 = blocks.iterator();
            while (i1.hasNext()) {
                finalStartTimes.add(Long.valueOf(((BlockLayout) i1.next()).start));
            }
        }

        long currentTime = getElapsedTime();
        Set currentBlocks;
        // With more than one block, blocks that start in the future are collected so drawBlocks
        // skips their rows.
        if (finalStartTimes.size() > 1) {
            IndexRange range = CoreUtils.indices(finalStartTimes);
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
            currentBlocks = EmptySet.INSTANCE;
        }

        // Group the non-metadata lines by their host line.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        {
            List list12 = new ArrayList();
            Iterator i2 = layer.positions.iterator();
            while (i2.hasNext()) {
                Object o = i2.next();
                TextRow textRow2 = ((LinePosition) o).row;
                if (textRow2.kind != ItemKind.METADATA) list12.add(o);
            }
            Iterator i3 = list12.iterator();
            while (i3.hasNext()) {
                Object value = i3.next();
                LinePosition linePosition = (LinePosition) value;
                Integer hostLine = linePosition.row.blockIndex;
                List hostLineIndices = (List) linkedHashMap2.get(hostLine);

                if (hostLineIndices == null) {
                    ArrayList arrayList5 = new ArrayList();
                    linkedHashMap2.put(hostLine, arrayList5);
                    hostLineIndices = arrayList5;
                }
                hostLineIndices.add(value);
            }
        }

        // TreeMap draws blocks in ascending index.
        TreeMap treeMap = new TreeMap(linkedHashMap2);

        // Zoom: use the per-host-line path when any line is scaled or a line mask is set.
        Iterable iterable4 = layer.scales.values();
        // The simple path draws all rows at once; masks and any scale other than 1 need the
        // per-block path.
        boolean animatedHosts = lineMask != null;
        boolean allHostsAtCurrentScale = true;
        Iterator i4 = iterable4.iterator();
        while (i4.hasNext()) {
            float f = ((Number) i4.next()).floatValue();
            if (f != 1.0f) { allHostsAtCurrentScale = false; break; }
        }
        if (!animatedHosts && allHostsAtCurrentScale) {
            drawBlocks(canvas, layer.positions, blocks, currentBlocks, config, skipGlintLines);
        } else {
            HashMap linePivotMap = lineTopMap(layer.positions);
            for (Map.Entry en : (Set<Map.Entry>)treeMap.entrySet()) {
                Object key1 = en.getKey();
                List hostLineIndices2 = (List) en.getValue();

                // A masked-out block is skipped entirely.
                if (lineMask != null && !(Boolean) lineMask.invoke(key1)) continue;

                Float fObj = (Float) layer.scales.get(key1);
                float s = fObj != null ? fObj.floatValue() : 1.0f;

                if (s == 1.0f) {
                    drawBlocks(canvas, hostLineIndices2, blocks, currentBlocks, config, skipGlintLines);
                } else {
                    int t = canvas.save();
                    Float pivotXFl = (Float) layer.linePivotX.get(key1);
                    // The pivot x is the block's alignment point, or the layout center without
                    // one; the pivot y is the block's top from lineTopMap, or its first row's top.
                    float pivotX = pivotXFl != null ? pivotXFl.floatValue() : getLayoutWidth() / 2f;

                    Float topYObj = (Float) linePivotMap.get(key1);
                    float topY = topYObj != null ? topYObj.floatValue() : 0.0f;
                    if (topYObj == null) {
                        Object first = ListUtils.firstOrNull(hostLineIndices2);
                        if (first != null) {
                            TextRow row = ((LinePosition) first).row;
                            topY = ((LinePosition) first).offset + row.paint.getFontMetrics().ascent - row.gapBefore;
                        } else {
                            topY = 0.0f;
                        }
                    }

                    canvas.translate(pivotX, topY);
                    canvas.scale(s, s);
                    // translate-scale-translate scales about the pivot, keeping it fixed on
                    // screen.
                    canvas.translate(-pivotX, -topY);

                    drawBlocks(canvas, hostLineIndices2, blocks, currentBlocks, config, skipGlintLines);
                    canvas.restoreToCount(t);
                }
            }
        }

        // Restoring the first save also ends the alpha layer and removes the translation and clip.
        canvas.restoreToCount(token);

        this.config = savedCfg;
        this.blockGroup = savedLayer;
        if (style != null) {
            applyPaints(this.paintSet);
        }
    }

    /**
     * Rebuilds blockGroup. It gathers the current line and an optional second line as keyed specs
     * in stable slots, lays each out, may collapse rows when rotated, picks per-row scales to fit
     * the area, anchors and positions rows, and commits anchors only when the result is complete.
     */
    public final void buildLayout() {
        // Saved so an incomplete layout can put the caches back as they were.
        Map prevOverrides = overrides;
        Float prevAlpha = cachedAlpha;
        List prevEntries = entries;
        Long prevGeneration = cachedGeneration;
        ArrayList chunkGroups = new ArrayList(1);
        AodCanvasContent spanState = config;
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
                AodStateWireWord word = (AodStateWireWord) wordIterator.next();
                if (word.endMs > word.startMs) {
                    hasTimedWord = true;
                    break;
                }
            }
        }
        // Metadata gets its own row only when shown, not blank and not already being used as the
        // lyric text.
        boolean isDuplicate = ComposeUtils.isSameSpan(localString, localString2, localLong, localLong2, hasTimedWord);
        if (config.metadataVisible && !StringHelpers.isBlank(config.metadata) && !isDuplicate) {
            chunkGroups.add(TextRow.copy$default(createLine(ItemKind.METADATA, config.metadata, textPaint, 0.0f, buildLines(), 0), 0.0f, 0.0f, 127));
        }
        AodCanvasContent specState = config;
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
        LyricSecondLine spec = new LyricSecondLine(localString1, localString3, localString4, localBoolean, localLong1, localLong3, localArrayList1, localList, localArrayList2, localInt);
        LyricSecondLine localLyricMeta = config.secondLine;
        LyricSecondLine secondLine = null;
        if (localLyricMeta != null) {
            // A blank second line is treated as absent.
            if (!StringHelpers.isBlank(localLyricMeta.original)) {
                secondLine = new LyricSecondLine(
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
        // True when the previous layout had more than one row.
        if (entries.size() > 1) {
            bl = true;
        }
        boolean hadSeveralRows = bl;
        AodCanvasContent keyState = config;
        long generation = keyState.trackGeneration;
        long keyStart = keyState.lineStartMs;
        long keyEnd = keyState.lineEndMs;
        int keyRow = keyState.sourceRowOrdinal;
        // The current line's key; targetRow later records which slot it landed in.
        LayoutKey localObject = new LayoutKey(generation, keyStart, keyEnd, keyRow);
        List localObject2;
        if (secondLine == null) {
            localObject2 = CollectionsKt.listOf(new Extent(localObject, spec));
        } else {
            LayoutKey secondKey = new LayoutKey(generation, secondLine.lineStartMs, secondLine.lineEndMs, secondLine.sourceRowOrdinal);
            Map localMap = MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair(localObject, spec), new kotlin.Pair(secondKey, secondLine)});
            // Equal keys skip slot matching and keep current-then-second order.
            if (localObject.equals(secondKey)) {
                localObject2 = CollectionsKt.listOf(new Extent[]{new Extent(localObject, spec), new Extent(secondKey, secondLine)});
            } else {
                List localList1 = CollectionsKt.listOf(new LayoutKey[]{localObject, secondKey});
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
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Maps each previous key to its first slot in entries.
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
                        // A key returns to its previous slot when that slot exists and is free.
                        // Example: previous [B, A] and new [A, B] place A at 1 and B at 0, giving
                        // [B, A].
                        if (previousIndex != null && previousIndex.intValue() < slotCount && slots[previousIndex.intValue()] == null) {
                            slots[previousIndex.intValue()] = slotKey;
                            arrayOfBoolean[i4] = true;
                        }
                    }
                    int unplacedCount = localList1.size();
                    int freeSlot = 0;
                    for (int i7 = 0; i7 < unplacedCount; i7++) {
                        if (!arrayOfBoolean[i7]) {
                            // Keys without a previous slot fill the first free slots in order.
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
                int j3 = CollectionsKt.collectionSizeOrDefault(localList1, 10);
                ArrayList localArrayList3 = new ArrayList(j3);
                for (LayoutKey localLayoutKey : (List<LayoutKey>) localList1) {
                    Object localLineSpec = MapsKt.getValue(localMap, localLayoutKey);
                    localArrayList3.add(new Extent(localLayoutKey, localLineSpec));
                }
                localObject2 = localArrayList3;
            }
        }
        int j = CollectionsKt.collectionSizeOrDefault(localObject2, 10);
        ArrayList localArrayList = new ArrayList(j);
        Iterator localIterator2 = localObject2.iterator();
        while (localIterator2.hasNext()) {
            localArrayList.add((LayoutKey) ((Extent) localIterator2.next()).first);
        }
        entries = localArrayList;
        j = CollectionsKt.collectionSizeOrDefault(localObject2, 10);
        ArrayList pairs = new ArrayList(j);
        Iterator iterator2 = localObject2.iterator();
        while (iterator2.hasNext()) {
            pairs.add((LayoutKey) ((Extent) iterator2.next()).first);
        }
        ArrayList sanitized = pairs;
        int visibleCount = sanitized.size();
        // Going from several rows to one clears all caches so the single row is laid out fresh.
        if (hadSeveralRows && visibleCount == 1) {
            resetCaches();
            entries = sanitized;
        }
        // Each per-line layout below adds one flag here, so the list is reset first.
        pendingLines.clear();

        // Collapse decisions for keys no longer shown are dropped.
        ascentOverrides.keySet().retainAll((Collection) CollectionsKt.toSet(sanitized));
        long trackGeneration = config.trackGeneration;
        Long currentGeneration = cachedGeneration;
        // A new track generation invalidates anchors, decisions, scales and the center.
        if (currentGeneration == null || trackGeneration != currentGeneration.longValue()) {
            overrides = EmptyMaps.INSTANCE;
            ascentOverrides.clear();
            baselines.clear();
            cachedAlpha = null;
            cachedGeneration = config.trackGeneration;
        }
        boolean singleRow = sanitized.size() == 1;
        boolean rotatedNow = isRotated90();
        // Mode 1 is used when several rows are shown rotated, else 2; it becomes the line limit
        // for romanized and translated text.
        int boundsMode = !singleRow && rotatedNow ? 1 : 2;
        j = CollectionsKt.collectionSizeOrDefault(localObject2, 10);
        ArrayList rowsLayout = new ArrayList(j);
        Iterator iterator3 = localObject2.iterator();
        int currentRow = 0;
        int targetRow = 0;
        while (iterator3.hasNext()) {
            Object obj = iterator3.next();
            int row = currentRow + 1;
            if (currentRow < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Extent indexRange = (Extent) obj;
            LayoutKey key = (LayoutKey) indexRange.first;
            LyricSecondLine lineSpec = (LyricSecondLine) indexRange.second;
            if (Intrinsics.areEqual(key, localObject)) {
                targetRow = currentRow;
            }

            rowsLayout.add(buildLayout(lineSpec, currentRow, boundsMode, false));
            currentRow = row;
        }

        ArrayList collapsedRows = new ArrayList(rowsLayout);

        boolean hasMetadata = !chunkGroups.isEmpty();
        // Area available to lyric rows, reduced by the metadata block when there is one.
        Extent bounds = computeBounds(hasMetadata);
        float usedRow = ((Number) bounds.second).floatValue() - ((Number) bounds.first).floatValue();
        if (usedRow < 0.0f) {
            usedRow = 0.0f;
        }
        j = CollectionsKt.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList localObject5 = new ArrayList(j);
        for (Object collapsed : collapsedRows) {
            localObject5.add(Float.valueOf(measureGroupHeight((LineGroup) collapsed)));
        }

        // Overall fit scale of all rows' natural heights in the area; below 1 means they overflow.
        float fitScaleRow = ComposeUtils.fitScale(CollectionsKt.sumOfFloat(localObject5), usedRow);
        HashSet collapsedRow = new HashSet();
        float availableWidth = getLayoutWidth() - paddingLeft - paddingRight;
        if (availableWidth < 1.0f) {
            availableWidth = 1.0f;
        }

        boolean collapseEnabled = isRotated90();
        int rowIndex = 0;
        for (Object rowObj : collapsedRows) {
            int nextRow = rowIndex + 1;
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LineGroup rowResult = (LineGroup) rowObj;
            LayoutKey rowKey = (LayoutKey) sanitized.get(rowIndex);
            Extent prevMeta = (Extent) ascentOverrides.get(rowKey);
            // In rotation, a decision stored for the same row count is reused, provided the row
            // also has an anchor, so rows do not flip between collapsed and full.
            if (collapseEnabled && prevMeta != null && ((Number) prevMeta.first).intValue() == sanitized.size() && overrides.containsKey(rowKey)) {
                // Reuse the collapse decision made for the same row count.
                if ((Boolean) prevMeta.second) {
                    LyricSecondLine lineSpec = (LyricSecondLine) ((Extent) localObject2.get(rowIndex)).second;
                    collapsedRows.set(rowIndex, buildLayout(lineSpec, rowIndex, 1, true));
                    collapsedRow.add(rowIndex);
                }
            } else if (collapseEnabled && ((BlockLines) rowResult.lines).columns.size() > 1 && !(fitScaleRow >= 1.0f)) {
                LyricSecondLine lineSpec = (LyricSecondLine) ((Extent) localObject2.get(rowIndex)).second;
                LineGroup collapsedLayout = buildLayout(lineSpec, rowIndex, 1, true);
                float heightDelta = CollectionsKt.sumOfFloat(localObject5) - ((Number) localObject5.get(rowIndex)).floatValue();
                float columnHeight = measureGroupHeight(collapsedLayout) + heightDelta;
                float maxLineWidth = 0.0f;
                Iterator syllableIterator = ((BlockLines) collapsedLayout.lines).columns.iterator();
                while (syllableIterator.hasNext()) {
                    ColumnStyle syllable = (ColumnStyle) syllableIterator.next();
                    // Ink width over the collapsed columns and runs limits the scale horizontally
                    // as well as vertically.
                    Extent bounds2 = measureBounds(syllable.text, textPaint2, syllable.width);
                    float first = ((Number) bounds2.first).floatValue();
                    maxLineWidth = Math.max(maxLineWidth, ((Number) bounds2.second).floatValue() - first);
                }

                for (TextRow section : (List<TextRow>) (List) collapsedLayout.rows) {
                    for (GlyphRun glyph : (List<GlyphRun>) section.lines) {
                        Extent bounds3 = measureBounds(glyph.text, section.paint, glyph.width);
                        float first = ((Number) bounds3.first).floatValue();
                        maxLineWidth = Math.max(maxLineWidth, ((Number) bounds3.second).floatValue() - first);
                    }
                }

                float expectedScale = Math.min(ComposeUtils.fitScale(columnHeight, usedRow),
                        ComposeUtils.ratioOrOne(maxLineWidth, availableWidth));
                boolean logicalCollapse = Math.abs(fitScaleRow) <= Float.MAX_VALUE &&
                        Math.abs(expectedScale) <= Float.MAX_VALUE &&
                        expectedScale + 0.15f >= fitScaleRow;
                ascentOverrides.put(rowKey, new Extent(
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
        CollectionsKt.addAll(staffRows, chunkGroups);
        for (Object group : collapsedRows) {
            CollectionsKt.addAll(staffRows, (Iterable) ((LineGroup) group).rows);
        }

        int k = CollectionsKt.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList blockRows = new ArrayList(k);
        for (Object e : collapsedRows) {
            blockRows.add((BlockLayout) ((LineGroup) e).layout);
        }

        k = CollectionsKt.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList blockAccum = new ArrayList(k);
        for (Object e : collapsedRows) {
            blockAccum.add((BlockLines) ((LineGroup) e).lines);
        }

        k = CollectionsKt.collectionSizeOrDefault(collapsedRows, 10);
        ArrayList rowHeights = new ArrayList(k);
        for (Object heightObj : collapsedRows) {
            rowHeights.add(Float.valueOf(measureGroupHeight((LineGroup) heightObj)));
        }

        // Row scale by row index, filled in the steps below and defaulted to 1.
        HashMap scaleOverrides = new HashMap();

        // Rows whose anchor and baseline scale are both cached.
        IndexRange rowLoopRange = CoreUtils.indices(collapsedRows);
        ArrayList neighbor = new ArrayList();
        Iterator rowLoopIterator = rowLoopRange.iterator();
        while (true) {
            IndexIterator2 rowLoop2 = (IndexIterator2) rowLoopIterator;
            if (!rowLoop2.hasNext()) {
                break;
            }
            Object index = rowLoop2.next();
            int intValue = ((Number) index).intValue();
            // Rows with both an anchor and a stored scale count as fixed and keep their scale.
            if (overrides.containsKey(sanitized.get(intValue)) && baselines.containsKey(sanitized.get(intValue))) {
                neighbor.add(index);
            }
        }

        for (Number number : (ArrayList<Number>) neighbor) {
            int scaleIndex = number.intValue();
            float scaleSafety = ((Number) MapsKt.getValue(baselines, sanitized.get(scaleIndex))).floatValue();
            // A fixed row's scale is recomputed from its width but never exceeds the stored value.
            scaleOverrides.put(scaleIndex, computeTextWidth(collapsedRows, this, availableWidth, scaleIndex, scaleSafety));
        }

        IndexRange rowLoopRange2 = CoreUtils.indices(collapsedRows);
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
            spanSum += (double) (((Number) MapsKt.getValue(baselines, sanitized.get(neighborIndex))).floatValue() * rowHeight);
        }

        // Space left for the other rows after the fixed rows at their stored scales, at least 0.
        float shrinkFactor = (float) (usedRow - spanSum);
        if (shrinkFactor < 0.0f) {
            shrinkFactor = 0.0f;
        }

        HashMap widthMap = new HashMap();
        Iterator highlightIterator = group.iterator();
        boolean overflowed;
        while (true) {
            if (!highlightIterator.hasNext()) {
                overflowed = false;
                break;
            }
            int row = ((Number) highlightIterator.next()).intValue();
            float fitted = ComposeUtils.fitScale(((Number) rowHeights.get(row)).floatValue(), shrinkFactor);
            // Each other row is checked alone against the remaining space; the first that is
            // taller stops the check.
            if (((Number) rowHeights.get(row)).floatValue() > shrinkFactor) {
                overflowed = true;
                break;
            }
            widthMap.put(row, fitted);
        }

        if (!group.isEmpty()) {
            // With no fixed rows, or when any other row overflows, every row gets one common fit
            // scale; otherwise only the other rows get their own fit.
            if (neighbor.isEmpty()) {
                float fitAll = ComposeUtils.fitScale(CollectionsKt.sumOfFloat(rowHeights), usedRow);
                Iterator allRowsIterator = CoreUtils.indices(collapsedRows).iterator();
                while (((IndexIterator2) allRowsIterator).hasNext()) {
                    putLineTop(scaleOverrides, this, sanitized, collapsedRows, availableWidth, ((IndexIterator2) allRowsIterator).nextInt(), fitAll);
                }
            } else if (overflowed) {
                float fitAll = ComposeUtils.fitScale(CollectionsKt.sumOfFloat(rowHeights), usedRow);
                Iterator allRowsIterator = CoreUtils.indices(collapsedRows).iterator();
                while (((IndexIterator2) allRowsIterator).hasNext()) {
                    putLineTop(scaleOverrides, this, sanitized, collapsedRows, availableWidth, ((IndexIterator2) allRowsIterator).nextInt(), fitAll);
                }
            } else {
                for (Number number : (ArrayList<Number>) group) {
                    int groupIndex = number.intValue();
                    putLineTop(scaleOverrides, this, sanitized, collapsedRows, availableWidth, groupIndex, ((Number) MapsKt.getValue(widthMap, groupIndex)).floatValue());
                }
            }
        }

        // Scales of keys no longer shown are dropped.
        baselines.keySet().retainAll((Collection) CollectionsKt.toSet(sanitized));
        int fillIndex = 0;
        for (Object fillObj : collapsedRows) {
            int nextFill = fillIndex + 1;
            if (fillIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Rows without a scale are drawn at 1.
            if (scaleOverrides.get(fillIndex) == null) {
                scaleOverrides.put(fillIndex, 1.0f);
            }
            fillIndex = nextFill;
        }

        LinkedHashMap laidOut;
        // A single row gets no anchors; it is placed by layoutItems and offsetLinesByProgress
        // instead.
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
                for (TextRow section : (List<TextRow>) (List) ((LineGroup) collapsedRows.get(extentIndex)).rows) {
                    float height = section.height;
                    rowHeight += section.gapBefore + height;
                }
                Float rowScale = (Float) scaleOverrides.get(extentIndex);
                // Scaled row height: rows' heights plus gaps, times the row scale.
                rowExtents.put(currentRow1, rowHeight * (rowScale != null ? rowScale.floatValue() : 1.0f));
                extentIndex = nextExtent;
            }
            float boundsTop = ((Number) bounds.first).floatValue();
            float boundsCenter = (((Number) bounds.second).floatValue() + boundsTop) / 2.0f;
            Map anchors = overrides;
            // Positions rows around the area's center, using cached anchors and center when
            // anchors exist.
            Map placed = ComposeUtils.resolveLabelPositions(sanitized, rowExtents, boundsCenter, anchors, anchors.isEmpty() ? null : cachedAlpha);
            LinkedHashMap anchored = new LinkedHashMap(placed);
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
                // A cached top within 2px of the previous row's bottom is kept to avoid jitter;
                // otherwise rows follow on directly. Example: a row ending at 180 with a cached
                // 181 keeps 181.
                if (carry != null && trackWidth != null && Math.abs(carry.floatValue() - trackWidth.floatValue()) <= 2.0f) {
                    col = carry;
                } else if (trackWidth != null) {
                    col = trackWidth;
                } else if (carry != null) {
                    col = carry;
                } else {
                    float start = ((Number) bounds.first).floatValue();
                    col = (((Number) bounds.second).floatValue() + start) / 2.0f;
                }
                anchored.put(entry, col);
                Float extent = (Float) rowExtents.get(entry);
                trackWidth = col + (extent != null ? extent.floatValue() : 0.0f);
            }
            int mapCapacity = MapsKt.mapCapacity(anchored.size());
            laidOut = new LinkedHashMap(mapCapacity);
            for (Map.Entry entry : (Set<Map.Entry>) anchored.entrySet()) {
                // layoutItems expects anchors by row index, so keys are turned into positions in
                // the key list.
                laidOut.put(sanitized.indexOf((LayoutKey) entry.getKey()), entry.getValue());
            }
        }

        ArrayList laidOutRows = layoutItems(staffRows, blockAccum, laidOut);
        List placedRows = laidOutRows;
        Extent placedBounds;
        if (laidOut != null) {
            // Extent of the scaled rows, using the anchors as pivots, for the scroll correction
            // below.
            placedBounds = computeBounds(laidOutRows, laidOut, scaleOverrides);
        } else {
            placedBounds = null;
        }

        float scrollOffset;
        if (placedBounds != null) {
            // A shift is computed to bring the placed extent into the available area.
            scrollOffset = ComposeUtils.computeScrollOffset(((Number) placedBounds.first).floatValue(), ((Number) placedBounds.second).floatValue(),
                    ((Number) bounds.first).floatValue(), ((Number) bounds.second).floatValue());
        } else {
            scrollOffset = 0.0f;
        }

        if (laidOut == null) {
            // A single row is slid by the vertical bias instead of the scroll correction.
            placedRows = offsetLinesByProgress(laidOutRows);
        } else if (scrollOffset != 0.0f) {
            ArrayList shiftedRows = new ArrayList(CollectionsKt.collectionSizeOrDefault(placedRows, 10));
            for (LinePosition placed : (List<LinePosition>) placedRows) {
                float top = placed.offset + scrollOffset;
                TextRow section = placed.row;
                boolean visible = placed.highlighted;
                shiftedRows.add(new LinePosition(section, top, visible));
            }
            placedRows = shiftedRows;
        }

        HashMap lineTops = lineTopMap(placedRows);
        LinkedHashMap anchorTops = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) lineTops.entrySet()) {
            int lineIndex = ((Number) entry.getKey()).intValue();
            float lineTop = ((Number) entry.getValue()).floatValue();
            // Row tops become anchors by LayoutKey for the next layout; out-of-range block indices
            // are ignored.
            if (lineIndex >= 0 && lineIndex < sanitized.size()) {
                anchorTops.put(sanitized.get(lineIndex), lineTop);
            }
        }

        Float center;
        if (placedBounds != null) {
            float top = ((Number) placedBounds.first).floatValue() + scrollOffset;
            // The center is the middle of the shifted extent, or of the row bounds when no extent
            // was computed; it is cached for the next layout.
            center = (((Number) placedBounds.second).floatValue() + top + scrollOffset) / 2.0f;
        } else {
            float minTop = Float.POSITIVE_INFINITY;
            float maxBottom = Float.NEGATIVE_INFINITY;
            for (LinePosition placed : (List<LinePosition>) placedRows) {
                TextRow section = placed.row;
                if (section.kind != ItemKind.METADATA) {
                    float top = placed.offset + section.paint.getFontMetrics().ascent;
                    float bottom = placed.row.height + top;
                    if (top < minTop) {
                        minTop = top;
                    }
                    if (bottom > maxBottom) {
                        maxBottom = bottom;
                    }
                }
            }
            if (Math.abs(minTop) <= Float.MAX_VALUE && Math.abs(maxBottom) <= Float.MAX_VALUE && maxBottom > minTop) {
                center = (minTop + maxBottom) / 2.0f;
            } else {
                center = null;
            }
        }

        // Debug only: one summary line per row plus view-wide settings; no layout state changes
        // here.
        if (DebugFlags.enabled) {
            boolean hasSelection = this.selection != null;
            float baseScale = textPaint2.getTextSize() / textScale;
            ArrayList sectionLog = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowLoop, 10));
            int logRow = 0;
            for (Object rowPair : rowLoop) {
                int nextLogRow = logRow + 1;
                if (logRow < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Extent pair = (Extent) rowPair;
                LayoutKey logKey = (LayoutKey) pair.first;
                LyricSecondLine logSpec = (LyricSecondLine) pair.second;
                Boolean pending = (Boolean) ListUtils.getOrNull(logRow, pendingLines);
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
                        AodStateWireWord word = (AodStateWireWord) wordIterator.next();
                        if (ComposeUtils.extractRange(logSpec.original, word) == null && ++unmatchedWords < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int textFlags = !StringHelpers.isBlank(logSpec.romanized) ? 1 : 0;
                if (!StringHelpers.isBlank(logSpec.translated)) {
                    textFlags += 2;
                }
                // Bit 1 marks romanized text, bit 2 translated text and bit 4 ruby.
                int flags = !logSpec.ruby.isEmpty() ? textFlags + 4 : textFlags;
                Float anchorTop = (Float) anchorTops.get(logKey);
                int anchorPx = anchorTop != null ? CoreUtils.roundToInt(anchorTop.floatValue()) : -1;
                Float rowScale = (Float) scaleOverrides.get(logRow);
                float scale = rowScale != null ? rowScale.floatValue() : 1.0f;
                Iterable rowSections = (List) ((LineGroup) collapsedRows.get(logRow)).rows;
                ArrayList romanizedSections = new ArrayList();
                for (Object sectionObj : rowSections) {
                    if (((TextRow) sectionObj).kind == ItemKind.ROMANIZED) {
                        romanizedSections.add(sectionObj);
                    }
                }
                int romanizedLines = 0;
                for (TextRow section : (ArrayList<TextRow>) romanizedSections) {
                    romanizedLines += section.lines.size();
                }
                ArrayList translatedSections = new ArrayList();
                for (Object sectionObj : rowSections) {
                    if (((TextRow) sectionObj).kind == ItemKind.TRANSLATED) {
                        translatedSections.add(sectionObj);
                    }
                }
                int translatedLines = 0;
                for (TextRow section : (ArrayList<TextRow>) translatedSections) {
                    translatedLines += section.lines.size();
                }
                long startMs = logKey.startMs;
                long endMs = logKey.endMs;
                int syllableCount = ((BlockLines) ((LineGroup) collapsedRows.get(logRow)).lines).columns.size();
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
                // Per-row fields are joined with ':' in a fixed order.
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
            StringsKt.append(builder, " font=", fontFamily, "/", weight);
            HookLogger.log("AodDuetLayout",
                    builder.append(" md=").append(metadataLength).append(":").append(metadataHash).append(" pal=").append(paletteHash)
                    .append(" bri=").append(bright).append(" view=").append(identityHashCode).append(" frame=")
                    .append(width).append("x").append(height).append(" anchors=").append(anchorCount).append(" center=")
                    .append(currentCenter).append(" meta=").append(hasMetadata).toString());
        }
        lineTopMap(placedRows);

        // Horizontal alignment point of every row.
        HashMap alignments = new HashMap();
        // Each row's horizontal alignment point is computed from the ink span of its columns and
        // runs via alignFraction, falling back to the layout center when the span is empty.
        int alignRow = 0;
        for (Object rowObj : collapsedRows) {
            int nextAlignRow = alignRow + 1;
            if (alignRow < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            LineGroup rowLayout = (LineGroup) rowObj;
            BlockLayout localLayoutParams = (BlockLayout) rowLayout.layout;
            Iterator syllableIterator = localLayoutParams.blockLines.columns.iterator();
            float minStart = Float.POSITIVE_INFINITY;
            float maxEnd = Float.NEGATIVE_INFINITY;
            while (syllableIterator.hasNext()) {
                ColumnStyle syllable = (ColumnStyle) syllableIterator.next();
                float start = syllable.left;
                if (start < minStart) {
                    minStart = start;
                }
                float syllableWidth = syllable.width;
                if (syllableWidth + start > maxEnd) {
                    maxEnd = syllableWidth + start;
                }
            }
            Iterator sectionIterator = ((List) rowLayout.rows).iterator();
            while (sectionIterator.hasNext()) {
                for (GlyphRun glyph : (List<GlyphRun>) ((TextRow) sectionIterator.next()).lines) {
                    float start = glyph.x;
                    if (start < minStart) {
                        minStart = start;
                    }
                    float glyphWidth = glyph.width;
                    if (glyphWidth + start > maxEnd) {
                        maxEnd = glyphWidth + start;
                    }
                }
            }
            alignments.put(alignRow, Math.abs(minStart) <= Float.MAX_VALUE && maxEnd > minStart
                    ? ComposeUtils.alignFraction(localLayoutParams.alignment, minStart, maxEnd) : getLayoutWidth() / 2.0f);
            alignRow = nextAlignRow;
        }
        // The block of the current line, not of the second line, becomes the group's main block.
        BlockLines targetParagraph = (BlockLines) ((LineGroup) collapsedRows.get(targetRow)).lines;
        BlockGroup layoutResult = new BlockGroup(placedRows, targetParagraph, blockRows, scaleOverrides, sanitized, alignments);
        boolean hasSize = getLayoutWidth() > 0 && getLayoutHeight() > 0;
        boolean hasContent = false;
        if (!placedRows.isEmpty()) {
            for (LinePosition placed : (List<LinePosition>) placedRows) {
                if (placed.row.kind != ItemKind.METADATA) {
                    hasContent = true;
                    break;
                }
            }
        }
        AodCanvasContent finalState = this.config;
        boolean hasDuration = finalState.lineEndMs > finalState.lineStartMs;
        // Only a complete layout replaces the cached anchors; otherwise the previous state is restored.
        if (hasContent && hasSize && hasDuration) {
            // A layout with lyric rows, a real size and a real time span commits new anchors and
            // center; otherwise the previous caches and key order are restored.
            overrides = anchorTops;
            cachedAlpha = center;
        } else {
            overrides = prevOverrides;
            cachedAlpha = prevAlpha;
            entries = prevEntries;
            cachedGeneration = prevGeneration;
        }
        // The new layout is published even when incomplete, and the listener is told after it.
        this.blockGroup = layoutResult;
        AnimationEndListener listener = this.contentBoundsListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
