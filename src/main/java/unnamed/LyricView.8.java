package unnamed;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LyricView extends View {
    public AnimationEndListener contentBoundsListener;
    public boolean isAnimating;
    public CrossingHandler crossingHandler;
    public long animStartTime;
    public boolean enabled;
    public boolean isHighlighted;
    public boolean boundsValid;
    public long frameTimeMs;
    public Float alphaOverride;
    public int rotation;
    public AodCanvasContent content;
    public AodResolvedPalette colorScheme;
    public Alignment alignment;
    public TextDirection direction;
    public BlockGroup blockGroup;
    public VerticalAlignment verticalAlignment;
    public float landscapeSize;
    public final Paint textPaint;
    public final Paint outlinePaint;
    public final Paint accentPaint;
    public final Paint weightedTextPaint;
    public final Paint secondaryPaint;
    public final Paint linePaint;
    public final Paint labelPaint;
    public final SparseArray boundsCache;
    public RenderStyleSnapshot styleSnapshot;
    public final HashMap glyphCache;

    public final void setContent(final AodCanvasContent content) {
        final String animationMode = content.animationMode;
        // Any animation mode other than "Minimal" becomes "Gradient", and any overflow mode other
        // than "Clip" becomes "Wrap". Stored content therefore always holds one of these two
        // values, so the comparison below sees raw modes that normalize alike as equal.
        final String animMode = animationMode.equals("Minimal") ? "Minimal" : "Gradient";
        final String overflowMode = content.overflowMode;
        // Normalize the animation and overflow modes to the supported values.
        final AodCanvasContent copy = AodCanvasContent.copy$default(content, null, null, null, false, 0L, 0L, null, null, null, animMode, overflowMode.equals("Clip") ? "Clip" : "Wrap", 0, -11010049, 63);
        final Map palette = copy.palette;
        final String alignmentMode = copy.alignmentMode;
        final String resolvedOverflowMode = copy.overflowMode;
        final int textSizeCustom = copy.textSizeCustom;
        final String textSizeMode = copy.textSizeMode;
        final String weight = copy.weight;
        final boolean alignedRight = copy.alignedRight;
        final AnimationSpec secondLine = copy.secondLine;
        final String transitionMode = copy.transitionMode;
        final String original = copy.original;
        final String fontFamily = copy.fontFamily;
        final List words = copy.words;
        final AodCanvasContent current = this.content;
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
            // The list sizes were already checked equal above, so indexing the new lists with the
            // old counts cannot go out of range.
            final int wordCount = currentWords.size();
            for (int i = 0; i < wordCount; i++) {
                final LyricWord oldWord = (LyricWord) currentWords.get(i);
                final LyricWord newWord = (LyricWord) words.get(i);
                if (!StringUtils.areEqual(oldWord.text, newWord.text) || !StringUtils.areEqual(oldWord.reading, newWord.reading)
                        || oldWord.startMs != newWord.startMs || oldWord.endMs != newWord.endMs
                        || oldWord.startIndex != newWord.startIndex || oldWord.endIndex != newWord.endIndex
                        || oldWord.flags != newWord.flags) {
                    break compare;
                }
            }
            final int rubyCount = ruby.size();
            for (int i = 0; i < rubyCount; i++) {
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
            // The second line must be absent on both sides, or present on both with matching
            // fields. A second line appearing or vanishing forces a rebuild.
            final AnimationSpec currentSecondLine = current.secondLine;
            if (currentSecondLine != null) {
                if (secondLine == null) {
                    break compare;
                }
                final ArrayList oldLineWords = currentSecondLine.words;
                final List oldLineRuby = currentSecondLine.ruby;
                final ArrayList oldLineGroups = currentSecondLine.layoutGroups;
                final ArrayList newLineWords = secondLine.words;
                final List newLineRuby = secondLine.ruby;
                final ArrayList newLineGroups = secondLine.layoutGroups;
                if (!(currentSecondLine.trackGeneration == secondLine.trackGeneration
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
                    final LyricWord oldWord = (LyricWord) oldLineWords.get(i);
                    final LyricWord newWord = (LyricWord) newLineWords.get(i);
                    if (!StringUtils.areEqual(oldWord.text, newWord.text) || !StringUtils.areEqual(oldWord.reading, newWord.reading)
                            || oldWord.startMs != newWord.startMs || oldWord.endMs != newWord.endMs
                            || oldWord.startIndex != newWord.startIndex || oldWord.endIndex != newWord.endIndex
                            || oldWord.flags != newWord.flags) {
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
            // This fast path keeps the current colors, alignment, typefaces, paint snapshot and
            // layout. Only the content reference and the sync flag are refreshed.
            this.content = copy;
            ArrayList secondLineWords;
            if (secondLine != null) {
                secondLineWords = secondLine.words;
            }
            else {
                secondLineWords = null;
            }
            // The first line's words are joined with the second line's words, or with an empty
            // list when there is no second line.
            this.boundsValid = ComposeUtils.needsLineBreak(copy.lineLevelSync, copy.lineSyncFillMode, copy.lineStartMs, copy.lineEndMs, CollectionUtils.plus(words, secondLineWords == null ? EmptyList.INSTANCE : secondLineWords), copy.speed);
            this.scheduleFrame();
            this.invalidate();
            return;
        }
        // While the shown text is blank, this is always false. The first real content therefore
        // appears without a crossfade.
        final boolean styleChanged = !MarkdownText.isBlank(this.content.original) && !ComposeUtils.copyTextStyle(this.content).equals(ComposeUtils.copyTextStyle(copy));
        final boolean isHighlighted = this.isHighlighted;
        // The highlight flag is consumed here: it affects only this one content change and is
        // cleared for the next.
        this.isHighlighted = false;
        final boolean enabled = this.enabled;
        List secondLineWords;
        // A crossfade starts only when the style changed, transitions are not "None", handoff is
        // inactive and the view was not highlighted.
        if (styleChanged && !transitionMode.equals("None") && !enabled && !isHighlighted) {
            final CrossingHandler handler = new CrossingHandler();
            // The handler captures the outgoing content, block group and paint snapshot. This must
            // happen before the assignments below overwrite them, or the crossfade would draw the
            // new state twice.
            handler.content = this.content;
            handler.blockGroup = this.blockGroup;
            handler.styleSnapshot = this.styleSnapshot;
            this.crossingHandler = handler;
            this.animStartTime = SystemClock.elapsedRealtime();
            secondLineWords = null;
        }
        else if (isHighlighted || transitionMode.equals("None")) {
            secondLineWords = null;
            this.crossingHandler = null;
            this.animStartTime = 0L;
        }
        else {
            secondLineWords = null;
        }
        this.content = copy;
        final boolean lineLevelSync = copy.lineLevelSync;
        final String lineSyncFillMode = copy.lineSyncFillMode;
        final long lineStartMs = copy.lineStartMs;
        final long lineEndMs = copy.lineEndMs;
        if (secondLine != null) {
            secondLineWords = secondLine.words;
        }
        this.boundsValid = ComposeUtils.needsLineBreak(lineLevelSync, lineSyncFillMode, lineStartMs, lineEndMs, CollectionUtils.plus(words, secondLineWords == null ? EmptyList.INSTANCE : secondLineWords), copy.speed);
        this.colorScheme = ComposeUtils.parseTextColors(palette);
        this.direction = ComposeUtils.resolveLayoutDirection(original, words);
        final TextDirection textDirection = this.direction;
        final String textAlign = ComposeUtils.resolveTextAlign(alignmentMode, alignedRight, textDirection);
        // Only "center" and "end" are mapped explicitly. Every other result aligns to START.
        this.alignment = textAlign.equals("center") ? Alignment.CENTER : (textAlign.equals("end") ? Alignment.END : Alignment.START);
        ComposeUtils.computeTextHeight(original, resolvedOverflowMode, textSizeMode, textSizeCustom, 1.0f);
        // The two weighted paints use the requested weight. The other paints use the family's
        // Regular face, and the line paint uses its italic style.
        final Typeface typeface = this.getTypeface(fontFamily, weight);
        this.weightedTextPaint.setTypeface(typeface);
        this.accentPaint.setTypeface(typeface);
        if (!fontFamily.equals("auto")) {
            final Typeface typeface2 = this.getTypeface(fontFamily, "Regular");
            this.textPaint.setTypeface(typeface2);
            this.outlinePaint.setTypeface(typeface2);
            this.secondaryPaint.setTypeface(typeface2);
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
        // Sizes are updated before the snapshot so the snapshot holds the final paint state. The
        // layout is built last because it depends on both.
        this.updateTextSizes();
        this.styleSnapshot = this.snapshotPaints();
        this.buildLayout();
        this.scheduleFrame();
        this.invalidate();
    }
    
    /**
     * A non-null listener is notified right away, so it learns the current bounds without waiting
     * for the next change.
     */
    public final void setContentBoundsChangedListener(final AnimationEndListener contentBoundsChangedListener) {
        this.contentBoundsListener = contentBoundsChangedListener;
        if (contentBoundsChangedListener != null) {
            contentBoundsChangedListener.onContentBoundsChanged();
        }
    }
    
    /**
     * Turning handoff on drops any pending crossfade. Turning it off does not restart one.
     */
    public final void setHandoffActive(final boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            this.crossingHandler = null;
            this.animStartTime = 0L;
        }
        this.scheduleFrame();
    }
    
    public final void setLandscapeTextScale(final float scale) {
        float clamped;
        // NaN and infinities fail this test and fall back to 1.0. Finite values are limited to
        // 0.5..2.0, so 3.0 becomes 2.0 and 0.2 becomes 0.5.
        if (Math.abs(scale) <= Float.MAX_VALUE) {
            clamped = MathUtils.coerceIn(scale, 0.5f, 2.0f);
        }
        else {
            clamped = 1.0f;
        }
        // An unchanged scale returns early and skips the size, snapshot and layout rebuild.
        if (this.landscapeSize == clamped) {
            return;
        }
        this.landscapeSize = clamped;
        this.updateTextSizes();
        this.styleSnapshot = this.snapshotPaints();
        this.buildLayout();
        this.invalidate();
    }
    
    public final void setOrientationStep(final int rotation) {
        // Only quarter-turn steps are accepted. Any other value, or a repeat of the current step,
        // is ignored.
        if ((rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) && this.rotation != rotation) {
            this.rotation = rotation;
            this.updateTextSizes();
            this.styleSnapshot = this.snapshotPaints();
            // Caches are reset here, unlike for a scale change, because a rotation changes the
            // geometry they hold.
            this.resetCaches();
            this.buildLayout();
            this.invalidate();
        }
    }
    
    @Override
    public final void setPadding(final int left, final int top, final int right, final int bottom) {
        // Padding changes the area available to the text, so the layout is rebuilt with the new
        // insets.
        super.setPadding(left, top, right, bottom);
        this.buildLayout();
    }
    
    public final void setSceneActive(final boolean active) {
        // Frames are rescheduled only when the active state actually flips.
        if (this.isAnimating == active) {
            return;
        }
        this.isAnimating = active;
        this.scheduleFrame();
    }
    
    public final void setVerticalAlignment(final VerticalAlignment verticalAlignment) {
        if (this.verticalAlignment == verticalAlignment) {
            return;
        }
        this.verticalAlignment = verticalAlignment;
        this.resetCaches();
        this.buildLayout();
        this.invalidate();
    }
    
    public final void setVerticalBias(final Float bias) {
        final Float clamped;
        // Null and non-finite inputs both clear the override. Finite values are limited to 0..1,
        // so 1.4 becomes 1.0 and -0.3 becomes 0.0.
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
        // Two nulls count as equal, and non-null values are compared by float value rather than by
        // Float identity. An equal value skips the cache reset and layout.
        if (previous == null ? clamped == null : clamped != null && previous.floatValue() == clamped.floatValue()) {
            return;
        }
        this.alphaOverride = clamped;
        this.resetCaches();
        this.buildLayout();
        this.invalidate();
    }
}
