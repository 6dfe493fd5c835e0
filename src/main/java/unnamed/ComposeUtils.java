/*
 * Provides static helpers for showing timed text: colour parsing and colour-space adaptation, text
 * direction, word splitting, width-balanced line breaking, byte-bounded truncation, and thin
 * wrappers around Compose layout, dialog, back-press and modifier APIs. A second group reads and
 * writes baseline profile data. readProfile and readUncompressedBody build DexFileEntry records
 * from a compressed profile, and readMetadata and its helpers then attach class lists to those
 * same records. writeProfileBody and createCompressibleBody turn records back into bytes for each
 * profile version, using shared header, hot-method, class-delta and bitmap writers. The class
 * itself is one abstract object acting as both Decoder and CompositeDecoder, and its static
 * constants are created once when the class loads.
 */
package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.handwriting.StylusHandwritingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.tooling.ComposeStackTrace;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.runtime.tooling.DiagnosticComposeException;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.GeometryUtilsKt;
import androidx.compose.ui.graphics.AndroidPaint;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.colorspace.Adaptation;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.Connector;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.WhitePoint;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIconKt;
import androidx.compose.ui.input.pointer.PointerIcon_androidKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DpTouchBoundsExpansion;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BlurMaskFilter;
import android.text.TextPaint;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.eza.hyperglow.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One object serves as both the Decoder and the CompositeDecoder: beginStructure and decodeInline
 * return this, and every element read forwards to the matching single-value read. Boolean, char,
 * float, double and string reads end in decodeValue's SerializationException, so a subclass must
 * implement decodeLong, decodeInt, decodeByte and decodeShort and override any other primitive its
 * format carries.
 */
public abstract class ComposeUtils implements Decoder, CompositeDecoder {
    /**
     * Shared grid specifications built once at class load; the constructor argument is passed as
     * shown.
     */
    public static final GridSpec threeColumnGrid = new GridSpec(3);
    public static final GridSpec twoColumnGrid = new GridSpec(2);
    public static final DefaultState defaultState = new DefaultState();
    public static final EmptyMarker2 objectPool;
    /**
     * Zero-length array that collectionToArray(Collection) hands back for empty input, so
     * converting an empty collection allocates nothing.
     */
    public static final Object[] emptyObjects;
    /**
     * Composable lambdas created once with fixed group keys and distinct SingletonLambda indices,
     * so every use shares one instance instead of allocating a new lambda on each composition.
     */
    public static final ComposableLambdaImpl firstSingletonLambda;
    public static final ComposableLambdaImpl secondSingletonLambda;
    public static final ComposableLambdaImpl thirdSingletonLambda;
    public static final ComposableLambdaImpl fourthSingletonLambda;
    public static final ComposableLambdaImpl fifthSingletonLambda;
    public static final ComposableLambdaImpl sixthSingletonLambda;
    public static final ComposableLambdaImpl seventhSingletonLambda;
    public static final IndexedHandle indexedHandle;
    /**
     * Marker objects that are only meaningful by identity; Symbol carries just its name for
     * display, so comparisons against these must use ==.
     */
    public static final Symbol REMOVED_TASK;
    public static final Symbol CLOSED_EMPTY;
    public static final IndexedEntry indexedEntry;
    /**
     * Shared empty stack trace array, reusable wherever a throwable should carry no frames.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    /** Profile file magic, "pro" followed by a zero byte. */
    public static final byte[] PROFILE_MAGIC;
    /** Profile metadata magic, "prm" followed by a zero byte. */
    public static final byte[] METADATA_MAGIC;
    public static final IndexedList indexedList;
    /**
     * Touch-bounds expansion taken from the stylus handwriting API; applyOptionalEffect passes it
     * to stylusHoverIcon so the hover icon area matches the handwriting area.
     */
    public static final DpTouchBoundsExpansion globalRegistry;
    /**
     * Pointer icon that applyOptionalEffect shows while a stylus hovers, built once so each
     * modifier chain reuses the same icon.
     */
    public static final PointerIcon defaultEffectSource;

    static {
        objectPool = new EmptyMarker2(20);
        emptyObjects = new Object[0];
        firstSingletonLambda = new ComposableLambdaImpl(2106466318, false, new SingletonLambda(1));
        secondSingletonLambda = new ComposableLambdaImpl(-957861245, false, new SingletonLambda(3));
        thirdSingletonLambda = new ComposableLambdaImpl(-1485030882, false, new SingletonLambda(4));
        fourthSingletonLambda = new ComposableLambdaImpl(-1762256761, false, new SingletonLambda(5));
        fifthSingletonLambda = new ComposableLambdaImpl(-2093220483, false, new SingletonLambda(6));
        sixthSingletonLambda = new ComposableLambdaImpl(620322878, false, new SingletonLambda(7));
        seventhSingletonLambda = new ComposableLambdaImpl(-884408297, false, new SingletonLambda(8));
        indexedHandle = new IndexedHandle(12);
        REMOVED_TASK = new Symbol("REMOVED_TASK");
        CLOSED_EMPTY = new Symbol("CLOSED_EMPTY");
        indexedEntry = new IndexedEntry(3);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        PROFILE_MAGIC = new byte[]{112, 114, 111, 0};
        METADATA_MAGIC = new byte[]{112, 114, 109, 0};
        indexedList = new IndexedList(4);
        // Reads the library's handwriting bounds expansion once, so globalRegistry stays the same
        // object for the lifetime of the class.
        globalRegistry = StylusHandwritingKt.getHandwritingBoundsExpansion();
        defaultEffectSource = PointerIcon_androidKt.PointerIcon(1022);
    }

    /**
     * Turns a colour setting into an ARGB int. Four keywords are checked first, then a "#RRGGBB"
     * string that is forced fully opaque, and anything else, including null, gives fallback. For
     * example, "#336699" becomes 0x336699 | 0xff000000 = 0xff336699, while "#abc" and "#80336699"
     * fail the pattern and return fallback unchanged.
     */
    public static final int parseColor(String colorName, int fallback) {
        if (colorName != null) {
            switch (colorName) {
                case "lavender":
                    return -4609793;
                case "dimmed": {
                    // Fallback color with each channel darkened to 72 %, fully opaque.
                    int red = CoreUtils.roundToInt((fallback >>> 16 & 0xff) * 0.72F);
                    int green = CoreUtils.roundToInt((fallback >>> 8 & 0xff) * 0.72F);
                    int blue = CoreUtils.roundToInt((fallback & 0xff) * 0.72F);
                    // The clamp keeps each channel in 0..255 before shifting. Alpha comes from the
                    // 0xff000000 constant, so the fallback's own alpha is dropped rather than
                    // dimmed.
                    return RangeUtils.coerceInInt(red, 0, 255) << 16 | 0xff000000
                            | RangeUtils.coerceInInt(green, 0, 255) << 8 | RangeUtils.coerceInInt(blue, 0, 255);
                }
                case "mint":
                    return -10299247;
                case "white":
                    return -1;
                default:
                    break;
            }
        }
        if (colorName != null) {
            // matches() must cover the whole string, so exactly six hex digits after "#" are
            // accepted. Three-digit and eight-digit forms, or stray spaces, fall through to
            // fallback.
            Pattern pattern = Pattern.compile("#[0-9a-fA-F]{6}");
            boolean matches = pattern.matcher(colorName).matches();
            Integer parsed = null;
            if (matches) {
                // Six hex digits parse to at most 0xFFFFFF, so the cast to int keeps all colour
                // bits before the opaque alpha is ORed in.
                Long value = StringsKt.toLongOrNull(colorName.substring(1), 16);
                if (value != null) {
                    parsed = (int) value.longValue() | 0xff000000;
                }
            }
            if (parsed != null) {
                return parsed;
            }
        }
        return fallback;
    }

    /**
     * Forwards to the Compose Dialog. The trailing 0 marks no parameter as defaulted, so the given
     * properties and content are always used as passed.
     */
    public static final void DialogHost(NoArgFunction onDismissRequest, DialogProperties properties, ComposableLambdaImpl content,
            Composer composer, int changed) {
        // The casts rely on NoArgFunction and ComposableLambdaImpl also being the Function0 and
        // Function2 types that Dialog expects; anything else throws ClassCastException here.
        AndroidDialog_androidKt.Dialog((Function0) onDismissRequest, properties, (Function2) content, composer, changed, 0);
    }

    /**
     * Returns mode unchanged when it is one of the six known writing-mode labels; any other string
     * becomes "Top to bottom". Unlike normalizeWritingMode, this keeps "Left to right" and "Left
     * to right (sentence)" distinct. A string switch on null throws NullPointerException.
     */
    public static final String coerceWritingMode(String mode) {
        switch (mode) {
            case "Left to right (whole block)":
                return mode;
            case "Left to right":
                return mode;
            case "Top to bottom":
                return mode;
            case "Left to right (main only)":
                return mode;
            case "None":
                return mode;
            case "Left to right (sentence)":
                return mode;
            default:
                break;
        }
        return "Top to bottom";
    }

