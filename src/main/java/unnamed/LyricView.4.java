package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LyricView extends View {
    public Float pendingOffset;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public AnimationEndListener contentBoundsListener;
    public boolean layoutPending;
    public boolean paused;
    public LineSelection selection;
    public long animStartTime;
    public boolean isHighlighted;
    public long lastFrameTime;
    public int frameCount;
    public Float alphaOverride;
    public int rotation;
    public final boolean aodMode;
    public AodCanvasContent config;
    public ColorScheme colorScheme;
    public Alignment alignment;
    public TextDirection direction;
    public float landscapeSize;
    public final float density;
    public final float textScale;
    public final Context context;
    public final Paint textPaint;
    public final Paint outlinePaint;
    public final Paint accentPaint;
    public final Paint textPaint2;
    public final Paint measurePaint;
    public final Paint linePaint;
    public final Paint labelPaint;
    public final SparseArray gradientCache;
    public final SparseArray blockCache;
    public final SparseArray boundsCache;
    public final Matrix transformMatrix;
    public RenderStyleSnapshot cachedStyle;
    public final HashMap glyphCache;
    public final FrameController frameController;
    public final RedrawRunnable frameCallback;

    public final Typeface getTypeface(String typeface, String weight) {
        AssetManager createFromAsset;
        TypefaceKey typefaceKey = new TypefaceKey();
        typefaceKey.family = typeface;
        typefaceKey.weight = weight;
        VarHandle.storeStoreFence();
        Object obj = this.glyphCache.get(typefaceKey);
        if (obj != null) {
            return (Typeface) obj;
        }
        String str = "fonts/spotifymix-medium.ttf";
        if (typeface.equals("noto")) {
            String str2 = "Regular";
            // Any weight other than Bold or Medium maps to the Regular file.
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
            if (context == null || (createFromAsset = context.getAssets()) == null) {
                // Falls back to the view's own context when the stored one is null or gives no
                // assets.
                createFromAsset = getContext().getAssets();
            }
            result = Typeface.createFromAsset(createFromAsset, str);
        } catch (Throwable th) {
            result = MathUtils.createFailure(th);
        }
        Throwable failure = ResultUtils.exceptionOrNull(result);
        Typeface typefaceCreate;
        if (failure != null) {
            // The asset could not be loaded, so a system font is used instead.
            if (!typeface.equals("apple")) {
                typeface = "sans-serif-medium";
            } else {
                typeface = "sans-serif";
            }
            // Only Bold maps to a bold system style; every other weight gets NORMAL.
            typefaceCreate = Typeface.create(typeface, weight.equals("Bold") ? Typeface.BOLD : Typeface.NORMAL);
        } else {
            typefaceCreate = (Typeface) result;
        }
        // The key keeps the requested family, so a failed asset load also caches the system
        // fallback and the asset is not tried again for that family and weight.
        this.glyphCache.put(typefaceKey, typefaceCreate);
        return typefaceCreate;
    }

    public final VerticalBounds computeBounds(BlockGroup lineGroup) {
        HashMap offsetsMap = lineTopMap(lineGroup.positions);
        float minTop = Float.POSITIVE_INFINITY;
        float maxBottom = Float.NEGATIVE_INFINITY;
        for (LinePosition linePosition : (Iterable<LinePosition>) lineGroup.positions) {
            float f = linePosition.y;
            TextRow textRow = linePosition.row;
            int i = textRow.lineIndex;
            // Ascent is negative, so this is the glyph top above the baseline y.
            float f3 = textRow.paint.getFontMetrics().ascent + f;
            float textHeight = textRow.height + f3;
            if (textRow.kind != ItemKind.METADATA) {
                Float f4 = (Float) lineGroup.scales.get(i);
                float fFloatValue = f4 != null ? f4 : 1.0f;
                if (fFloatValue != 1.0f) {
                    Float f5 = (Float) offsetsMap.get(i);
                    float fFloatValue2 = f5 != null ? f5 : f3;
                    // Scaled lines grow about the pivot from lineTopMap, or about their own top
                    // when the map has none. Top 100, bottom 140, pivot 100, scale 1.2 gives
                    // bottom 148.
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
        // With no positions the extremes stay infinite and the result is null; an empty or
        // inverted span is also null.
        if (Math.abs(minTop) > Float.MAX_VALUE || Math.abs(maxBottom) > Float.MAX_VALUE || maxBottom <= minTop) {
            return null;
        }
        // Both edges are clamped to [0, layout height].
        return new VerticalBounds(MathUtils.clamp(minTop, 0.0f, getLayoutHeight()), MathUtils.clamp(maxBottom, 0.0f, getLayoutHeight()));
    }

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
            CurveFunctions.throwUnsupportedOperationDefault();
            return 0.0f;
        }
        // END gets an extra 4dp inset on both edges.
        if (alignment == Alignment.END) {
            f4 = this.density * 4.0f;
        }
        float f6 = f3 + f4;
        float f7 = (layoutWidth - f5) - f4;
        // f is subtracted as a left offset and f2 is the width. Width 400, padding 20 each side, f
        // 0, f2 100: START gives 20, CENTER (20+380-100)/2 = 150, END at density 2 gives 372-100 =
        // 272.
        return str.equals("end") ? f7 - f2 : str.equals("center") ? (((f6 + f7) - f) - f2) / 2.0f : f6 - f;
    }

    public final void applyShadow(Paint paint, float f) {
        // At 0.02 or below the paint's existing shadow layer is left as it is, not cleared.
        if (f > 0.02f) {
            // Strength 0.5 gives blur radius 3.5 and glow alpha 127.
            paint.setShadowLayer(7.0f * f, 0.0f, 0.0f, Color.argb((int) (MathUtils.clamp(f, 0.0f, 1.0f) * 255), Color.red(this.colorScheme.glow), Color.green(this.colorScheme.glow), Color.blue(this.colorScheme.glow)));
        }
    }

    public final void updateTextSizes() {
        String str = this.config.textSizeMode;
        String str2 = this.config.layoutMode;
        String str3 = this.config.textStyle;
        int i = this.config.textSizeValue;
        int i2 = this.rotation;
        // The landscape factor applies only at rotation 90 or 270.
        float baseTextSize = ComposeUtils.computeBaseTextSize(str, str2, str3, i, (i2 == 90 || i2 == 270) ? this.landscapeSize : 1.0f);
        this.textPaint2.setTextSize(baseTextSize * this.textScale);
        // Derived from textPaint2's size, so textPaint2 must be sized first; the secondary
        // percentage is held to 40..100.
        float textSize = (this.textPaint2.getTextSize() * (MathUtils.clampInt(this.config.secondaryTextPercent, 40, 100) / 100.0f)) * 1.0f;
        this.accentPaint.setTextSize(textSize);
        // Metadata size is 14 scaled by a percentage held to 50..200; 120 gives 16.8 before the
        // landscape and text scale factors.
        float textSize2 = (MathUtils.clampInt(this.config.metadataTextPercent, 50, 200) / 100.0f) * 14.0f;
        int i3 = this.rotation;
        float f = textSize2 * ((i3 == 90 || i3 == 270) ? this.landscapeSize : 1.0f);
        float f2 = this.textScale;
        this.textPaint.setTextSize(f * f2);
        float textSize3 = (this.textPaint.getTextSize() * (MathUtils.clampInt(this.config.secondaryTextPercent, 40, 100) / 100.0f)) * 1.0f;
        this.outlinePaint.setTextSize(textSize3);
        // Base 40 gives rint(19.2) = 19, so measurePaint gets 19 and linePaint 18, times
        // textScale, with floors of 14 and 13.
        float fRint = (float) Math.rint(baseTextSize * 0.48f);
        this.measurePaint.setTextSize(Math.max(14.0f, fRint) * this.textScale);
        this.linePaint.setTextSize(Math.max(13.0f, fRint - 1.0f) * this.textScale);
        this.labelPaint.setTextSize((this.textPaint2.getTextSize() * 0.46f) * 1.0f);
    }

    /**
     * Paint.set replaces every attribute, text size included, so sizes from updateTextSizes are
     * overwritten here.
     */
    public final void applyPaints(RenderStyleSnapshot paintsResult) {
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
        this.frameController.update(false);
        removeCallbacks(this.frameCallback);
        this.selection = null;
        this.animStartTime = 0L;
        // Leaves the view highlighted with no selection and no pending redraw before the listener
        // hears of it.
        this.isHighlighted = true;
        AnimationEndListener animationEndListener = this.contentBoundsListener;
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    /**
     * Gradients are cached per colour in three caches, because the vertical, RTL and LTR shaders
     * use different stop orders for the same colour. A cached shader is shared by every paint
     * given that colour, so its local matrix is rewritten on each call.
     */
    public final void applyGradient(Paint paint, int i, float f, float f2, float f3, boolean z, TextDirection textDirection) {
        LinearGradient linearGradient;
        SparseArray sparseArray = z ? this.boundsCache : textDirection == TextDirection.RTL ? this.blockCache : this.gradientCache;
        LinearGradient linearGradient2 = (LinearGradient) sparseArray.get(i);
        if (linearGradient2 == null) {
            int iArgb = Color.argb(0, Color.red(i), Color.green(i), Color.blue(i));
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
        float fQ = MathUtils.clamp(0.4f, 0.1f, 1.0f) * fMax2;
        if (fQ < 1.0f) {
            fQ = 1.0f;
        }
        float fQ2 = MathUtils.clamp(f2, 0.0f, 1.0f);
        // The unit gradient is scaled to a fade width of 0.4 of the extent (at least 1) and slid
        // across it by progress. LTR, extent 200: fade 80, progress 0.5 gives offset 0.5*280-80 =
        // 60, so the fade spans f+60 to f+140. Progress 0 puts it wholly before the start, 1
        // wholly past the end; RTL runs the other way.
        float offset = textDirection == TextDirection.RTL ? fMax2 - ((fMax2 + fQ) * fQ2) : (fQ2 * (fMax2 + fQ)) - fQ;
        float scale = (fQ + offset) - offset;
        float translate = f + offset;
        // A vertical gradient is stretched only on y and moved only on y; a horizontal one only on
        // x.
        float f4 = z ? 1.0f : scale;
        float f5 = z ? scale : 1.0f;
        Matrix matrix = this.transformMatrix;
        matrix.setScale(f4, f5);
        matrix.postTranslate(z ? 0.0f : translate, z ? translate : 0.0f);
        linearGradient2.setLocalMatrix(matrix);
        paint.setShader(linearGradient2);
    }

    public final void scheduleFrame() {
        // Ordinal 0 leaves any posted frame alone, 1 reposts it, 2 cancels it.
        int iOrdinal = this.frameController.update(isVisibleNow()).ordinal();
        if (iOrdinal != 0) {
            RedrawRunnable redrawRunnable = this.frameCallback;
            if (iOrdinal != 1) {
                if (iOrdinal == 2) {
                    removeCallbacks(redrawRunnable);
                    return;
                } else {
                    CurveFunctions.throwUnsupportedOperationDefault();
                    return;
                }
            }
            // Removing first keeps at most one redraw queued.
            removeCallbacks(redrawRunnable);
            if (this.aodMode) {
                // In AOD mode the redraw goes through the handler queue rather than the next
                // animation frame.
                postDelayed(redrawRunnable, 0L);
            } else {
                postOnAnimation(redrawRunnable);
            }
        }
    }

    public final List offsetLinesByProgress(ArrayList arrayList) {
        Float f = this.alphaOverride;
        if (f != null && !arrayList.isEmpty()) {
            float minTop = Float.POSITIVE_INFINITY;
            float maxBottom = Float.NEGATIVE_INFINITY;
            for (Object obj : arrayList) {
                float f2 = ((LinePosition) obj).row.paint.getFontMetrics().ascent + ((LinePosition) obj).y;
                if (f2 < minTop) {
                    minTop = f2;
                }
                float scrollY = ((LinePosition) obj).y + ((LinePosition) obj).row.paint.getFontMetrics().descent;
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
                // The shift is (progress - 0.5) times the free space, held so the block stays
                // inside the padding. Free space 100 and progress 1 shift by 50; progress 0.5
                // gives 0 and returns the list unchanged.
                fQ = MathUtils.clamp((MathUtils.clamp(f, 0.0f, 1.0f) - 0.5f) * available, top - minTop, bottom - maxBottom);
            } else {
                fQ = 0.0f;
            }
            if (fQ != 0.0f) {
                // A shifted copy is built; the input list is never modified.
                ArrayList arrayList2 = new ArrayList(ArrayUtils.collectionSizeOrDefault(arrayList, 10));
                for (Object obj2 : arrayList) {
                    arrayList2.add(new LinePosition(((LinePosition) obj2).row, ((LinePosition) obj2).y + fQ, ((LinePosition) obj2).highlighted));
                }
                return arrayList2;
            }
            return arrayList;
        }
        return arrayList;
    }

    /**
     * Returns null when there are no columns, any column has no spans, or every segment is blank.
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
            // Keeps at least 1px of width so line breaking never sees zero or negative room.
            if (layoutWidth < 1.0f) {
                layoutWidth = 1.0f;
            }
            ArrayList arrayList = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                IterableUtils.appendAll(((ColumnStyle) it2.next()).spans, arrayList);
            }
            ArrayList arrayList2 = new ArrayList(ArrayUtils.collectionSizeOrDefault(arrayList, 10));
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                arrayList2.add(((TimeSpan2) it3.next()).segment);
            }
            if (arrayList2.isEmpty()) {
                return null;
            }
            Paint paint = this.measurePaint;
            float fMeasureText = paint.measureText(" ");
            IntProgression indices = CollectionUtils2.indices(arrayList2);
            ArrayList nonBlankIndices = new ArrayList();
            Iterator it4 = indices.iterator();
            while (true) {
                IndexIterator2 indexIterator = (IndexIterator2) it4;
                if (!indexIterator.hasNext) {
                    break;
                }
                Object index = indexIterator.next();
                if (!MarkdownText.isBlank(((Segment) arrayList2.get(((Number) index).intValue())).text)) {
                    nonBlankIndices.add(index);
                }
            }
            ArrayList arrayList3 = new ArrayList(ArrayUtils.collectionSizeOrDefault(nonBlankIndices, 10));
            int i2 = 0;
            for (Object obj : nonBlankIndices) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                Segment segment = (Segment) arrayList2.get(((Number) obj).intValue());
                String string = MarkdownText.trim(segment.text).toString();
                // A space width is kept only when the segment has a trailing space and another
                // non-blank word follows.
                arrayList3.add(new WordMeasure(string, paint.measureText(string), CollectionUtils.getOrNull(i3, nonBlankIndices) != null && segment.hasTrailingSpace ? fMeasureText : 0.0f, segment.start, segment.end));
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
            // z forces one line. A request of 1 or less becomes 2 when the words overflow the
            // width; any other request below 1 becomes 1.
            if (z) {
                i = 1;
            } else if (i <= 1 && f > layoutWidth) {
                i = 2;
            } else if (i < 1) {
                i = 1;
            }
            AodCanvasContent canvasContent = this.config;
            // Breaking applies only when wrapping is enabled and the layout mode is "Wrap";
            // otherwise all words form one line.
            boolean wrap = canvasContent.wrapEnabled && StringUtils.areEqual(canvasContent.layoutMode, "Wrap");
            Iterable breaks;
            if (!arrayList3.isEmpty() && i > 0) {
                if (!wrap) {
                    breaks = CollectionUtils2.listOf(CollectionUtils2.indices(arrayList3));
                } else {
                    ArrayList widths = new ArrayList(ArrayUtils.collectionSizeOrDefault(arrayList3, 10));
                    for (WordMeasure wordMeasure : (ArrayList<WordMeasure>) arrayList3) {
                        widths.add(Float.valueOf(wordMeasure.width + wordMeasure.spaceWidth));
                    }
                    ArrayList breakable = new ArrayList(ArrayUtils.collectionSizeOrDefault(arrayList3, 10));
                    for (WordMeasure wordMeasure : (ArrayList<WordMeasure>) arrayList3) {
                        breakable.add(Boolean.valueOf(ComposeUtils.isBreakableWord(wordMeasure.text)));
                    }
                    breaks = ComposeUtils.breakLines(widths, layoutWidth, i, breakable);
                }
            } else {
                breaks = EmptyList.INSTANCE;
            }
            ArrayList arrayList4 = new ArrayList(ArrayUtils.collectionSizeOrDefault(breaks, 10));
            Iterator it6 = breaks.iterator();
            while (it6.hasNext()) {
                IntProgression range = (IntRange) it6.next();
                ArrayList words = new ArrayList(ArrayUtils.collectionSizeOrDefault(range, 10));
                Iterator it7 = range.iterator();
                while (true) {
                    IndexIterator2 indexIterator = (IndexIterator2) it7;
                    if (!indexIterator.hasNext) {
                        break;
                    }
                    words.add((WordMeasure) arrayList3.get(indexIterator.nextInt()));
                }
                ArrayList arrayList5 = new ArrayList(ArrayUtils.collectionSizeOrDefault(words, 10));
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
                            if (!countIterator.hasNext) {
                                break;
                            }
                            countIterator.next();
                            if (++count < 0) {
                                CollectionUtils2.throwCountOverflow();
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
                GlyphRun glyphRunCreateSegment = createSegment(this, string2, (float) d2, paint, null, null, 24);
                String str2 = glyphRunCreateSegment.text;
                float f3 = glyphRunCreateSegment.width;
                float f4 = glyphRunCreateSegment.offset;
                Paint paint2 = glyphRunCreateSegment.paint;
                str2.getClass();
                // Text, width, offset and paint come from createSegment; the word list is the
                // trimmed one built above.
                arrayList4.add(new GlyphRun(str2, f3, f4, arrayList5, paint2));
            }
            return arrayList4;
        }
        return null;
    }

    public final float getLineProgress(BlockLayout blockLayout) {
        long elapsedTime = getElapsedTime();
        long j = blockLayout.startTime;
        long j2 = blockLayout.endTime;
        // Zero or negative duration makes progress jump from 0 to 1 at the end time.
        if (j2 <= j) {
            return elapsedTime >= j2 ? 1.0f : 0.0f;
        }
        // Start 1000, end 3000, elapsed 2000 gives 0.5; values outside the span clamp to 0 or 1.
        return MathUtils.clamp(((float) (elapsedTime - j)) / ((float) (j2 - j)), 0.0f, 1.0f);
    }
}