    /**
     * Formats a packed corner radius whose high 32 bits hold the x float and low 32 bits the y
     * float. For example, x = y = 4.0 gives "CornerRadius.circular(4.0)", while 4.0 and 2.5 give
     * "CornerRadius.elliptical(4.0, 2.5)". A NaN x never equals itself, so NaN radii always print
     * as elliptical.
     */
    public static String cornerRadiusToString(long packed) {
        int xBits = (int) (packed >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (packed & 0xffffffffL);
        if (x == Float.intBitsToFloat(yBits)) {
            return "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(xBits), 1) + ")";
        }
        return "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(xBits), 1) + ", "
                + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat(yBits), 1) + ")";
    }

    /**
     * Builds a LineTransitionKey from the content's track generation, first-line start time and
     * source row, plus the second line's start time and row. Both second-line fields are null when
     * there is no second line, so two contents with equal values in these five places yield keys
     * with equal fields.
     */
    public static final LineTransitionKey copyTextStyle(AodCanvasContent content) {
        long generation = content.trackGeneration;
        long lineStartMs = content.lineStartMs;
        LyricSecondLine secondLine = content.secondLine;
        Long secondLineStartMs = secondLine != null ? Long.valueOf(secondLine.lineStartMs) : null;
        int sourceRowOrdinal = content.sourceRowOrdinal;
        Integer secondLinePosition = secondLine != null ? Integer.valueOf(secondLine.sourceRowOrdinal) : null;
        LineTransitionKey key = new LineTransitionKey();
        key.trackGeneration = generation;
        key.lineStartMs = lineStartMs;
        key.secondStartMs = secondLineStartMs;
        key.sourceRowOrdinal = sourceRowOrdinal;
        key.secondSourceRowOrdinal = secondLinePosition;
        return key;
    }

    /**
     * A single-child layout node: it measures with a top-start box policy, applies the modifier
     * and runs content inside the node. Changes are tracked in the Compose changed-bit scheme: the
     * bit pair at 4/2 reports whether modifier changed, 32/16 whether content changed, and bit 1
     * forces execution.
     */
    public static final void ContentLayout(Modifier modifier, ComposableBody content, Composer composer, int changed) {
        composer.startRestartGroup(1090521195);
        int dirty;
        // When the caller left the modifier's bits unset (changed & 6 == 0), the composer compares
        // the modifier itself: 4 means changed and 2 means same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same rule for content in the next slot; changedInstance compares by identity, so a new
        // lambda instance each composition counts as a change.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // The body is skipped only when both parameters report "same" (dirty & 0x13 == 18, i.e.
        // bits 2 and 16 set, bit 1 clear) and the composer allows skipping. Otherwise the node is
        // emitted again.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The measure policy is remembered in the composition slot: rememberedValue yields
            // Empty only on the first pass, so the policy is built once and reused on every
            // recomposition.
            Object policyValue = composer.rememberedValue();
            if (policyValue == Composer.Companion.getEmpty()) {
                policyValue = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                composer.updateRememberedValue(policyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) policyValue;
            // The composite key hash identifies this node's position in the composition; it is
            // folded to an int because the node setter takes an Integer.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The value later given to content reduces to (dirty >> 3) & 0xe, which moves
            // content's own change bits down to the lowest parameter slot. For example, dirty 0x22
            // passes 4 ("changed") to content.
            int nodeChanged = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.startReusableNode();
            // A fresh node is created only while the composer is inserting new structure; on later
            // passes the existing node is reused and its properties are updated.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Node properties are pushed in a fixed order: measure policy, composition locals, key
            // hash, the deactivated-node assertion, then the modifier, so the modifier is resolved
            // against locals that are already set.
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            Updater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, resolvedModifier);
            content.invoke(composer, nodeChanged >> 6 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A restart scope is returned only when the group read observable state. Its lambda
        // re-runs ContentLayout with the same arguments and changed | 1, so the restarted call
        // cannot skip.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { ContentLayout(modifier, content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Scans code points until the first strong directional character. DIRECTIONALITY_LEFT_TO_RIGHT
     * (0) gives LTR; RIGHT_TO_LEFT (1) or RIGHT_TO_LEFT_ARABIC (2) gives RTL; digits, spaces and
     * punctuation are passed over. For example, "123 שלום" returns RTL at the first Hebrew letter.
     * Text with no strong character, including "", returns null.
     */
    public static final TextDirection detectDirection(String text) {
        int i = 0;
        while (i < text.length()) {
            int cp = Character.codePointAt(text, i);
            byte dir = Character.getDirectionality(cp);
            if (dir != 1 && dir != 2) {
                if (dir == 0) {
                    return TextDirection.LTR;
                }
                // charCount advances by two units for supplementary code points, so surrogate
                // pairs are classified as one character rather than as two unpaired halves.
                i += Character.charCount(cp);
                continue;
            }

            return TextDirection.RTL;
        }

        return null;
    }

    /**
     * Returns lineWrap's ranges only when they still describe text; otherwise returns null so the
     * caller must lay the text out again. The stored textLength must equal text.length() and the
     * list must be non-empty.
     */
    public static final List validateRanges(FrozenLineWrap lineWrap, String text) {
        List result;
        if (lineWrap != null) {
            List ranges = lineWrap.ranges;
            if (lineWrap.textLength == text.length() && !ranges.isEmpty()) {
                int expectedStart = 0;

                // Each inclusive range must be non-empty, stay inside text, and start at the
                // expected index or one past it (one skipped separator). For text "ab cd", ranges
                // 0..1 and 3..4 pass; 0..1 and 4..4 leave a two-character gap and give null.
                for (Object element : ranges) {
                    SliderRange range = (SliderRange) element;
                    if (range.isEmpty() || range.first < expectedStart || range.last >= text.length()
                            || range.first - expectedStart > 1) {
                        return null;
                    }

                    expectedStart = range.last + 1;
                }

                // After the last range, at most one trailing character may be left uncovered. In
                // the "ab cd" example, expectedStart ends at 5, which equals the length.
                if (expectedStart != text.length() && expectedStart + 1 != text.length()) {
                    return null;
                }

                result = ranges;
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Returns false when the width limit is zero, negative, or checkMode is set with a mode that
     * normalizes to "None". Otherwise it returns true when lineTimeMs exceeds transitionMs, or
     * when any segment has endMs > startMs; an empty list or all zero-length segments give false.
     * normalizeWritingMode is not called when checkMode is false, so mode is only read in that
     * case.
     */
    public static final boolean needsLineBreak(boolean checkMode, String mode, long transitionMs, long lineTimeMs,
            List segments, float maxLineWidthPx) {
        if (!(maxLineWidthPx <= 0.0F) && (!checkMode || !normalizeWritingMode(mode, true).equals("None"))) {
            if (lineTimeMs <= transitionMs) {
                if (segments.isEmpty()) {
                    return false;
                }
                Iterator iterator = segments.iterator();
                AodStateWireWord segment;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    segment = (AodStateWireWord) iterator.next();
                } while (segment.endMs <= segment.startMs);
            }
            return true;
        }
        return false;
    }

    /**
     * Skips trailing whitespace and closing marks, then reports whether the last remaining
     * character is sentence punctuation, including CJK commas and full stops. For example,
     * "end.)\" " passes over the space, quote and ")" and finds "." (true); "" or a string made
     * only of skipped characters gives false.
     */
    public static final boolean endsWithSentencePunctuation(String text) {
        int end;
        for (end = text.length(); end > 0; --end) {
            int index = end - 1;
            if (!CoreUtils.isWhitespace(text.charAt(index))
                    && !StringHelpers.containsChar("\"'’”«»()]}」』】》〉", text.charAt(index))) {
                break;
            }
        }

        if (end <= 0) {
            return false;
        }
        --end;
        return StringHelpers.containsChar(",.;:!?…，。！？：；、", text.charAt(end));
    }

    /**
     * Uses the text's own strong direction when it has one. Otherwise the layout is RTL if any
     * segment's text starts RTL, else LTR, so this never returns null. For example, text "123"
     * with a segment "مرحبا" gives RTL.
     */
    public static final TextDirection resolveLayoutDirection(String text, List segments) {
        TextDirection direction = detectDirection(text);
        if (direction == null) {
            Iterator iterator = segments.iterator();
            TextDirection rtl;
            Object found;
            do {
                boolean hasNext = iterator.hasNext();
                rtl = null;
                if (!hasNext) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (detectDirection(((AodStateWireWord) found).text) != TextDirection.RTL);
            // found is null only when the loop ran out of segments without meeting an RTL one.
            if ((AodStateWireWord) found != null) {
                rtl = TextDirection.RTL;
            }
            if (rtl == null) {
                return TextDirection.LTR;
            }
            return rtl;
        }
        return direction;
    }

    /**
     * Computes the three FloatRect values from the edge measurements; only the exact string
     * "bottom" selects the first formula, and every other position uses the second. For "bottom"
     * with previousTop 100, nextTop 20, tooltipHeight 30 and triggerSize 10, the first value is
     * 100 - 20 - 30 - 10 = 40 and the third is nextHeight + 40 - gap.
     */
    public static final FloatRect computeTooltipRect(String position, float previousTop, float previousHeight,
            float nextTop, float nextHeight, float tooltipHeight, float gap, float triggerSize) {
        float left;
        if (position.equals("bottom")) {
            left = previousTop - nextTop - tooltipHeight - triggerSize;
        } else {
            left = previousHeight - nextHeight;
        }

        if (position.equals("bottom")) {
            return new FloatRect(left, previousHeight, nextHeight + left - gap);
        }
        // Non-bottom case: the first value is previousHeight - nextHeight, the second adds
        // tooltipHeight, triggerSize and gap to it, and the third is previousTop - nextTop.
        return new FloatRect(left, tooltipHeight + left + triggerSize + gap, previousTop - nextTop);
    }

    /**
     * Measures from the first bottom edge to the far edge of the last item, using only the length
     * all three arrays share. For example, topEdges [0, 50], heights [40, 30] and bottomEdges [5,
     * 9] give 50 + 30 - 5 = 75. Any empty array gives 0.
     */
    public static final float lastEdgeDistance(float[] topEdges, float[] bottomEdges, float[] heights) {
        int count = Math.min(topEdges.length, Math.min(bottomEdges.length, heights.length));
        if (count == 0) {
            return 0.0F;
        }
        count--;
        return topEdges[count] + heights[count] - bottomEdges[0];
    }

    /**
     * Splits at middle dots (U+00B7) and newlines, trims each piece, and keeps only non-empty
     * ones. For example, "A · B\n\n C" gives ["A", "B", "C"].
     */
    public static final ArrayList splitNonBlankTokens(String text) {
        Iterable parts = StringHelpers.split(text, new char[]{'\u00b7', '\n'});
        ArrayList trimmed = new ArrayList<>(IterableHelpers.capacityFor(parts, 10));

        for (String part : (Iterable<String>) parts) {
            trimmed.add(StringHelpers.trim(part).toString());
        }

        ArrayList result = new ArrayList<>();
        for (Object element : trimmed) {
            if (((String) element).length() > 0) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Without ambient mode, or below API 34, the modifier comes back empty. Otherwise a stylus
     * hover icon is added when notISL is true, followed by the handwriting element with content as
     * its callback. Order matters: the hover icon is applied before the handwriting element in the
     * chain.
     */
    public static final Modifier applyOptionalEffect(boolean ambient, boolean notISL, NoArgFunction content) {
        Modifier modifier = EmptyModifier.INSTANCE;
        if (ambient && ApiCompat.IS_API_34_OR_LATER) {
            if (notISL) {
                modifier = PointerIconKt.stylusHoverIcon(modifier, defaultEffectSource, false, globalRegistry);
            }

            // Foundation's handwriting element is private to it: stylusHandwriting without the hover
            // part makes just that element.
            Modifier effect = StylusHandwritingKt.stylusHandwriting(EmptyModifier.INSTANCE, true, false, (Function0) content);
            return modifier.then(effect);
        }
        return modifier;
    }

    /**
     * Produces one offset per item in the shared length of heights and drift. The first is 0, and
     * each next one adds the previous item's drift and the gap and subtracts the item's own
     * height. For gap 8, heights [10, 20, 30] and drift [5, 6, 7]: 0, 0 + 5 + 8 - 20 = -7, then -7
     * + 6 + 8 - 30 = -23. The last drift value is never read.
     */
    public static final float[] computeOffsets(float gap, float[] heights, float[] drift) {
        int size = Math.min(heights.length, drift.length);
        float[] result = new float[size];

        for (int i = 1; i < size; ++i) {
            result[i] = result[i - 1] + drift[i - 1] + gap - heights[i];
        }

        return result;
    }

    /**
     * True only when the current lyric is non-blank and equal to lyric, the transition time does
     * not exceed the run duration, and no override is active. A blank currentLyric is never
     * treated as the same span.
     */
    public static final boolean isSameSpan(String lyric, String currentLyric, long runDuration, long transitionMs,
            boolean overridden) {
        return !StringHelpers.isBlank(currentLyric) && lyric.equals(currentLyric) && transitionMs <= runDuration
                && !overridden;
    }

    /**
     * Returns a centre Y for each word. Despite its name, anchorCenterYPx is read here as each
     * word's height. Known centres come from centerYPxByWord; other words are placed from
     * positioned neighbours; when no word has a centre, all are stacked around one anchor. The
     * result is a LinkedHashMap whose order is known words first, then placed ones, not word
     * order.
     */
    public static final Map resolveLabelPositions(ArrayList words, LinkedHashMap anchorCenterYPx,
            float containerHeightPx, Map centerYPxByWord, Float explicitAnchorCenterYPx) {
        // Empty input returns the shared immutable empty map, not a new LinkedHashMap, so callers
        // must not try to add to it.
        if (words.isEmpty()) {
            return kotlin.collections.MapsKt.emptyMap();
        }
        LinkedHashMap positions = new LinkedHashMap<>();
        for (LayoutKey word : (ArrayList<LayoutKey>) words) {
            Number centerY = (Float) centerYPxByWord.get(word);
            if (centerY != null) {
                positions.put(word, centerY.floatValue());
            }
        }
        if (positions.size() != words.size()) {
            ArrayList missing = new ArrayList<>();
            for (Object element : words) {
                if (!positions.containsKey((LayoutKey) element)) {
                    missing.add(element);
                }
            }
            ArrayList pending = new ArrayList<>(missing);
            // Place unpositioned words next to an already positioned neighbour until nothing changes.
            boolean changed = true;
            while (!pending.isEmpty() && changed) {
                Iterator iterator = pending.iterator();
                changed = false;
                while (iterator.hasNext()) {
                    LayoutKey word = (LayoutKey) iterator.next();
                    // indexOf finds the first equal key, so a repeated word is always placed
                    // relative to its first occurrence.
                    int index = words.indexOf(word);
                    List before = words.subList(0, index);
                    ListIterator backwards = before.listIterator(before.size());
                    LayoutKey previousWord = null;
                    while (backwards.hasPrevious()) {
                        LayoutKey candidate = (LayoutKey) backwards.previous();
                        if (positions.containsKey(candidate)) {
                            previousWord = candidate;
                            break;
                        }
                    }
                    // With no positioned word before it, a word is placed above the nearest
                    // positioned word after it, at that word's Y minus this word's own height.
                    if (previousWord == null) {
                        index++;
                        LayoutKey nextWord = null;
                        Iterator forwards = words.subList(index, words.size()).iterator();
                        while (forwards.hasNext()) {
                            Object candidate = forwards.next();
                            if (positions.containsKey((LayoutKey) candidate)) {
                                nextWord = (LayoutKey) candidate;
                                break;
                            }
                        }
                        if (nextWord == null) {
                            continue;
                        }
                        // getValue throws on an absent key; here the key was just found in
                        // positions.
                        float nextY = ((Number) kotlin.collections.MapsKt.getValue(positions, nextWord)).floatValue();
                        Float height = (Float) anchorCenterYPx.get(word);
                        positions.put(word, nextY - (height != null ? height.floatValue() : 0.0F));
                        iterator.remove();
                    } else {
                        // A word with a positioned predecessor sits at that predecessor's Y plus
                        // the predecessor's height. Because positions updates during the pass,
                        // runs chain in one pass: A at 100 with height 20 places B at 120, and C
                        // then at 120 + B's height.
                        float previousY = ((Number) kotlin.collections.MapsKt.getValue(positions, previousWord)).floatValue();
                        Float height = (Float) anchorCenterYPx.get(previousWord);
                        positions.put(word, previousY + (height != null ? height.floatValue() : 0.0F));
                        iterator.remove();
                    }
                    changed = true;
                }
            }
            // Pending words survive the passes only when no word had a known centre, since
            // otherwise every word has some positioned neighbour. Then every word is overwritten
            // by the stack below.
            if (!pending.isEmpty()) {
                // Nothing to anchor to: stack all words centred on the anchor.
                double totalContentHeight = 0.0;
                for (LayoutKey word : (ArrayList<LayoutKey>) words) {
                    Float height = (Float) anchorCenterYPx.get(word);
                    totalContentHeight += (double) (height != null ? height.floatValue() : 0.0F);
                }
                // The stack starts half the total height above the anchor, which is
                // explicitAnchorCenterYPx or, without it, containerHeightPx itself. For an anchor
                // of 400 and heights 20 and 30, the words sit at 375 and 395.
                float currentY = (explicitAnchorCenterYPx != null ? explicitAnchorCenterYPx.floatValue() : containerHeightPx)
                        - (float) totalContentHeight / 2.0F;
                for (LayoutKey word : (ArrayList<LayoutKey>) words) {
                    positions.put(word, currentY);
                    Float height = (Float) anchorCenterYPx.get(word);
                    currentY += height != null ? height.floatValue() : 0.0F;
                }
            }
        }
        return positions;
    }

    /**
     * Returns the text scale for a size preset. "custom" turns a percentage into a factor clamped
     * to 0..5, so 135 gives 1.35, 800 gives 5.0 and a negative value gives 0. Unknown presets give
     * 1.0.
     */
    public static final float fontScaleFactor(String sizeMode, int customPercent) {
        switch (sizeMode) {
            case "custom":
                return RangeUtils.coerceInFloat(customPercent / 100.0F, 0.0F, 5.0F);
            case "xlarge":
                return 1.5F;
            case "large":
                return 1.2F;
            case "small":
                return 0.9F;
            default:
                break;
        }
        return 1.0F;
    }

    /**
     * Returns the text height for a container. "credit" is fixed at 16 and is never scaled or tied
     * to the container. Otherwise the base shrinks as the code-point count grows (28, 26, 24, 23
     * at 14, 22 and 30 code points) and is multiplied by 0.68. "Wrap" uses 17.68, which equals 26
     * × 0.68. For 20 code points at "large": 26 × 0.68 × 1.2 = 21.216, times containerHeight.
     */
    public static final float computeTextHeight(String text, String rotation, String textSize, int customTextSize,
            float containerHeight) {
        if (textSize.equals("credit")) {
            return 16.0F;
        }
        float base;
        if (!rotation.equals("Wrap")) {
            // Code points are counted rather than chars, so an emoji stored as a surrogate pair
            // counts once toward the thresholds.
            int count = text.codePointCount(0, text.length());
            if (count >= 30) {
                base = 23.0F;
            } else if (count >= 22) {
                base = 24.0F;
            } else if (count >= 14) {
                base = 26.0F;
            } else {
                base = 28.0F;
            }
            base *= 0.68F;
        } else {
            base = 17.68F;
        }

        return fontScaleFactor(textSize, customTextSize) * base * containerHeight;
    }

    /**
     * Returns the factor that shrinks content to fit the size: 1 when it already fits, else sizePx
     * / contentSize, so 300 into 200 gives about 0.667. Infinite, NaN, zero or negative inputs
     * also give 1, because NaN fails the finite check.
     */
    public static final float ratioOrOne(float contentSize, float sizePx) {
        if (Math.abs(contentSize) <= Float.MAX_VALUE && Math.abs(sizePx) <= Float.MAX_VALUE
                && !(contentSize <= 0.0F) && !(sizePx <= 0.0F)) {
            if (contentSize <= sizePx) {
                return 1.0F;
            }
            return sizePx / contentSize;
        }
        return 1.0F;
    }

    /**
     * Same as ratioOrOne, but the factor never drops below 0.3, so 1000 into 200 gives 0.3 rather
     * than 0.2. Invalid inputs still give 1.
     */
    public static final float fitScale(float contentSize, float sizePx) {
        if (Math.abs(contentSize) <= Float.MAX_VALUE && Math.abs(sizePx) <= Float.MAX_VALUE
                && !(contentSize <= 0.0F) && !(sizePx <= 0.0F)) {
            if (contentSize <= sizePx) {
                return 1.0F;
            }
            return RangeUtils.coerceInFloat(sizePx / contentSize, RangeUtils.coerceInFloat(0.3F, 0.0F, 1.0F), 1.0F);
        }
        return 1.0F;
    }

    /**
     * Requires the first three flags and hasDiscount. Then either tertiary content, or both
     * feature toggles plus secondary content or a chrome height above 0.01, must be present.
     */
    public static final boolean isFullyEnabled(boolean required, boolean arranged, boolean customLayout,
            boolean discountEnabled, boolean secondaryInfonEnabled, float chromeHeight, boolean hasDiscount,
            boolean hasSecondaryInfon, boolean hasTertiaryContent) {
        return required && arranged && customLayout && hasDiscount && (hasTertiaryContent
                || discountEnabled && secondaryInfonEnabled && (hasSecondaryInfon || chromeHeight > 0.01F));
    }

    /**
     * Reads count 16-bit deltas and keeps a running sum, turning the delta-encoded class lists
     * written by writeDexData and writeProfileBody back into absolute ids. For example, deltas 3,
     * 2, 5 give 3, 5, 10.
     */
    public static int[] readOffsets(ByteArrayInputStream stream, int count) throws IOException {
        int[] offsets = new int[count];
        int value = 0;

        for (int i = 0; i < count; ++i) {
            value += (int) ProfileEncoding.readUInt(stream, 2);
            offsets[i] = value;
        }

        return offsets;
    }

    /**
     * Packs items flush against the end: the first offset is totalSize minus the summed sizes. For
     * total 100 and sizes [10, 20], the result is [70, 80]. Reversed fills from the last item,
     * giving output[1] = 70 and output[0] = 90. Output must be at least as long as sizes, and
     * offsets go negative when the sizes exceed totalSize.
     */
    public static void fillEndOffsets(int totalSize, int[] sizes, int[] output, boolean reversed) {
        int totalContentSize = 0;

        for (int size : sizes) {
            totalContentSize += size;
        }

        int position = totalSize - totalContentSize;
        if (!reversed) {
            int index = 0;
            for (int item : sizes) {
                output[index] = position;
                position += item;
                ++index;
            }
        } else {
            for (int i = sizes.length - 1; -1 < i; --i) {
                int item = sizes[i];
                output[i] = position;
                position += item;
            }
        }
    }

    /**
     * Centres the block: it starts at half the free space, accumulating in float and rounding each
     * offset. For container 101 and sizes [10, 20], the start is 35.5, giving offsets 36 and
     * round(45.5) = 46. Reversed assigns from the last item, as in fillEndOffsets.
     */
    public static void distributeCentered(int containerSize, int[] sizes, int[] output, boolean reversed) {
        int totalContentSize = 0;

        for (int size : sizes) {
            totalContentSize += size;
        }

        float position = (containerSize - totalContentSize) / 2.0F;
        if (!reversed) {
            int index = 0;
            for (int size : sizes) {
                output[index] = Math.round(position);
                position += (float) size;
                ++index;
            }
        } else {
            for (int i = sizes.length - 1; -1 < i; --i) {
                int size = sizes[i];
                output[i] = Math.round(position);
                position += (float) size;
            }
        }
    }

    /**
     * Parses the newer metadata body and attaches type-id counts and, for one profile version,
     * class lists to the matching entries. An empty stream returns a new empty array rather than
     * dexFiles. A record count that differs from dexFiles.length throws IllegalStateException.
     */
    public static DexFileEntry[] readMetadataV2(ByteArrayInputStream stream, byte[] profileSourceSignature,
            int numDexFiles, DexFileEntry[] dexFiles) throws IOException {
        if (stream.available() == 0) {
            return new DexFileEntry[0];
        }
        if (numDexFiles == dexFiles.length) {
            for (int i = 0; i < numDexFiles; ++i) {
                // The first 16-bit field of each record is read and discarded; each entry is
                // matched by its key instead.
                ProfileEncoding.readUInt(stream, 2);
                int keyLength = (int) ProfileEncoding.readUInt(stream, 2);
                String profileKey = new String(ProfileEncoding.readBytes(stream, keyLength), StandardCharsets.UTF_8);
                long typeIdCount = ProfileEncoding.readUInt(stream, 4);
                int numClasses = (int) ProfileEncoding.readUInt(stream, 2);
                DexFileEntry match = null;
                if (dexFiles.length > 0) {
                    // The dex name follows the first "!" or ":" separator of the profile key.
                    int separator = profileKey.indexOf("!");
                    if (separator < 0) {
                        separator = profileKey.indexOf(":");
                    }

                    String dexName;
                    if (separator > 0) {
                        dexName = profileKey.substring(separator + 1);
                    } else {
                        dexName = profileKey;
                    }

                    for (int j = 0; j < dexFiles.length; ++j) {
                        if (dexFiles[j].dexName.equals(dexName)) {
                            match = dexFiles[j];
                            break;
                        }
                    }
                }

                // An unknown key aborts the whole read with IllegalStateException naming the key.
                if (match == null) {
                    Errors.throwIllegalState("Missing profile key: ".concat(profileKey));
                    return null;
                }

                match.typeIdCount = typeIdCount;
                // The class deltas are always read so the stream stays aligned for the next
                // record, but they are stored only when the profile is the oldest version.
                int[] classes = readOffsets(stream, numClasses);
                if (Arrays.equals(profileSourceSignature, ProfileVersions.OLDEST_PROFILE_VERSION)) {
                    match.classSetSize = numClasses;
                    match.classes = classes;
                }
            }

            return dexFiles;
        }
        Errors.throwIllegalState("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Returns the shift that brings content into the viewport. Content larger than the viewport is
     * aligned to its start. Otherwise content starting too early moves forward and content ending
     * too late moves back. For content 10..60 in view 20..100 the result is 10; for 50..120 it is
     * -20. Non-finite or empty ranges give 0.
     */
    public static final float computeScrollOffset(float contentStart, float contentEnd, float viewPort,
            float viewPortEnd) {
        if (Math.abs(contentStart) <= Float.MAX_VALUE && Math.abs(contentEnd) <= Float.MAX_VALUE
                && Math.abs(viewPort) <= Float.MAX_VALUE && Math.abs(viewPortEnd) <= Float.MAX_VALUE
                && !(contentEnd <= contentStart) && !(viewPortEnd <= viewPort)) {
            if (contentEnd - contentStart > viewPortEnd - viewPort) {
                return viewPort - contentStart;
            }
            if (contentStart < viewPort) {
                return viewPort - contentStart;
            }
            if (contentEnd > viewPortEnd) {
                return viewPortEnd - contentEnd;
            }
        }
        return 0.0F;
    }

    /**
     * The three orientations select the content end, the midpoint (contentSize + sizePx) / 2, or
     * sizePx; for 10 and 30 the midpoint is 20. Any other ordinal throws through
     * throwNoWhenBranchMatched.
     */
    public static final float alignFraction(Alignment orientation, float contentSize, float sizePx) {
        int ordinal = orientation.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return sizePx;
                }
                CoreUtils.throwNoWhenBranchMatched();
                return 0.0F;
            }
            contentSize = (contentSize + sizePx) / 2.0F;
        }
        return contentSize;
    }

    /**
     * Returns an RGB colour space re-based to the D50 white point with Bradford adaptation,
     * keeping its name, primaries, transfer functions and range. The adapted transform is the
     * adaptation matrix times the space's own transform. Non-RGB spaces, and RGB spaces whose
     * white point is within 0.001 of D50, come back unchanged.
     */
    public static ColorSpace toSrgbSpace(ColorSpace colorSpace) {
        WhitePoint targetWhitePoint = Illuminant.INSTANCE.getD50();
        Adaptation adaptation = Adaptation.Companion.getBradford();
        // 12884901888L is the packed RGB color model.
        if (ComposeInterop.modelOf(colorSpace) == 12884901888L) {
            Rgb rgb = (Rgb) colorSpace;
            WhitePoint whitePoint = rgb.getWhitePoint();
            // The comparison uses chromaticity tolerance, so a white point that differs from D50
            // only by rounding does not trigger a rebuild.
            if (!isSameWhitePoint(whitePoint, targetWhitePoint)) {
                float[] targetXyz = targetWhitePoint.toXyz$ui_graphics();
                float[] transform = multiplyMatrix3(
                        chromaticAdaptation(adaptation.getTransform$ui_graphics(), whitePoint.toXyz$ui_graphics(), targetXyz), rgb.getTransform$ui_graphics());
                return new Rgb(rgb.getName(), rgb.getPrimaries$ui_graphics(), targetWhitePoint, transform, rgb.getOetfOrig$ui_graphics(), rgb.getEotfOrig$ui_graphics(),
                        rgb.getMinValue(0), rgb.getMaxValue(0), rgb.getTransferParameters(), -1);
            }
        }

        return colorSpace;
    }

    /**
     * Computes M⁻¹ · diag(dst / src) · M for column-major 3×3 arrays, where M maps white points
     * into the adaptation space. Both white arrays are transformed in place, so callers must pass
     * arrays they own and expect them changed. A zero component of the transformed source white
     * makes the scales infinite or NaN.
     */
    public static final float[] chromaticAdaptation(float[] matrix, float[] srcWhite, float[] dstWhite) {
        transformVector3(matrix, srcWhite);
        transformVector3(matrix, dstWhite);
        float[] scales = new float[]{dstWhite[0] / srcWhite[0], dstWhite[1] / srcWhite[1], dstWhite[2] / srcWhite[2]};
        float[] invMatrix = invertMatrix3(matrix);
        float scaleX = scales[0];
        float scaleY = scales[1];
        float scaleZ = scales[2];
        // Scaling row r of M by scales[r] at indices r, r + 3 and r + 6 forms diag(scales) · M
        // without a separate multiplication.
        float[] scaleMatrix = new float[]{matrix[0] * scaleX, matrix[1] * scaleY, matrix[2] * scaleZ,
                matrix[3] * scaleX, matrix[4] * scaleY, matrix[5] * scaleZ,
                scaleX * matrix[6], scaleY * matrix[7], scaleZ * matrix[8]};
        return multiplyMatrix3(invMatrix, scaleMatrix);
    }

    /**
     * Draws content behind an otherwise empty Spacer that takes the modifier's size. Unlike
     * ContentLayout, both parameters are always compared, even when the caller's changed bits
     * already describe them.
     */
    public static final void ProvideContent(Modifier modifier, OneArgFunction content, Composer composer, int changed) {
        composer.startRestartGroup(-932836462);
        int dirty = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedInstance(content) ? 32 : 16);
        // The same skip rule as ContentLayout: skip only when modifier and content both report
        // "same" and no forced run is requested.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            SpacerKt.Spacer(DrawModifierKt.drawBehind(modifier, (Function1) content), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On restart, the same arguments are passed again with changed | 1 so the restarted
            // call executes.
            scope.updateScope((c, f) -> { ProvideContent(modifier, content, (Composer) c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void BackHandler(boolean enabled, NoArgFunction onBack, Composer composer, int changed) {
        // The trailing 0 marks no parameter as defaulted; the cast requires onBack to be a
        // Function0.
        BackHandlerKt.BackHandler(enabled, (Function0) onBack, composer, changed, 0);
    }

    /**
     * NaN leaves the paint's alpha untouched; other values are clamped to 0..1 and scaled to
     * 0..255 with rounding, so 0.5 gives round(127.5) = 128 and 2.0 gives 255.
     */
    public static final void setPaintAlpha(TextPaint paint, float clipAlpha) {
        if (!Float.isNaN(clipAlpha)) {
            if (clipAlpha < 0.0F) {
                clipAlpha = 0.0F;
            }

            paint.setAlpha(Math.round((clipAlpha > 1.0F ? 1.0F : clipAlpha) * 255.0F));
        }
    }

    /**
     * With coerceFromLegacy false, mode is returned as given, even unknown values. With it true,
     * "whole block" and "None" are kept; "Left to right", "Left to right (main only)" and "Left to
     * right (sentence)" all fold to "Left to right (main only)"; everything else becomes "Top to
     * bottom". needsLineBreak relies on this when it compares with "None".
     */
    public static final String normalizeWritingMode(String mode, boolean coerceFromLegacy) {
        if (!coerceFromLegacy) {
            return mode;
        }
        switch (mode) {
            case "Left to right (whole block)":
                return "Left to right (whole block)";
            case "Left to right":
                break;
            case "Left to right (main only)":
                break;
            case "None":
                return "None";
            case "Left to right (sentence)":
                break;
            default:
                return "Top to bottom";
        }
        return "Left to right (main only)";
    }

    /**
     * Returns the half-open source range of the segment only when it is non-empty and lies within
     * text; otherwise null. For "hello world" with start 2 and end 5, the result covers characters
     * 2 to 4.
     */
    public static final SliderRange extractRange(String text, AodStateWireWord segment) {
        int end = segment.sourceEnd;
        int start = segment.sourceStart;
        if (start >= 0 && start < end && end <= text.length()) {
            return RangeUtils.until(start, end);
        }
        return null;
    }

    /**
     * Splits the trimmed text on runs of whitespace and drops empty pieces. For example, " a  b\tc
     * " gives [a, b, c], and blank text gives an empty list, since the lone "" piece is filtered
     * out.
     */
    public static final ArrayList splitWords(String text) {
        String trimmed = StringHelpers.trim(text).toString();
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(trimmed);
        Iterable parts;
        if (!matcher.find()) {
            parts = CoreUtils.listOf(trimmed.toString());
        } else {
            ArrayList pieces = new ArrayList<>(10);
            int start = 0;
            do {
                pieces.add(trimmed.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The piece after the last whitespace run is added after the loop, since find() only
            // reports separators.
            pieces.add(trimmed.subSequence(start, trimmed.length()).toString());
            parts = pieces;
        }

        ArrayList result = new ArrayList<>();
        for (Object element : parts) {
            if (((String) element).length() > 0) {
                result.add(element);
            }
        }

        return result;
    }

    /**
     * Breaks words into at most maxLines lines of text joined by single spaces. Each width is
     * padded by one space and so is the limit, which makes a line of n words cost the words plus n
     * - 1 spaces, the same rule as real text. For widths [40, 30, 50], space 10 and max 90, padded
     * widths [50, 40, 60] against 100 give "w0 w1" and "w2". Empty input or mismatched sizes give
     * an empty list.
     */
    public static final List measureSegments(ArrayList words, ArrayList widths, float spaceWidthPx,
            float maxLineWidthPx, int maxLines) {
        if (!words.isEmpty() && words.size() == widths.size()) {
            ArrayList paddedWidths = new ArrayList<>(IterableHelpers.capacityFor(widths, 10));
            for (Number width : (ArrayList<Number>) widths) {
                paddedWidths.add(Float.valueOf(width.floatValue() + spaceWidthPx));
            }
            float paddedMaxWidth = maxLineWidthPx + spaceWidthPx;
            ArrayList allowBreak = new ArrayList<>(IterableHelpers.capacityFor(words, 10));
            for (String word : (ArrayList<String>) words) {
                // A word ending in sentence punctuation marks a preferred break after it;
                // breakLines rewards lines that end there.
                allowBreak.add(Boolean.valueOf(endsWithSentencePunctuation(word)));
            }
            Iterable lines = breakLines(paddedWidths, paddedMaxWidth, maxLines, allowBreak);
            ArrayList result = new ArrayList<>(IterableHelpers.capacityFor(lines, 10));
            for (SliderRange line : (Iterable<SliderRange>) lines) {
                WordLambda wordAt = new WordLambda(0);
                wordAt.words = words;
                // WordLambda maps each index in the range to its word, so the joined string uses
                // the original words in order.
                result.add(CollectionUtils.joinToString(line, " ", null, null, wordAt, 30));
            }
            return result;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Returns index ranges, one per line, that cover every width in order. No widths or a
     * non-positive maxLines give an empty list; one width or a non-positive limit gives a single
     * line. Otherwise a greedy pass fixes the line count, and dynamic programming then picks the
     * break points that balance line widths.
     */
    public static final List breakLines(ArrayList widths, float maxLineWidthPx, int maxLines, ArrayList allowBefore) {
        if (!widths.isEmpty() && maxLines > 0) {
            if (widths.size() != 1 && !(maxLineWidthPx <= 0.0F)) {
                // Greedy pass: fill each line until the next width would overflow.
                ArrayList result = new ArrayList<>();
                float currentAdvance = 0.0F;
                int startOfCurrentLine = 0;
                int index = 0;
                for (Object element : widths) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CoreUtils.throwIndexOverflow();
                        throw null;
                    }
                    float width = ((Number) element).floatValue();
                    // A break happens only when the line already holds an item, so a single item
                    // wider than the limit still gets a line of its own instead of an empty one.
                    if (index > startOfCurrentLine && currentAdvance + width > maxLineWidthPx) {
                        result.add(RangeUtils.until(startOfCurrentLine, index));
                        currentAdvance = 0.0F;
                        startOfCurrentLine = index;
                    }
                    currentAdvance += width;
                    index = nextIndex;
                }
                result.add(RangeUtils.until(startOfCurrentLine, widths.size()));
                // The target line count is the greedy count capped at maxLines. When that is 1,
                // all items share one line and no balancing is needed.
                int targetLines = result.size();
                if (targetLines > maxLines) {
                    targetLines = maxLines;
                }
                if (targetLines <= 1) {
                    return CoreUtils.listOf(CoreUtils.indices(widths));
                }
                ArrayList greedy;
                if (result.size() <= maxLines) {
                    greedy = result;
                } else {
                    greedy = new ArrayList<>(maxLines);
                    int lastKept = maxLines - 1;
                    greedy.addAll(kotlin.collections.CollectionsKt.take(result, lastKept));
                    greedy.add(RangeUtils.until(((SliderRange) result.get(lastKept)).first, widths.size()));
                }
                int itemCount = widths.size();
                int prefixSize = itemCount + 1;
                // prefix[i] is the sum of the first i widths, so any line's width is one
                // subtraction. For [50, 40, 60] the array is [0, 50, 90, 150].
                float[] prefix = new float[prefixSize];
                Iterator indices = CoreUtils.indices(widths).iterator();
                while (true) {
                    IndexIterator2 indexIterator = (IndexIterator2) indices;
                    if (!indexIterator.hasMore) {
                        break;
                    }
                    int idx = indexIterator.nextInt();
                    float previousSum = prefix[idx];
                    prefix[idx + 1] = ((Number) widths.get(idx)).floatValue() + previousSum;
                }
                if (prefixSize != 0) {
                    // Balanced pass: minimise the squared deviation from the average line width,
                    // rewarding breaks after words that allow them.
                    float targetLineWidth = prefix[itemCount] / targetLines;
                    float breakBonus;
                    if (targetLineWidth > 0.0F) {
                        breakBonus = 0.2F * targetLineWidth * targetLineWidth;
                    } else {
                        breakBonus = 0.0F;
                    }
                    int rows = targetLines + 1;
                    // cost[line][end] holds the least badness for placing the first end items on
                    // line lines, and splitIndex the start of that last line. Infinity and -1 mean
                    // "not reachable yet".
                    float[][] cost = new float[rows][];
                    for (int row = 0; row < rows; row++) {
                        int columns = widths.size() + 1;
                        float[] costRow = new float[columns];
                        for (int column = 0; column < columns; column++) {
                            costRow[column] = Float.POSITIVE_INFINITY;
                        }
                        cost[row] = costRow;
                    }
                    int[][] splitIndex = new int[rows][];
                    for (int row = 0; row < rows; row++) {
                        int columns = widths.size() + 1;
                        int[] splitRow = new int[columns];
                        for (int column = 0; column < columns; column++) {
                            splitRow[column] = -1;
                        }
                        splitIndex[row] = splitRow;
                    }
                    cost[0][0] = 0.0F;
                    if (1 <= targetLines) {
                        int line = 1;
                        while (true) {
                            int count = widths.size();
                            if (line <= count) {
                                int end = line;
                                while (true) {
                                    int previousLine = line - 1;
                                    // k starts at line - 1 so every earlier line keeps at least
                                    // one item.
                                    for (int k = line - 1; k < end; k++) {
                                        float lineWidth = prefix[end] - prefix[k];
                                        // The final line may exceed the width limit only when
                                        // greedy needed more than maxLines lines, because the
                                        // items would not fit at all otherwise.
                                        boolean forceLast = line == targetLines && end == widths.size()
                                                && result.size() > maxLines;
                                        if (!(lineWidth > maxLineWidthPx) || forceLast) {
                                            float previousCost = cost[previousLine][k];
                                            // Skips split points that earlier lines could not
                                            // reach, since their cost is still infinite.
                                            if (Math.abs(previousCost) <= Float.MAX_VALUE) {
                                                float slack = lineWidth - targetLineWidth;
                                                float bonus;
                                                // The break bonus applies only to lines before the
                                                // last, and only when their last item, at index end
                                                // - 1, allows a break.
                                                if (breakBonus > 0.0F && line < targetLines) {
                                                    int before = end - 1;
                                                    if ((Boolean) (before >= 0 && before < allowBefore.size()
                                                            ? allowBefore.get(before) : Boolean.FALSE)) {
                                                        bonus = breakBonus;
                                                    } else {
                                                        bonus = 0.0F;
                                                    }
                                                } else {
                                                    bonus = 0.0F;
                                                }
                                                // Badness is the squared distance from the target
                                                // plus the earlier lines' cost, minus any bonus. For
                                                // [50, 40, 60] with limit 100, splitting after 2
                                                // items costs 15² + 15² = 450 and after 1 item costs
                                                // 25² + 25² = 1250, so [0,2), [2,3) wins.
                                                float badness = slack * slack + previousCost - bonus;
                                                float[] costRow = cost[line];
                                                if (badness < costRow[end]) {
                                                    costRow[end] = badness;
                                                    splitIndex[line][end] = k;
                                                }
                                            }
                                        }
                                    }
                                    if (end == count) {
                                        break;
                                    }
                                    end++;
                                }
                            }
                            if (line == targetLines) {
                                break;
                            }
                            line++;
                        }
                    }
                    // No recorded start for the full item count means no split fits the limits, so
                    // the greedy lines are used instead.
                    if (splitIndex[targetLines][widths.size()] < 0) {
                        return greedy;
                    }
                    ArrayList lines = new ArrayList<>(targetLines);
                    int end = widths.size();
                    // Walks the recorded starts back from the end, then reverses them so lines
                    // come out in reading order.
                    while (targetLines > 0) {
                        int start = splitIndex[targetLines][end];
                        lines.add(RangeUtils.until(start, end));
                        targetLines--;
                        end = start;
                    }
                    Collections.reverse(lines);
                    return lines;
                }
                RangeChecks.throwNoSuchElement("Array is empty.");
                return null;
            }
            return CoreUtils.listOf(CoreUtils.indices(widths));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Cuts content to at most lineWidth UTF-16 units. The limit counts chars, not code points. For
     * example, "ab😀" (four units) cut to 3 would end on the emoji's high surrogate, which is
     * dropped, giving "ab".
     */
    public static final String truncateToCodePoints(String content, int lineWidth) {
        if (content.length() <= lineWidth) {
            return content;
        }
        String prefix = StringHelpers.take(content, lineWidth);
        Character last;
        if (prefix.length() == 0) {
            last = null;
        } else {
            last = prefix.charAt(prefix.length() - 1);
        }
        // Do not end on the first half of a surrogate pair.
        if (last != null && Character.isHighSurrogate(last)) {
            int newLength = prefix.length() - 1;
            prefix = StringHelpers.take(prefix, newLength < 0 ? 0 : newLength);
        }
        return prefix;
    }

    /**
     * Keeps content under maxBytes of UTF-8 by removing the middle and inserting a marker line.
     * Text that fits is returned unchanged. A budget no larger than the 35-byte marker gets just a
     * byte-bounded prefix. A negative budget throws IllegalArgumentException. The result never
     * exceeds maxBytes, and both lengths are reported.
     */
    public static final TruncatedText truncateMiddle(String content, int maxBytes) {
        if (maxBytes >= 0) {
            int originalBytes = utf8ByteLength(content);
            if (originalBytes <= maxBytes) {
                return new TruncatedText(content, false, originalBytes, originalBytes);
            }
            if (maxBytes <= utf8ByteLength("\n--- TRUNCATED: middle removed ---\n")) {
                String compressed = takeUtf8Prefix(content, maxBytes);
                return new TruncatedText(compressed, true, originalBytes, utf8ByteLength(compressed));
            }
            // A quarter of the budget goes to the head, the rest to the tail.
            int remainingAfterMarker = maxBytes - utf8ByteLength("\n--- TRUNCATED: middle removed ---\n");
            // For maxBytes 135, 100 bytes remain after the marker: 25 for the head and 75 for the
            // tail.
            int headBudget = remainingAfterMarker / 4;
            int tailBudget = remainingAfterMarker - headBudget;
            String head = takeUtf8Prefix(content, headBudget);
            int boundary = StringHelpers.lastIndexOfChar(head, '\n', 0, 6);
            // The head is cut back through its last newline so it ends on a whole line; a head
            // with no newline is kept as is and may end mid-line.
            if (boundary >= 0) {
                head = head.substring(0, boundary + 1);
            }

            String tail = "";
            String rawTail;
            if (tailBudget > 0) {
                int cut = content.length();
                int cutBytes = 0;
                int c;
                // Walks back one code point at a time, summing its UTF-8 length. The code point
                // that would exceed the budget is left out, so the tail never exceeds tailBudget.
                for (; cut > 0; cut -= Character.charCount(c)) {
                    c = content.codePointBefore(cut);
                    cutBytes += c <= 127 ? 1 : c <= 2047 ? 2 : c <= 65535 ? 3 : 4;
                    if (cutBytes > tailBudget) {
                        break;
                    }
                }
                rawTail = content.substring(cut);
            } else {
                rawTail = "";
            }

            int tailStart = content.length() - rawTail.length();
            if (rawTail.length() != 0) {
                // When the raw tail begins mid-line, it is moved to just after its first newline.
                // If there is none, or the newline is the last character, the tail stays empty.
                if (tailStart != 0 && content.charAt(tailStart - 1) != '\n') {
                    // Start the tail at the next full line.
                    int newline = StringHelpers.indexOfChar(rawTail, '\n', 0, 6);
                    if (newline >= 0) {
                        int afterNewline = newline + 1;
                        if (afterNewline < rawTail.length()) {
                            tail = rawTail.substring(afterNewline);
                        }
                    }
                } else {
                    // A tail that already starts a line, or that is the whole content, is kept
                    // without trimming.
                    tail = rawTail;
                }
            }

            String truncated = head + "\n--- TRUNCATED: middle removed ---\n" + tail;
            return new TruncatedText(truncated, true, originalBytes, utf8ByteLength(truncated));
        }
        Errors.throwIllegalArgument("Failed requirement.");
        return null;
    }

    /**
     * Counts bytes by actually encoding, unlike the per-code-point arithmetic in takeUtf8Prefix
     * and truncateMiddle.
     */
    public static final int utf8ByteLength(String text) {
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        return bytes.length;
    }

    /**
     * Replaces backticks with apostrophes and turns CR and LF into spaces, so the result is one
     * line. For example, "a`b\r\nc" becomes "a'b  c".
     */
    public static final String sanitizeQuotes(String text) {
        String sanitized = StringsKt.replace(text, '`', '\'', false).replace('\n', ' ');
        return sanitized.replace('\r', ' ');
    }

    /**
     * Returns the longest prefix whose UTF-8 size fits in maxBytes, never splitting a code point.
     * Code points up to 127, 2047 and 65535 take 1, 2 and 3 bytes, and larger ones 4. For "aé😀"
     * with 4 bytes, a takes 1, é brings it to 3, and the emoji would reach 7, so "aé" is returned.
     * A zero or negative budget gives "".
     */
    public static final String takeUtf8Prefix(String text, int maxBytes) {
        if (maxBytes <= 0) {
            return "";
        }
        int end = 0;
        int usedBytes = 0;
        int codePoint;
        for (; end < text.length(); end += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(end);
            usedBytes += codePoint <= 127 ? 1 : codePoint <= 2047 ? 2 : codePoint <= 65535 ? 3 : 4;
            if (usedBytes > maxBytes) {
                break;
            }
        }
        return text.substring(0, end);
    }

    public static final IntHolder intHolderOf(int value) {
        IntHolder holder = new IntHolder();
        holder.value = value;
        return holder;
    }

    /**
     * Maps logical alignment to the side the layout uses. Under RTL, "start" becomes "end" and the
     * reverse, while "center" never changes. Any other value picks the logical end when alignEnd
     * is set, else the start. For example, "justify" with alignEnd false under RTL gives "end".
     */
    public static final String resolveTextAlign(String align, boolean alignEnd, TextDirection direction) {
        TextDirection rtl = TextDirection.RTL;
        String start = direction == rtl ? "end" : "start";
        String end = direction == rtl ? "start" : "end";
        switch (align) {
            case "start":
                return start;
            case "end":
                return end;
            case "center":
                return "center";
            default:
                break;
        }
        if (!alignEnd) {
            return start;
        }
        return end;
    }

    /**
     * Maps a JVM class name, including primitive names, to the Kotlin simple name. Every companion
     * object class maps to "Companion", and boxed and primitive forms share one name. Names not in
     * the table give null. Keep this table in step with kotlinQualifiedNameOf.
     */
    public static String kotlinSimpleNameOf(String className) {
        switch (className) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
            case "kotlin.jvm.internal.ByteCompanionObject":
            case "kotlin.jvm.internal.CharCompanionObject":
            case "kotlin.jvm.internal.LongCompanionObject":
            case "kotlin.jvm.internal.ShortCompanionObject":
            case "kotlin.jvm.internal.EnumCompanionObject":
            case "kotlin.jvm.internal.FloatCompanionObject":
            case "kotlin.jvm.internal.StringCompanionObject":
            case "kotlin.jvm.internal.BooleanCompanionObject":
            case "kotlin.jvm.internal.IntCompanionObject":
                return "Companion";
            case "java.lang.Integer":
            case "int":
                return "Int";
            case "java.lang.Cloneable":
                return "Cloneable";
            case "java.lang.annotation.Annotation":
                return "Annotation";
            case "java.lang.Comparable":
                return "Comparable";
            case "java.util.Map":
                return "Map";
            case "java.util.Set":
                return "Set";
            case "double":
            case "java.lang.Double":
                return "Double";
            case "java.lang.CharSequence":
                return "CharSequence";
            case "java.util.Collection":
                return "Collection";
            case "java.lang.Float":
            case "float":
                return "Float";
            case "java.lang.Short":
            case "short":
                return "Short";
            case "java.util.Map$Entry":
                return "Entry";
            case "byte":
            case "java.lang.Byte":
                return "Byte";
            case "char":
            case "java.lang.Character":
                return "Char";
            case "long":
            case "java.lang.Long":
                return "Long";
            case "boolean":
            case "java.lang.Boolean":
                return "Boolean";
            case "java.util.List":
                return "List";
            case "java.lang.Enum":
                return "Enum";
            case "java.util.Iterator":
                return "Iterator";
            case "java.util.ListIterator":
                return "ListIterator";
            case "java.lang.Number":
                return "Number";
            case "java.lang.Object":
                return "Any";
            case "java.lang.String":
                return "String";
            case "java.lang.Iterable":
                return "Iterable";
            case "java.lang.Throwable":
                return "Throwable";
            case "kotlin.jvm.functions.Function0":
                return "Function0";
            case "kotlin.jvm.functions.Function1":
                return "Function1";
            case "kotlin.jvm.functions.Function2":
                return "Function2";
            case "kotlin.jvm.functions.Function3":
                return "Function3";
            case "kotlin.jvm.functions.Function4":
                return "Function4";
            case "kotlin.jvm.functions.Function5":
                return "Function5";
            case "kotlin.jvm.functions.Function6":
                return "Function6";
            case "kotlin.jvm.functions.Function7":
                return "Function7";
            case "kotlin.jvm.functions.Function8":
                return "Function8";
            case "kotlin.jvm.functions.Function9":
                return "Function9";
            case "kotlin.jvm.functions.Function10":
                return "Function10";
            case "kotlin.jvm.functions.Function11":
                return "Function11";
            case "kotlin.jvm.functions.Function12":
                return "Function12";
            case "kotlin.jvm.functions.Function13":
                return "Function13";
            case "kotlin.jvm.functions.Function14":
                return "Function14";
            case "kotlin.jvm.functions.Function15":
                return "Function15";
            case "kotlin.jvm.functions.Function16":
                return "Function16";
            case "kotlin.jvm.functions.Function17":
                return "Function17";
            case "kotlin.jvm.functions.Function18":
                return "Function18";
            case "kotlin.jvm.functions.Function19":
                return "Function19";
            case "kotlin.jvm.functions.Function20":
                return "Function20";
            case "kotlin.jvm.functions.Function21":
                return "Function21";
            case "kotlin.jvm.functions.Function22":
                return "Function22";
            default:
                return null;
        }
    }

    /**
     * Same keys as kotlinSimpleNameOf, but returns fully qualified Kotlin names. For example,
     * "java.util.Map$Entry" gives "kotlin.collections.Map.Entry" and each companion class gives
     * its owner's ".Companion". Unlisted names give null.
     */
    public static String kotlinQualifiedNameOf(String className) {
        switch (className) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
                return "kotlin.Double.Companion";
            case "java.lang.Integer":
            case "int":
                return "kotlin.Int";
            case "java.lang.Cloneable":
                return "kotlin.Cloneable";
            case "java.lang.annotation.Annotation":
                return "kotlin.Annotation";
            case "java.lang.Comparable":
                return "kotlin.Comparable";
            case "java.util.Map":
                return "kotlin.collections.Map";
            case "java.util.Set":
                return "kotlin.collections.Set";
            case "double":
            case "java.lang.Double":
                return "kotlin.Double";
            case "kotlin.jvm.internal.ByteCompanionObject":
                return "kotlin.Byte.Companion";
            case "java.lang.CharSequence":
                return "kotlin.CharSequence";
            case "java.util.Collection":
                return "kotlin.collections.Collection";
            case "java.lang.Float":
            case "float":
                return "kotlin.Float";
            case "java.lang.Short":
            case "short":
                return "kotlin.Short";
            case "kotlin.jvm.internal.CharCompanionObject":
                return "kotlin.Char.Companion";
            case "kotlin.jvm.internal.LongCompanionObject":
                return "kotlin.Long.Companion";
            case "java.util.Map$Entry":
                return "kotlin.collections.Map.Entry";
            case "byte":
            case "java.lang.Byte":
                return "kotlin.Byte";
            case "char":
            case "java.lang.Character":
                return "kotlin.Char";
            case "long":
            case "java.lang.Long":
                return "kotlin.Long";
            case "boolean":
            case "java.lang.Boolean":
                return "kotlin.Boolean";
            case "java.util.List":
                return "kotlin.collections.List";
            case "kotlin.jvm.internal.ShortCompanionObject":
                return "kotlin.Short.Companion";
            case "kotlin.jvm.internal.EnumCompanionObject":
                return "kotlin.Enum.Companion";
            case "java.lang.Enum":
                return "kotlin.Enum";
            case "kotlin.jvm.internal.FloatCompanionObject":
                return "kotlin.Float.Companion";
            case "java.util.Iterator":
                return "kotlin.collections.Iterator";
            case "java.util.ListIterator":
                return "kotlin.collections.ListIterator";
            case "kotlin.jvm.internal.StringCompanionObject":
                return "kotlin.String.Companion";
            case "java.lang.Number":
                return "kotlin.Number";
            case "java.lang.Object":
                return "kotlin.Any";
            case "java.lang.String":
                return "kotlin.String";
            case "java.lang.Iterable":
                return "kotlin.collections.Iterable";
            case "kotlin.jvm.internal.BooleanCompanionObject":
                return "kotlin.Boolean.Companion";
            case "java.lang.Throwable":
                return "kotlin.Throwable";
            case "kotlin.jvm.internal.IntCompanionObject":
                return "kotlin.Int.Companion";
            case "kotlin.jvm.functions.Function0":
                return "kotlin.Function0";
            case "kotlin.jvm.functions.Function1":
                return "kotlin.Function1";
            case "kotlin.jvm.functions.Function2":
                return "kotlin.Function2";
            case "kotlin.jvm.functions.Function3":
                return "kotlin.Function3";
            case "kotlin.jvm.functions.Function4":
                return "kotlin.Function4";
            case "kotlin.jvm.functions.Function5":
                return "kotlin.Function5";
            case "kotlin.jvm.functions.Function6":
                return "kotlin.Function6";
            case "kotlin.jvm.functions.Function7":
                return "kotlin.Function7";
            case "kotlin.jvm.functions.Function8":
                return "kotlin.Function8";
            case "kotlin.jvm.functions.Function9":
                return "kotlin.Function9";
            case "kotlin.jvm.functions.Function10":
                return "kotlin.Function10";
            case "kotlin.jvm.functions.Function11":
                return "kotlin.Function11";
            case "kotlin.jvm.functions.Function12":
                return "kotlin.Function12";
            case "kotlin.jvm.functions.Function13":
                return "kotlin.Function13";
            case "kotlin.jvm.functions.Function14":
                return "kotlin.Function14";
            case "kotlin.jvm.functions.Function15":
                return "kotlin.Function15";
            case "kotlin.jvm.functions.Function16":
                return "kotlin.Function16";
            case "kotlin.jvm.functions.Function17":
                return "kotlin.Function17";
            case "kotlin.jvm.functions.Function18":
                return "kotlin.Function18";
            case "kotlin.jvm.functions.Function19":
                return "kotlin.Function19";
            case "kotlin.jvm.functions.Function20":
                return "kotlin.Function20";
            case "kotlin.jvm.functions.Function21":
                return "kotlin.Function21";
            case "kotlin.jvm.functions.Function22":
                return "kotlin.Function22";
            default:
                return null;
        }
    }

    /**
     * White points match when they are the same object or their x and y chromaticities differ by
     * less than 0.001 each.
     */
    public static final boolean isSameWhitePoint(WhitePoint first, WhitePoint second) {
        if (first == second) {
            return true;
        }
        return Math.abs(first.getX() - second.getX()) < 0.001F && Math.abs(first.getY() - second.getY()) < 0.001F;
    }

    /**
     * Copies a collection into an Object[], trusting the iterator over size(). Extra elements grow
     * the array by half, and fewer elements trim it. For example, a collection that reports size 2
     * but yields 3 fills two slots, grows to (2 × 3 + 1) >>> 1 = 3, and returns three elements. An
     * empty size or iterator returns the shared emptyObjects.
     */
    public static final Object[] collectionToArray(Collection collection) {
        int size = collection.size();
        Object[] empty = emptyObjects;
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] result = new Object[size];
        int index = 0;
        // The collection may yield more or fewer elements than its reported size.
        while (true) {
            int next = index + 1;
            result[index] = iterator.next();
            if (next >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // When next × 3 + 1 overflows or stops growing, the size is capped at 2147483645,
                // and OutOfMemoryError is thrown once that cap is already reached.
                int grownSize = next * 3 + 1 >>> 1;
                if (grownSize <= next) {
                    grownSize = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, grownSize);
            } else if (!iterator.hasNext()) {
                return Arrays.copyOf(result, next);
            }
            index = next;
        }
    }

    /**
     * Sets the paint to opaque black with blend mode 3 and the given blur mask filter. Filter
     * quality is 0 when the defaults mask has the value-8 bit set, and 1 otherwise.
     */
    public static void applyShadowPaint(AndroidPaint paint, BlurMaskFilter filter, int defaultsMask) {
        long color = ColorKt.Color(0xFF000000);
        int filterQuality = (defaultsMask & 8) != 0 ? 0 : 1;
        PaintInterop.setColor(paint, color);
        PaintInterop.setBlendMode(paint, 3);
        PaintInterop.setFilterQuality(paint, filterQuality);
        paint.asFrameworkPaint().setMaskFilter(filter);
    }

    /**
     * Follows the toArray(T[]) contract. Target is reused when it is large enough, and a null is
     * written just after the last element when room remains, so for length 5 and three elements
     * target[3] becomes null. Otherwise a new array of target's component type is allocated. An
     * empty collection nulls target[0] when target is non-empty.
     */
    public static final Object[] collectionToArray(Collection collection, Object[] target) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            if (target.length > 0) {
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= target.length) {
                    result = target;
                } else {
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    result = (Object[]) created;
                }
                while (true) {
                    int next = index + 1;
                    result[index] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int grownSize = next * 3 + 1 >>> 1;
                        if (grownSize <= next) {
                            grownSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, grownSize);
                    } else if (!iterator.hasNext()) {
                        // The terminating null is written only into the caller's own array; arrays
                        // allocated here are trimmed to the exact count instead.
                        if (result == target) {
                            target[next] = null;
                            return target;
                        }
                        return Arrays.copyOf(result, next);
                    }
                    index = next;
                }
            }
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * Edges count as inside on all four sides; a NaN coordinate fails every comparison and gives
     * false.
     */
    public static final boolean containsPoint(MutableRect bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Serialises entries for the interleaved and compressed versions into one buffer whose size is
     * predicted first. Each entry needs a 16-byte header plus its key, 2 bytes per class, its
     * hot-method region, and a 2-bit-per-method bitmap rounded up to whole bytes: 10 method ids
     * give (20 + 7 & ~7) / 8 = 3 bytes. A mismatch throws, which catches a hotMethodRegionSize
     * that disagrees with writeHotMethods.
     */
    public static byte[] createCompressibleBody(DexFileEntry[] dexFiles, byte[] version) throws IOException {
        int index = 0;
        int expectedSize = 0;
        for (DexFileEntry entry : dexFiles) {
            int headerSize = generateDexKey(entry.apkName, entry.dexName, version).getBytes(StandardCharsets.UTF_8).length + 16;
            int dataSize = entry.classSetSize * 2 + headerSize + entry.hotMethodRegionSize;
            expectedSize += (entry.numMethodIds * 2 + 7 & ~7) / 8 + dataSize;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(expectedSize);
        // The interleaved version writes each header directly before its data; the others write
        // all headers first and then all data blocks, in the same entry order.
        if (Arrays.equals(version, ProfileVersions.INTERLEAVED_PROFILE_VERSION)) {
            int length = dexFiles.length;
            for (; index < length; index++) {
                DexFileEntry entry = dexFiles[index];
                writeDexHeader(stream, entry, generateDexKey(entry.apkName, entry.dexName, version));
                writeDexData(stream, entry);
            }
        } else {
            for (DexFileEntry entry : dexFiles) {
                writeDexHeader(stream, entry, generateDexKey(entry.apkName, entry.dexName, version));
            }
            int length = dexFiles.length;
            for (; index < length; index++) {
                writeDexData(stream, dexFiles[index]);
            }
        }
        if (stream.size() != expectedSize) {
            String message = "The bytes saved do not match expectation. actual=" + stream.size() + " expected=" + expectedSize;
            throw new IllegalStateException(message);
        }
        return stream.toByteArray();
    }

    /**
     * Writes the profile body in the layout of the given version and returns true, or false for an
     * unrecognised version with nothing written. Checked exceptions from the writers escape
     * unchecked through rethrow.
     */
    public static boolean writeProfileBody(ByteArrayOutputStream stream, byte[] version, DexFileEntry[] dexFiles) {
        try {
            byte[] oldestVersion = ProfileVersions.OLDEST_PROFILE_VERSION;
            byte[] legacyVersion = ProfileVersions.FLAGGED_LEGACY_PROFILE_VERSION;
            byte[] sectionedVersion = ProfileVersions.SECTIONED_PROFILE_VERSION;
            boolean sectioned = Arrays.equals(version, sectionedVersion);
            // The sectioned layout builds three sections (dex table, classes, methods), writes a
            // table of contents, then appends the section bytes. Only the class and method
            // sections are compressed.
            if (sectioned) {
                // Sectioned layout: dex files, classes and methods, followed by a table of contents.
                ArrayList sections = new ArrayList<>(3);
                ArrayList sectionContents = new ArrayList<>(3);
                ProfileSection dexSection;
                try (ByteArrayOutputStream dexStream = new ByteArrayOutputStream()) {
                    ProfileEncoding.writeUInt16(dexStream, dexFiles.length);
                    // The dex table costs 2 bytes for the count plus, per dex, 14 fixed bytes
                    // (three 4-byte fields and a 2-byte key length) and the key bytes; the check
                    // below enforces this.
                    int expectedSize = 2;
                    for (int i = 0; i < dexFiles.length; i++) {
                        DexFileEntry entry = dexFiles[i];
                        ProfileEncoding.writeUInt(dexStream, entry.dexChecksum, 4);
                        ProfileEncoding.writeUInt(dexStream, entry.typeIdCount, 4);
                        ProfileEncoding.writeUInt(dexStream, entry.numMethodIds, 4);
                        String key = generateDexKey(entry.apkName, entry.dexName, sectionedVersion);
                        expectedSize += 14;
                        Charset charset = StandardCharsets.UTF_8;
                        int keyLength = key.getBytes(charset).length;
                        ProfileEncoding.writeUInt16(dexStream, keyLength);
                        expectedSize += keyLength;
                        dexStream.write(key.getBytes(charset));
                    }
                    byte[] contents = dexStream.toByteArray();
                    if (expectedSize != contents.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + contents.length;
                        throw new IllegalStateException(message);
                    }
                    dexSection = new ProfileSection(1, contents, false);
                }
                sections.add(dexSection);
                ProfileSection classSection;
                try (ByteArrayOutputStream classStream = new ByteArrayOutputStream()) {
                    int expectedSize = 0;
                    for (int dexIndex = 0; dexIndex < dexFiles.length; dexIndex++) {
                        DexFileEntry entry = dexFiles[dexIndex];
                        ProfileEncoding.writeUInt16(classStream, dexIndex);
                        // Each class record holds a 2-byte dex index and a 2-byte class count,
                        // then one 2-byte delta per class. Deltas assume class ids ascend, since
                        // negative steps would not fit the unsigned field.
                        expectedSize += 4;
                        ProfileEncoding.writeUInt16(classStream, entry.classSetSize);
                        expectedSize += entry.classSetSize * 2;
                        int[] classes = entry.classes;
                        int previous = 0;
                        for (int classId : classes) {
                            ProfileEncoding.writeUInt16(classStream, classId - previous);
                            previous = classId;
                        }
                    }
                    byte[] contents = classStream.toByteArray();
                    if (expectedSize != contents.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + contents.length;
                        throw new IllegalStateException(message);
                    }
                    classSection = new ProfileSection(3, contents, true);
                }
                sections.add(classSection);
                ProfileSection methodSection;
                try (ByteArrayOutputStream methodStream = new ByteArrayOutputStream()) {
                    int expectedSize = 0;
                    for (int dexIndex = 0; dexIndex < dexFiles.length; dexIndex++) {
                        DexFileEntry entry = dexFiles[dexIndex];
                        Iterator iterator = entry.methods.entrySet().iterator();
                        int flags = 0;
                        // The union of all method flags in this dex decides which bitmap slots
                        // exist, and is also written so a reader knows the slot layout.
                        while (iterator.hasNext()) {
                            flags |= ((Integer) ((Map.Entry) iterator.next()).getValue()).intValue();
                        }
                        byte[] bitmap;
                        try (ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream()) {
                            writeMethodBitmap(bitmapStream, flags, entry);
                            bitmap = bitmapStream.toByteArray();
                        }
                        byte[] hotMethods;
                        try (ByteArrayOutputStream hotStream = new ByteArrayOutputStream()) {
                            writeHotMethods(hotStream, entry);
                            hotMethods = hotStream.toByteArray();
                        }
                        ProfileEncoding.writeUInt16(methodStream, dexIndex);
                        // A method record is a 2-byte dex index and a 4-byte size (6 bytes),
                        // followed by dataSize bytes: the 2-byte flags, the bitmap and the
                        // hot-method list.
                        int dataSize = bitmap.length + 2 + hotMethods.length;
                        expectedSize += 6;
                        ProfileEncoding.writeUInt(methodStream, dataSize, 4);
                        ProfileEncoding.writeUInt16(methodStream, flags);
                        methodStream.write(bitmap);
                        methodStream.write(hotMethods);
                        expectedSize += dataSize;
                    }
                    byte[] contents = methodStream.toByteArray();
                    if (expectedSize != contents.length) {
                        String message = "Expected size " + expectedSize + ", does not match actual size " + contents.length;
                        throw new IllegalStateException(message);
                    }
                    methodSection = new ProfileSection(4, contents, true);
                }
                sections.add(methodSection);
                // Section data starts 12 bytes plus 16 per table entry into the output. Each later
                // section starts where the previous one's stored bytes end, counting compressed
                // bytes when compressed.
                long offset = 12L + sections.size() * 16;
                ProfileEncoding.writeUInt(stream, sections.size(), 4);
                for (int i = 0; i < sections.size(); i++) {
                    ProfileSection section = (ProfileSection) sections.get(i);
                    int type = section.type;
                    byte[] contents = section.contents;
                    long typeId;
                    // Section types 1 to 5 are written as ids 0 to 4, so the dex, class and method
                    // sections get ids 0, 2 and 3.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type != 5) {
                                        throw null;
                                    }
                                    typeId = 4L;
                                } else {
                                    typeId = 3L;
                                }
                            } else {
                                typeId = 2L;
                            }
                        } else {
                            typeId = 1L;
                        }
                    } else {
                        typeId = 0L;
                    }
                    ProfileEncoding.writeUInt(stream, typeId, 4);
                    ProfileEncoding.writeUInt(stream, offset, 4);
                    int length;
                    // A compressed section records both its compressed and uncompressed sizes; an
                    // uncompressed one records its size and 0.
                    if (section.compress) {
                        long uncompressedLength = contents.length;
                        byte[] compressed = ProfileEncoding.compress(contents);
                        sectionContents.add(compressed);
                        ProfileEncoding.writeUInt(stream, compressed.length, 4);
                        ProfileEncoding.writeUInt(stream, uncompressedLength, 4);
                        length = compressed.length;
                    } else {
                        sectionContents.add(contents);
                        ProfileEncoding.writeUInt(stream, contents.length, 4);
                        ProfileEncoding.writeUInt(stream, 0L, 4);
                        length = contents.length;
                    }
                    offset += (long) length;
                }
                for (int i = 0; i < sectionContents.size(); i++) {
                    stream.write((byte[]) sectionContents.get(i));
                }
            } else {
                byte[] compressedVersion = ProfileVersions.COMPRESSED_PROFILE_VERSION;
                // Compressed layout: a 1-byte dex count, the 4-byte uncompressed size, the 4-byte
                // compressed size, then the compressed body. readProfile reads exactly this
                // sequence back.
                if (Arrays.equals(version, compressedVersion)) {
                    byte[] body = createCompressibleBody(dexFiles, compressedVersion);
                    ProfileEncoding.writeUInt(stream, dexFiles.length, 1);
                    ProfileEncoding.writeUInt(stream, body.length, 4);
                    byte[] compressed = ProfileEncoding.compress(body);
                    ProfileEncoding.writeUInt(stream, compressed.length, 4);
                    stream.write(compressed);
                    return true;
                }
                // Legacy layout: per dex a header with key length, class count, 4 bytes per method
                // and checksum, then the key, each method id paired with a zero, and raw (not
                // delta) class ids. Methods are written regardless of their flags.
                if (Arrays.equals(version, legacyVersion)) {
                    ProfileEncoding.writeUInt(stream, dexFiles.length, 1);
                    for (DexFileEntry entry : dexFiles) {
                        int methodBytes = entry.methods.size() * 4;
                        String key = generateDexKey(entry.apkName, entry.dexName, legacyVersion);
                        Charset charset = StandardCharsets.UTF_8;
                        ProfileEncoding.writeUInt16(stream, key.getBytes(charset).length);
                        ProfileEncoding.writeUInt16(stream, entry.classes.length);
                        ProfileEncoding.writeUInt(stream, methodBytes, 4);
                        ProfileEncoding.writeUInt(stream, entry.dexChecksum, 4);
                        stream.write(key.getBytes(charset));
                        for (Integer methodId : (Set<Integer>) entry.methods.keySet()) {
                            ProfileEncoding.writeUInt16(stream, methodId);
                            ProfileEncoding.writeUInt16(stream, 0);
                        }
                        int[] classes = entry.classes;
                        for (int classId : classes) {
                            ProfileEncoding.writeUInt16(stream, classId);
                        }
                    }
                } else {
                    byte[] interleavedVersion = ProfileVersions.INTERLEAVED_PROFILE_VERSION;
                    if (Arrays.equals(version, interleavedVersion)) {
                        byte[] body = createCompressibleBody(dexFiles, interleavedVersion);
                        ProfileEncoding.writeUInt(stream, dexFiles.length, 1);
                        ProfileEncoding.writeUInt(stream, body.length, 4);
                        byte[] compressed = ProfileEncoding.compress(body);
                        ProfileEncoding.writeUInt(stream, compressed.length, 4);
                        stream.write(compressed);
                        return true;
                    }
                    if (!Arrays.equals(version, oldestVersion)) {
                        return false;
                    }
                    // The oldest layout uses a 2-byte dex count and a header with the method
                    // count, then raw method ids and raw class ids.
                    ProfileEncoding.writeUInt16(stream, dexFiles.length);
                    for (DexFileEntry entry : dexFiles) {
                        String apkName = entry.apkName;
                        TreeMap methods = entry.methods;
                        String key = generateDexKey(apkName, entry.dexName, oldestVersion);
                        Charset charset = StandardCharsets.UTF_8;
                        ProfileEncoding.writeUInt16(stream, key.getBytes(charset).length);
                        ProfileEncoding.writeUInt16(stream, methods.size());
                        ProfileEncoding.writeUInt16(stream, entry.classes.length);
                        ProfileEncoding.writeUInt(stream, entry.dexChecksum, 4);
                        stream.write(key.getBytes(charset));
                        for (Integer methodId : (Set<Integer>) methods.keySet()) {
                            ProfileEncoding.writeUInt16(stream, methodId);
                        }
                        int[] classes = entry.classes;
                        for (int classId : classes) {
                            ProfileEncoding.writeUInt16(stream, classId);
                        }
                    }
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final Connector connect(ColorSpace source, ColorSpace destination) {
        return ComposeInterop.connect(source, destination);
    }

    /**
     * Attaches the Compose stack trace from reportFactory to error as a suppressed
     * DiagnosticComposeException and reports whether it did. If one is already suppressed, nothing
     * is added and false is returned. A factory that throws or yields null, or a trace with no
     * frames, adds nothing useful, and any exception raised on the way is attached as suppressed
     * instead of escaping.
     */
    public static final boolean recordSuppressedDiagnostics(Throwable error, NoArgFunction reportFactory) {
        try {
            Integer apiLevel = PlatformVersion.apiLevel;
            Throwable failure = null;
            List suppressed;
            // Below API 19, getSuppressed is reached through the reflected method; when that
            // method is unavailable, no suppressed list is checked.
            if (apiLevel != null && apiLevel.intValue() < 19) {
                Method getSuppressed = SuppressedAccess.getSuppressedMethod;
                if (getSuppressed != null) {
                    Object result = getSuppressed.invoke(error, (Object[]) null);
                    if (result != null) {
                        suppressed = Arrays.asList((Throwable[]) result);
                    } else {
                        suppressed = EmptyList.INSTANCE;
                    }
                } else {
                    suppressed = EmptyList.INSTANCE;
                }
            } else {
                Throwable[] suppressedArray = error.getSuppressed();
                suppressed = Arrays.asList(suppressedArray);
            }
            int size = suppressed.size();
            boolean attached = false;
            for (int i = 0; i < size; i++) {
                if ((Throwable) suppressed.get(i) instanceof DiagnosticComposeException) {
                    return false;
                }
            }
            collect: {
                ComposeStackTrace report;
                create: {
                    boolean detailed;
                    try {
                        // A null report leaves attached false, so the method returns false without
                        // adding anything.
                        report = (ComposeStackTrace) reportFactory.invoke();
                        if (report == null) {
                            break create;
                        }
                        detailed = report.getHasSourceInformation();
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break collect;
                    }
                    List entries = report.getFrames();
                    try {
                        if (detailed) {
                            int count = entries.size();
                            // With source information, every frame is cast to
                            // ComposeStackTraceFrame first, so a wrong element type fails here and
                            // is recorded as suppressed.
                            for (int i = 0; i < count; i++) {
                                ((ComposeStackTraceFrame) entries.get(i)).getClass();
                            }
                            attached = count > 0;
                        } else if (!entries.isEmpty()) {
                            attached = true;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break collect;
                    }
                }
                try {
                    if (attached) {
                        failure = new DiagnosticComposeException(Objects.requireNonNull(report));
                    }
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            if (failure != null) {
                ExceptionsKt.addSuppressed(error, failure);
            }
            return attached;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final boolean packedEquals(long first, long second) {
        return first == second;
    }

    /**
     * Builds the profile key for a dex file. The oldest and legacy versions join with ":", the
     * others with "!". "classes.dex" maps to the apk name alone, a plain dex name becomes apk +
     * separator + dex, and an already qualified name only has its separators converted. For
     * example, ("base.apk", "classes2.dex") gives "base.apk!classes2.dex" in new versions and
     * "base.apk:classes2.dex" in old ones.
     */
    public static String generateDexKey(String apkName, String dexName, byte[] version) {
        byte[] legacyVersion = ProfileVersions.FLAGGED_LEGACY_PROFILE_VERSION;
        byte[] oldestVersion = ProfileVersions.OLDEST_PROFILE_VERSION;
        boolean oldest = Arrays.equals(version, oldestVersion);
        // Older profile versions separate apk and dex names with ":" instead of "!".
        String separator;
        if (oldest || Arrays.equals(version, legacyVersion)) {
            separator = ":";
        } else {
            separator = "!";
        }
        // With no apk name, the dex name is returned with its separators converted to this
        // version's character.
        if (apkName.length() <= 0) {
            if ("!".equals(separator)) {
                return dexName.replace(":", "!");
            }
            if (":".equals(separator)) {
                return dexName.replace("!", ":");
            }
        } else {
            if (dexName.equals("classes.dex")) {
                return apkName;
            }
            if (!dexName.contains("!") && !dexName.contains(":")) {
                // A bare name ending in ".apk" is returned unchanged rather than prefixed with the
                // apk name.
                if (!dexName.endsWith(".apk")) {
                    // The separator is chosen inline by the same version test as separator above.
                    return StringsKt.append(new StringBuilder().append(apkName),
                            Arrays.equals(version, oldestVersion) || Arrays.equals(version, legacyVersion) ? ":" : "!", dexName).toString();
                }
            } else {
                if ("!".equals(separator)) {
                    return dexName.replace(":", "!");
                }
                if (":".equals(separator)) {
                    return dexName.replace("!", ":");
                }
            }
        }
        return dexName;
    }

    public static final AodCanvasContent copyWithDefaults(AodCanvasContent content) {
        return AodCanvasContent.copy(content, null, null, null, false, 0L, 0L, null, null, null, null, null, 0, -1048577, 63);
    }

    /**
     * Appends a focusable element, tied to source, only when enabled; otherwise an empty element
     * is appended.
     */
    public static final Modifier withElementIf(Modifier modifier, MutableInteractionSource source, boolean enabled) {
        Modifier element;
        if (enabled) {
            // Foundation's focusable element is private to it: focusable makes just that element.
            element = FocusableKt.focusable(EmptyModifier.INSTANCE, true, source);
        } else {
            element = EmptyModifier.INSTANCE;
        }
        return modifier.then(element);
    }

    /**
     * Writes one entry's data block: hot methods, then class ids as 16-bit deltas, then a bitmap
     * with startup flags in the first numMethodIds bits and post-startup flags in the second. For
     * numMethodIds 10 and method 3 with flags 6, bit 3 of byte 0 and bit 13 (byte 1, bit 5) are
     * set. The bit order matches BitSet.valueOf in readUncompressedBody.
     */
    public static void writeDexData(ByteArrayOutputStream stream, DexFileEntry entry) throws IOException {
        writeHotMethods(stream, entry);
        int numMethodIds = entry.numMethodIds;
        int[] classes = entry.classes;
        int previous = 0;
        for (int classId : classes) {
            ProfileEncoding.writeUInt16(stream, classId - previous);
            previous = classId;
        }
        // Two bits per method: startup (flag 2) in the first half, post-startup (flag 4) in the second.
        byte[] bitmap = new byte[(numMethodIds * 2 + 7 & ~7) / 8];
        for (Map.Entry method : (Set<Map.Entry>) entry.methods.entrySet()) {
            int methodId = (Integer) method.getKey();
            int flags = (Integer) method.getValue();
            if ((flags & 2) != 0) {
                bitmap[methodId / 8] |= 1 << methodId % 8;
            }
            if ((flags & 4) != 0) {
                int bit = methodId + numMethodIds;
                int byteIndex = bit / 8;
                byte current = bitmap[byteIndex];
                bitmap[byteIndex] = (byte) (1 << bit % 8 | current);
            }
        }
        stream.write(bitmap);
    }

    /**
     * Inverts a column-major 3×3 matrix by cofactors over the determinant. A singular matrix is
     * not detected: float division by zero yields infinities or NaN in every element.
     */
    public static final float[] invertMatrix3(float[] matrix) {
        float m0 = matrix[0];
        float m3 = matrix[3];
        float m6 = matrix[6];
        float m1 = matrix[1];
        float m4 = matrix[4];
        float m7 = matrix[7];
        float m2 = matrix[2];
        float m5 = matrix[5];
        float m8 = matrix[8];
        float cofactor0 = m4 * m8 - m7 * m5;
        float cofactor1 = m7 * m2 - m1 * m8;
        float cofactor2 = m1 * m5 - m4 * m2;
        float determinant = m6 * cofactor2 + (m3 * cofactor1 + m0 * cofactor0);
        float[] inverse = new float[matrix.length];
        inverse[0] = cofactor0 / determinant;
        inverse[1] = cofactor1 / determinant;
        inverse[2] = cofactor2 / determinant;
        inverse[3] = (m6 * m5 - m3 * m8) / determinant;
        inverse[4] = (m8 * m0 - m6 * m2) / determinant;
        inverse[5] = (m2 * m3 - m5 * m0) / determinant;
        inverse[6] = (m3 * m7 - m6 * m4) / determinant;
        inverse[7] = (m6 * m1 - m7 * m0) / determinant;
        inverse[8] = (m0 * m4 - m3 * m1) / determinant;
        return inverse;
    }

    /**
     * Writes the 16-byte entry header (key length, class count, hot-region size, checksum, method
     * count) and then the key. readUncompressedBody reads the fields in the same order.
     */
    public static void writeDexHeader(ByteArrayOutputStream stream, DexFileEntry entry, String key) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        ProfileEncoding.writeUInt16(stream, key.getBytes(charset).length);
        ProfileEncoding.writeUInt16(stream, entry.classSetSize);
        ProfileEncoding.writeUInt(stream, entry.hotMethodRegionSize, 4);
        ProfileEncoding.writeUInt(stream, entry.dexChecksum, 4);
        ProfileEncoding.writeUInt(stream, entry.numMethodIds, 4);
        stream.write(key.getBytes(charset));
    }

    /**
     * Writes one bitmap slot of numMethodIds bits for each flag above 1 present in flags. Hot
     * methods (flag 1) are listed separately by writeHotMethods. For flags 6 and five methods, the
     * 10 bits take 2 bytes, and method 4 with flag 4 sets bit 5 + 4 = 9, which is byte 1, bit 1.
     */
    public static void writeMethodBitmap(ByteArrayOutputStream stream, int flags, DexFileEntry entry) throws IOException {
        int numMethodIds = entry.numMethodIds;
        byte[] bitmap = new byte[(Integer.bitCount(flags & ~1) * numMethodIds + 7 & ~7) / 8];
        for (Map.Entry method : (Set<Map.Entry>) entry.methods.entrySet()) {
            int methodId = (Integer) method.getKey();
            int methodFlags = (Integer) method.getValue();
            int slot = 0;
            // slot advances only for flags present in the union, so with flags 4 alone the
            // post-startup bits occupy slot 0.
            for (int flag = 1; flag <= 4; flag <<= 1) {
                if (flag != 1 && (flag & flags) != 0) {
                    if ((flag & methodFlags) == flag) {
                        int bit = slot * numMethodIds + methodId;
                        int byteIndex = bit / 8;
                        byte current = bitmap[byteIndex];
                        bitmap[byteIndex] = (byte) (1 << bit % 8 | current);
                    }
                    slot++;
                }
            }
        }
        stream.write(bitmap);
    }

    /**
     * Lists hot methods (flag 1) in ascending id order as 16-bit deltas, each followed by a zero
     * inline-cache count. For hot ids 3 and 10 it writes 3, 0, 7, 0. The region is 4 bytes per hot
     * method, which hotMethodRegionSize must match.
     */
    public static void writeHotMethods(ByteArrayOutputStream stream, DexFileEntry entry) throws IOException {
        int previous = 0;
        for (Map.Entry method : (Set<Map.Entry>) entry.methods.entrySet()) {
            int methodId = (Integer) method.getKey();
            if ((((Integer) method.getValue()).intValue() & 1) == 0) {
                continue;
            }
            ProfileEncoding.writeUInt16(stream, methodId - previous);
            ProfileEncoding.writeUInt16(stream, 0);
            previous = methodId;
        }
    }

    /**
     * Accepts only a 29-character string of "R1-" followed by 26 characters from the given
     * alphabet. That alphabet is digits and upper-case letters without I, L, O or U, so lower-case
     * input is rejected.
     */
    public static final boolean isValidKeyFormat(String key) {
        if (key.length() == 29 && key.startsWith("R1-")) {
            String body = key.substring(3);
            for (int i = 0; i < body.length(); i++) {
                if (!StringHelpers.containsChar("0123456789ABCDEFGHJKMNPQRSTVWXYZ", body.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Multiplies two column-major 3×3 matrices as lhs × rhs. If either array has fewer than nine
     * elements, a zero matrix is returned instead of throwing.
     */
    public static final float[] multiplyMatrix3(float[] lhs, float[] rhs) {
        float[] result = new float[9];
        if (lhs.length < 9 || rhs.length < 9) {
            return result;
        }
        result[0] = lhs[6] * rhs[2] + (lhs[3] * rhs[1] + lhs[0] * rhs[0]);
        result[1] = lhs[7] * rhs[2] + (rhs[1] * lhs[4] + lhs[1] * rhs[0]);
        result[2] = rhs[2] * lhs[8] + (rhs[1] * lhs[5] + lhs[2] * rhs[0]);
        result[3] = lhs[6] * rhs[5] + (lhs[3] * rhs[4] + rhs[3] * lhs[0]);
        result[4] = lhs[7] * rhs[5] + (lhs[4] * rhs[4] + lhs[1] * rhs[3]);
        result[5] = rhs[5] * lhs[8] + (lhs[5] * rhs[4] + rhs[3] * lhs[2]);
        result[6] = lhs[6] * rhs[8] + (lhs[3] * rhs[7] + lhs[0] * rhs[6]);
        result[7] = lhs[7] * rhs[8] + (lhs[4] * rhs[7] + lhs[1] * rhs[6]);
        result[8] = lhs[8] * rhs[8] + (lhs[5] * rhs[7] + lhs[2] * rhs[6]);
        return result;
    }

    /** Multiplies the vector by the matrix in place and returns it. */
    public static final float[] transformVector3(float[] matrix, float[] vector) {
        // Arrays too short for a 3×3 matrix or a 3-vector are returned untouched.
        if (matrix.length < 9 || vector.length < 3) {
            return vector;
        }
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = matrix[6] * z + (matrix[3] * y + matrix[0] * x);
        vector[1] = matrix[7] * z + (matrix[4] * y + matrix[1] * x);
        vector[2] = matrix[8] * z + (matrix[5] * y + matrix[2] * x);
        return vector;
    }

    public static Modifier withCallback(Modifier modifier, Function1 callback) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, callback);
    }

    /**
     * Lays items end to end from 0. Sizes [10, 20] give [0, 10]; reversed starts from the last
     * item and gives output[1] = 0, output[0] = 20.
     */
    public static void fillStartOffsets(int[] sizes, int[] output, boolean reversed) {
        int position = 0;
        if (!reversed) {
            int index = 0;
            for (int size : sizes) {
                output[index] = position;
                position += size;
                index++;
            }
        } else {
            for (int i = sizes.length - 1; -1 < i; i--) {
                int size = sizes[i];
                output[i] = position;
                position += size;
            }
        }
    }

    /**
     * Dispatches on the metadata version. Legacy metadata cannot serve a sectioned profile and
     * throws. It is otherwise read with a 1-byte dex count, while the current version uses a
     * 2-byte count. Both decompress the body, throw if more data follows it, and fill dexFiles
     * through the matching parser.
     */
    public static DexFileEntry[] readMetadata(FileInputStream stream, byte[] metadataVersion, byte[] profileVersion,
            DexFileEntry[] dexFiles) throws IOException {
        byte[] legacyMetadata = ProfileVersions.LEGACY_METADATA_VERSION;
        if (Arrays.equals(metadataVersion, legacyMetadata)) {
            if (!Arrays.equals(ProfileVersions.SECTIONED_PROFILE_VERSION, profileVersion)) {
                if (Arrays.equals(metadataVersion, legacyMetadata)) {
                    int dexCount = (int) ProfileEncoding.readUInt(stream, 1);
                    long uncompressedSize = ProfileEncoding.readUInt(stream, 4);
                    byte[] body = ProfileEncoding.readCompressed(stream, (int) ProfileEncoding.readUInt(stream, 4), (int) uncompressedSize);
                    // read() returning -1 means the stream is exhausted after the body; a byte
                    // greater than zero means trailing content.
                    if (stream.read() <= 0) {
                        try (ByteArrayInputStream bodyStream = new ByteArrayInputStream(body)) {
                            return readLegacyMetadata(bodyStream, dexCount, dexFiles);
                        }
                    }
                    Errors.throwIllegalState("Content found after the end of file");
                    return null;
                }
                Errors.throwIllegalState("Unsupported meta version");
                return null;
            }
            Errors.throwIllegalState("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher");
            return null;
        }
        if (Arrays.equals(metadataVersion, ProfileVersions.METADATA_VERSION)) {
            int dexCount = (int) ProfileEncoding.readUInt(stream, 2);
            long uncompressedSize = ProfileEncoding.readUInt(stream, 4);
            byte[] body = ProfileEncoding.readCompressed(stream, (int) ProfileEncoding.readUInt(stream, 4), (int) uncompressedSize);
            if (stream.read() <= 0) {
                try (ByteArrayInputStream bodyStream = new ByteArrayInputStream(body)) {
                    return readMetadataV2(bodyStream, profileVersion, dexCount, dexFiles);
                }
            }
            Errors.throwIllegalState("Content found after the end of file");
            return null;
        }
        Errors.throwIllegalState("Unsupported meta version");
        return null;
    }

    /**
     * Parses the legacy metadata body: a table of name lengths, class counts and names for every
     * dex first, then each dex's class deltas in the same order. Unlike readMetadataV2, no lookup
     * by key happens, so the names must match dexFiles position by position or the read throws.
     */
    public static DexFileEntry[] readLegacyMetadata(ByteArrayInputStream stream, int dexCount, DexFileEntry[] dexFiles)
            throws IOException {
        int available = stream.available();
        int index = 0;
        if (available == 0) {
            return new DexFileEntry[0];
        }
        if (dexCount == dexFiles.length) {
            String[] names = new String[dexCount];
            int[] classCounts = new int[dexCount];
            for (int i = 0; i < dexCount; i++) {
                int nameLength = (int) ProfileEncoding.readUInt(stream, 2);
                classCounts[i] = (int) ProfileEncoding.readUInt(stream, 2);
                names[i] = new String(ProfileEncoding.readBytes(stream, nameLength), StandardCharsets.UTF_8);
            }
            for (; index < dexCount; index++) {
                DexFileEntry entry = dexFiles[index];
                if (!entry.dexName.equals(names[index])) {
                    Errors.throwIllegalState("Order of dexfiles in metadata did not match baseline");
                    return null;
                }
                // The class count is stored before the classes are read, so classSetSize and
                // classes.length agree afterwards.
                entry.classes = readOffsets(stream, entry.classSetSize = classCounts[index]);
            }
            return dexFiles;
        }
        Errors.throwIllegalState("Mismatched number of dex files found in metadata");
        return null;
    }

    /**
     * Only the compressed profile version is accepted; any other version throws
     * IllegalStateException. The body is decompressed in memory and parsed by readUncompressedBody
     * with apkName attached to each entry.
     */
    public static DexFileEntry[] readProfile(FileInputStream stream, byte[] version, String apkName) throws IOException {
        if (Arrays.equals(version, ProfileVersions.COMPRESSED_PROFILE_VERSION)) {
            int dexCount = (int) ProfileEncoding.readUInt(stream, 1);
            long uncompressedSize = ProfileEncoding.readUInt(stream, 4);
            byte[] body = ProfileEncoding.readCompressed(stream, (int) ProfileEncoding.readUInt(stream, 4), (int) uncompressedSize);
            if (stream.read() <= 0) {
                try (ByteArrayInputStream bodyStream = new ByteArrayInputStream(body)) {
                    return readUncompressedBody(bodyStream, apkName, dexCount);
                }
            }
            Errors.throwIllegalState("Content found after the end of file");
            return null;
        }
        Errors.throwIllegalState("Unsupported version");
        return null;
    }

    /**
     * Builds one DexFileEntry per dex in two passes: every 16-byte header and key first, then each
     * dex's hot methods, class deltas and flag bitmap in header order. Method flags are 1 for hot,
     * 2 for startup and 4 for post-startup, ORed into one TreeMap per dex. An empty stream returns
     * an empty array.
     */
    public static DexFileEntry[] readUncompressedBody(ByteArrayInputStream stream, String apkName, int dexCount)
            throws IOException {
        if (stream.available() == 0) {
            return new DexFileEntry[0];
        }
        DexFileEntry[] dexFiles = new DexFileEntry[dexCount];
        for (int i = 0; i < dexCount; i++) {
            int keyLength = (int) ProfileEncoding.readUInt(stream, 2);
            int classSetSize = (int) ProfileEncoding.readUInt(stream, 2);
            long hotMethodRegionSize = ProfileEncoding.readUInt(stream, 4);
            long dexChecksum = ProfileEncoding.readUInt(stream, 4);
            long numMethodIds = ProfileEncoding.readUInt(stream, 4);
            byte[] keyBytes = ProfileEncoding.readBytes(stream, keyLength);
            Charset charset = StandardCharsets.UTF_8;
            String dexName = new String(keyBytes, charset);
            int[] classes = new int[classSetSize];
            TreeMap methods = new TreeMap<>();
            DexFileEntry entry = new DexFileEntry();
            entry.apkName = apkName;
            entry.dexName = dexName;
            entry.dexChecksum = dexChecksum;
            entry.typeIdCount = 0L;
            entry.classSetSize = classSetSize;
            entry.hotMethodRegionSize = (int) hotMethodRegionSize;
            entry.numMethodIds = (int) numMethodIds;
            entry.classes = classes;
            entry.methods = methods;
            dexFiles[i] = entry;
        }
        for (int i = 0; i < dexCount; i++) {
            DexFileEntry entry = dexFiles[i];
            int available = stream.available();
            int hotRegionSize = entry.hotMethodRegionSize;
            int numMethodIds = entry.numMethodIds;
            TreeMap methods = entry.methods;
            // regionEnd is how many bytes should remain once this dex's hot-method region has been
            // consumed.
            int regionEnd = available - hotRegionSize;
            int methodId = 0;
            // Hot methods are delta encoded; their inline caches are skipped.
            while (stream.available() > regionEnd) {
                methodId += (int) ProfileEncoding.readUInt(stream, 2);
                methods.put(methodId, 1);
                // Each inline cache has a 2-byte pc and a 1-byte reference count. Counts of 6 and
                // 7 carry no class list; other counts are followed by a dex index byte, a class
                // count byte and 2 bytes per class. These are read only to skip them.
                for (int inlineCaches = (int) ProfileEncoding.readUInt(stream, 2); inlineCaches > 0; inlineCaches--) {
                    ProfileEncoding.readUInt(stream, 2);
                    int dexReferences = (int) ProfileEncoding.readUInt(stream, 1);
                    if (dexReferences != 6 && dexReferences != 7) {
                        for (; dexReferences > 0; dexReferences--) {
                            ProfileEncoding.readUInt(stream, 1);
                            for (int classCount = (int) ProfileEncoding.readUInt(stream, 1); classCount > 0; classCount--) {
                                ProfileEncoding.readUInt(stream, 2);
                            }
                        }
                    }
                }
            }
            // Reading past the declared region means the header size and the contents disagree, so
            // parsing stops with IllegalStateException.
            if (stream.available() != regionEnd) {
                Errors.throwIllegalState("Read too much data during profile line parse");
                return null;
            }
            entry.classes = readOffsets(stream, entry.classSetSize);
            // Reads the same 2-bit-per-method bitmap size that writeDexData writes. Bit i marks
            // startup and bit numMethodIds + i marks post-startup.
            BitSet bits = BitSet.valueOf(ProfileEncoding.readBytes(stream, (numMethodIds * 2 + 7 & ~7) / 8));
            for (int method = 0; method < numMethodIds; method++) {
                int flags;
                if (bits.get(method)) {
                    flags = 2;
                } else {
                    flags = 0;
                }
                if (bits.get(method + numMethodIds)) {
                    flags |= 4;
                }
                if (flags != 0) {
                    Integer existing = (Integer) methods.get(method);
                    if (existing == null) {
                        existing = 0;
                    }
                    // Flags are merged with any hot flag already stored, so a method that is hot
                    // and startup ends up with 1 | 2 = 3.
                    methods.put(method, flags | existing.intValue());
                }
            }
        }
        return dexFiles;
    }

    public static final ManagedActivityResultLauncher rememberLauncher(ActivityResultContract contract, OneArgFunction onResult, Composer composer) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composer, 0);
    }

    /**
     * Builds the display palette from a map of colour strings, each resolved through parseColor
     * with its own fallback. Sung and unsung text fall back to the resolved primary text colour,
     * so {"primaryText": "#112233"} also makes them 0xff112233, and "dimmed" for either darkens
     * that primary colour.
     */
    public static final AodResolvedPalette parseColorScheme(Map colors) {
        int primaryText = parseColor((String) colors.get("primaryText"), -1);
        int secondaryText = parseColor((String) colors.get("secondaryText"), -1);
        int metadataText = parseColor((String) colors.get("metadataText"), -5000269);
        int sungText = parseColor((String) colors.get("sungText"), parseColor((String) colors.get("primaryText"), -1));
        int unsungText = parseColor((String) colors.get("unsungText"), parseColor((String) colors.get("primaryText"), -1));
        int glow = parseColor((String) colors.get("glow"), -1);
        int accent = parseColor((String) colors.get("accent"), -1);
        AodResolvedPalette scheme = new AodResolvedPalette();
        scheme.primaryText = primaryText;
        scheme.secondaryText = secondaryText;
        scheme.metadataText = metadataText;
        scheme.sungText = sungText;
        scheme.unsungText = unsungText;
        scheme.glow = glow;
        scheme.accent = accent;
        return scheme;
    }

    @Override
    public double decodeDouble() {
        // decodeValue always throws, so nothing after the call runs.
        decodeValue();
        throw null;
    }

    /**
     * The message names the runtime subclass's Kotlin class, showing which decoder lacks an
     * override for the requested type.
     */
    public void decodeValue() {
        throw new SerializationException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public Object decodeSerializableValue(DeserializationStrategy deserializer) {
        // The deserializer drives decoding against this object, calling back into the primitive
        // and element reads.
        return deserializer.deserialize(this);
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        // decodeInline returns this, so an inline element is read by the same decoder with no
        // position change.
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public boolean decodeBoolean() {
        decodeValue();
        throw null;
    }

    @Override
    public boolean decodeNotNullMark() {
        // Reports every value as present; decodeNullableSerializableElement therefore decodes
        // instead of returning null unless a subclass overrides this.
        return true;
    }

    @Override
    public char decodeChar() {
        decodeValue();
        throw null;
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index,
            DeserializationStrategy deserializer, Object previousValue) {
        // A nullable deserializer handles null itself, so it is called directly. A non-nullable
        // one decodes only when the not-null mark is present. previousValue is ignored.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decodeBoolean();
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer,
            Object previousValue) {
        // previousValue is ignored; each element is decoded fresh.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    @Override
    public String decodeString() {
        decodeValue();
        throw null;
    }

    @Override
    public float decodeFloat() {
        decodeValue();
        throw null;
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        return decodeLong();
    }

    /**
     * Integer reads have no default here; a subclass must read them from its own input.
     */
    @Override
    public abstract long decodeLong();

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();

    /** Rethrows any throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into no check at all, so any Throwable, checked or not,
        // propagates without being declared. The method never returns; its RuntimeException return
        // type lets callers write "throw rethrow(t)" so the compiler sees the path end.
        throw (T) thrown;
    }

    /** Arrangement.Top: a column's rows stacked from the top. */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /** The diagnostics screen's section headers, added by SettingsScreenContent (see DiagnosticHeaders). */
    public static final Object generalHeader = DiagnosticHeaders.general;
    public static final Object captureHeader = DiagnosticHeaders.capture;
    public static final Object idleHeader = DiagnosticHeaders.idle;
    public static final Object draftHeader = DiagnosticHeaders.draft;
    public static final Object resultHeader = DiagnosticHeaders.result;

    /** Arrangement.Start: a row's children placed from the start. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal a =
            androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
}
