/*
 * Composable functions for a rounded surface and its selectable text items. ElevatedSurface emits
 * a full-width column node holding a styled row that sits above the keyboard and system bars and
 * hosts the caller's content. LabeledText emits a selectable column whose text alpha follows
 * pressed and selected state, and renders through FramedContent, which passes a fixed header and
 * the caller's content to AnimationParams2.slotLayout. Each function opens a restart group and
 * uses dirty bits to decide whether to run or skip. It then registers a restart object holding its
 * resolved arguments, so the runtime can rerun that function alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;
import kotlin.Unit;

import unnamed.FloatingBarTypes.RowPolicy;
import unnamed.FloatingBarParts.AlignmentElement;
import unnamed.FloatingBarParts.AnimationParams2;
import unnamed.FloatingBarParts.Animations;
import unnamed.FloatingBarParts.Arrangements;
import unnamed.FloatingBarParts.BarPosition;
import unnamed.FloatingBarParts.BorderModifierNode;
import unnamed.FloatingBarParts.BorderStroke;
import unnamed.FloatingBarParts.ButtonStyleSwitchMap;
import unnamed.FloatingBarParts.CollectionUtils2;
import unnamed.FloatingBarParts.Color;
import unnamed.FloatingBarParts.ComposableToken1;
import unnamed.FloatingBarParts.ComposerSentinels;
import unnamed.FloatingBarParts.Dp;
import unnamed.FloatingBarParts.DpFactory;
import unnamed.FloatingBarParts.DpValue;
import unnamed.FloatingBarParts.ElevatedSurfaceRestart;
import unnamed.FloatingBarParts.Fill;
import unnamed.FloatingBarParts.FillModifier;
import unnamed.FloatingBarParts.FramedBlock;
import unnamed.FloatingBarParts.FramedBlock2;
import unnamed.FloatingBarParts.FramedBlock3;
import unnamed.FloatingBarParts.HashUtils;
import unnamed.FloatingBarParts.Icon;
import unnamed.FloatingBarParts.IconProvider;
import unnamed.FloatingBarParts.IconSource;
import unnamed.FloatingBarParts.Icons;
import unnamed.FloatingBarParts.InsetsCache;
import unnamed.FloatingBarParts.InvertingComposable;
import unnamed.FloatingBarParts.ItemRenderer;
import unnamed.FloatingBarParts.LabelVisibilityModifier;
import unnamed.FloatingBarParts.LabeledTextBlock;
import unnamed.FloatingBarParts.LabeledTextBlock2;
import unnamed.FloatingBarParts.LayoutHelper;
import unnamed.FloatingBarParts.ModifierCompanion;
import unnamed.FloatingBarParts.NodeCallback;
import unnamed.FloatingBarParts.NodeConstructor;
import unnamed.FloatingBarParts.NodeFactory;
import unnamed.FloatingBarParts.NodeSetter;
import unnamed.FloatingBarParts.PointerHandlers;
import unnamed.FloatingBarParts.PointerInputModifiers;
import unnamed.FloatingBarParts.RoundedCornerShape;
import unnamed.FloatingBarParts.RoundedCorners;
import unnamed.FloatingBarParts.RoundedShape;
import unnamed.FloatingBarParts.SemanticsLambda;
import unnamed.FloatingBarParts.SemanticsModifiers;
import unnamed.FloatingBarParts.SizeModifiers;
import unnamed.FloatingBarParts.StateUtils;
import unnamed.FloatingBarParts.StringUtils;
import unnamed.FloatingBarParts.SurfaceDefaults;
import unnamed.FloatingBarParts.SwitchMaps;
import unnamed.FloatingBarParts.Theme;
import unnamed.FloatingBarParts.ThemeLocals;
import unnamed.FloatingBarParts.TokenDefaults;
import unnamed.FloatingBarParts.TransitionResult;
import unnamed.FloatingBarParts.Updater;
import unnamed.FloatingBarParts.WindowInsetsState;

public abstract class ComposablesKt {

    static {
        // Runs once at class initialization, registering a supplier that returns
        // LabelMode.IconAndText.
        StringUtils.register(() -> LabelMode.IconAndText);
    }

    /**
     * Emits an outer column node, padded according to alignment, holding a row node styled with
     * background, rounded corners, an optional border, bottom padding and a pointer handler;
     * shadowColor is invoked in that row as content. shadowAlphaDp supplies the alignment,
     * animatedShadowAlpha the side padding, tonalAlpha gates the border when above 0, borderSize
     * gates the system-bar padding, and shadowColor is the content.
     */
    public static final void ElevatedSurface(Modifier contentModifier, long backgroundColor, float cornerRadiusDp, Alignment shadowAlphaDp, float animatedShadowAlpha, float tonalAlpha, boolean borderSize, Icon shadowColor, Composer $composer, int $changed) {
        $composer.startRestartGroup(314778790);
        // No per-parameter change checks are made: dirty is $changed plus a constant mask, and
        // shouldExecute uses it and bit 1 to decide whether the body runs or the group is skipped.
        int dirty = $changed | 0xdb6c96;
        Modifier resolvedModifier;
        Alignment resolvedAlignment;
        if ($composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            $composer.startDefaults();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // With bit 1 of $changed set and the composer not skipping, the defaults group is
            // skipped and the caller's modifier and alignment are kept; in every other case all
            // defaultable arguments are reset below, whatever the caller passed.
            if (($changed & 1) != 0 && !$composer.getSkipping()) {
                $composer.skipToGroupEnd();
                resolvedModifier = contentModifier;
                resolvedAlignment = shadowAlphaDp;
            } else {
                // Background comes from the current theme's surface color, read through consume.
                backgroundColor = ((Color) ((Theme) $composer.consume(ThemeLocals.LOCAL_THEME)).surfaceColor.getValue()).value;
                int defaultLevel = SurfaceDefaults.DEFAULT_LEVEL;
                resolvedAlignment = ComposableToken1.TOP_CENTER;
                cornerRadiusDp = 50.0F;
                borderSize = true;
                tonalAlpha = 1.0F;
                animatedShadowAlpha = 36.0F;
                resolvedModifier = companion;
            }
            $composer.endDefaults();
            RoundedCorners defaultShape = RoundedShape.DEFAULT;
            Dp cornerSize = DpFactory.of(cornerRadiusDp);
            // All four corners share one size, so the default 50 gives a uniform 50 dp rounding;
            // this shape is used by the border.
            RoundedCorners cornerShape = new RoundedCorners(cornerSize, cornerSize, cornerSize, cornerSize);
            WeakHashMap insetsHolders = InsetsCache.HOLDERS;
            // Bottom of the keyboard insets, converted to padding.
            float keyboardBottom = StringUtils.asPadding(StringUtils.only(WindowInsetsState.current($composer).keyboardInsets, 32), $composer).calculateBottom();
            BarPosition[] barPositions = BarPosition.$VALUES;
            float bottomPadding;
            // Case 1 always uses 36 dp. Otherwise a shown keyboard lifts the bar 26 dp above it,
            // so a 300 dp keyboard gives 326 dp. With a keyboard bottom of 0, the default branch
            // falls through to 36 dp.
            switch (SwitchMaps.$SwitchMap$unnamed$BarMode[0]) {
                default:
                    if (!DpValue.isEqual(keyboardBottom, 0.0F)) {
                        bottomPadding = 26.0F + keyboardBottom;
                        break;
                    }
                case 1:
                    bottomPadding = 36.0F;
                    break;
            }
            float systemBottom = StringUtils.asPadding(StringUtils.only(WindowInsetsState.current($composer).systemBarInsets, 32), $composer).calculateBottom();
            // The system-bar bottom, clamped to 0 when not positive, is animated with a 300 ms
            // tween so the padding eases rather than jumps when the bars change.
            TransitionResult animatedBottom = Animations.animateValue(DpValue.compare(systemBottom, 0.0F) <= 0 ? 0.0F : systemBottom, AnimationParams2.tween(300, null, 6), $composer);
            FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
            Alignment start = ComposableToken1.SCALE_MIN;
            // The first padding value is animatedShadowAlpha only when the alignment equals
            // SCALE_MIN, and the third only when it equals SCALE_FULL; the default TOP_CENTER gets
            // neither.
            Modifier outerModifier = CollectionUtils2.paddingWithDefaults(fillWidth, StringUtils.areEqual(resolvedAlignment, start) ? animatedShadowAlpha : 0.0F, 0.0F, StringUtils.areEqual(resolvedAlignment, ComposableToken1.SCALE_FULL) ? animatedShadowAlpha : 0.0F, 0.0F, 10);
            MeasurePolicy columnPolicy = LayoutHelper.columnMeasurePolicy(Arrangements.TOP, start, $composer, 0);
            int compositeHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = AnimationParams2.materializeModifier($composer, outerModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = TokenDefaults.CONSTRUCTOR;
            // Emits the outer node, created when inserting and reused otherwise. The setters that
            // follow must run in this order against that node before its children, and the
            // matching endNode is the last one below.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = TokenDefaults.surfaceScheme;
            Updater.set(setMeasurePolicy, $composer, columnPolicy);
            NodeSetter setLocalMap = TokenDefaults.accentScheme;
            Updater.set(setLocalMap, $composer, localMap);
            Integer hashValue = compositeHash;
            NodeSetter setHash = TokenDefaults.tonalSurface;
            Updater.set(setHash, $composer, hashValue);
            NodeCallback defaultCallback = TokenDefaults.defaultShape;
            Updater.setDefault(defaultCallback, $composer);
            NodeSetter setModifier = TokenDefaults.neutralScheme;
            Updater.set(setModifier, $composer, materialized);
            // Bar modifier: semantics, then bottomPadding below, then constrainHeight with NaN and
            // 52 dp.
            Modifier barModifier = SizeModifiers.constrainHeight(CollectionUtils2.paddingWithDefaults(SemanticsModifiers.semantics(companion, new SemanticsLambda(13)), 0.0F, 0.0F, 0.0F, bottomPadding, 7), Float.NaN, 52.0F);
            Modifier bottomModifier;
            Modifier extraModifier;
            // borderSize true adds the animated system-bar height as bottom padding; false adds
            // nothing.
            if (borderSize) {
                bottomModifier = CollectionUtils2.paddingWithDefaults(companion, 0.0F, 0.0F, 0.0F, ((DpValue) animatedBottom.getValue()).value, 7);
                extraModifier = companion;
            } else {
                extraModifier = companion;
                bottomModifier = extraModifier;
            }
            Modifier combined = barModifier.then(bottomModifier);
            $composer.startReplaceableGroup(-1687749298);
            $composer.endReplaceableGroup();
            Modifier withExtra = combined.then(extraModifier);
            // A positive tonalAlpha (default 1) appends a 0.2 BORDER_COLOR stroke on cornerShape;
            // otherwise extraModifier is still the companion, so the following then adds nothing.
            if (DpValue.compare(tonalAlpha, 0.0F) > 0) {
                BorderStroke stroke = new BorderStroke(Color.BORDER_COLOR, 0.2F);
                BorderModifierNode border = new BorderModifierNode();
                border.shape = cornerShape;
                border.stroke = stroke;
                // The fence orders the field writes above before the object is handed on to other
                // code.
                VarHandle.storeStoreFence();
                extraModifier = border;
            }
            // Background with backgroundColor and cornerRadiusDp goes on first, then the resolved
            // modifier, then 12 dp symmetric padding.
            Modifier styled = CollectionUtils2.symmetricPaddingWithDefaults(LabelVisibilityModifier.styledBackground(withExtra.then(extraModifier), backgroundColor, cornerRadiusDp, $composer, 0).then(resolvedModifier), 12.0F, 0.0F, 2);
            AlignmentElement alignElement = new AlignmentElement();
            alignElement.alignment = resolvedAlignment;
            VarHandle.storeStoreFence();
            Modifier aligned = styled.then(alignElement);
            // The handler is stored in the slot on first composition, when the slot holds the
            // EMPTY sentinel, and is reused afterwards; keyed on Unit, pointerInput keeps the same
            // handler across recompositions.
            Object remembered = $composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = PointerHandlers.DEFAULT_HANDLER;
                $composer.updateRememberedValue(remembered);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            Modifier inputModifier = PointerInputModifiers.pointerInput(aligned, Unit.INSTANCE, handler);
            // The inner row uses ComposableToken1.CENTER; its node repeats the outer node's setup
            // but applies the hash and default callback in one HashUtils call.
            RowPolicy rowPolicy = IconProvider.rowMeasurePolicy(new Icons(12.0F, true, new Fill(0)), ComposableToken1.CENTER, $composer, 54);
            int rowHash = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = AnimationParams2.materializeModifier($composer, inputModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(setMeasurePolicy, $composer, rowPolicy);
            Updater.set(setLocalMap, $composer, rowLocalMap);
            HashUtils.applyCompositeHash(rowHash, $composer, setHash, $composer, defaultCallback);
            Updater.set(setModifier, $composer, rowModifier);
            // The caller's content runs inside the row; the two endNode calls close the row and
            // then the column, matching the two startReusableNode calls.
            shadowColor.invoke($composer, 6);
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
            resolvedModifier = contentModifier;
            resolvedAlignment = shadowAlphaDp;
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the restart object
        // stores the resolved arguments, including the defaults chosen above, so a rerun reuses
        // them.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            ElevatedSurfaceRestart restart = new ElevatedSurfaceRestart();
            restart.contentModifier = resolvedModifier;
            restart.backgroundColor = backgroundColor;
            restart.cornerRadiusDp = cornerRadiusDp;
            restart.shadowAlphaDp = resolvedAlignment;
            restart.animatedShadowAlpha = animatedShadowAlpha;
            restart.tonalAlpha = tonalAlpha;
            restart.borderSize = borderSize;
            restart.shadowColor = shadowColor;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Selectable item: a column node with 4 dp rounded selection bounds and a remembered
     * interaction source, whose content is FramedContent holding a LabeledTextBlock with the
     * chosen color, content and title. The getClass calls throw NullPointerException when
     * onSelectedChange, content or title is null.
     */
    public static final void LabeledText(boolean selected, AnimationEndListener onSelectedChange, IconSource content, String title, Modifier modifier, boolean is24Hour, Composer $composer, int $changed) {
        onSelectedChange.getClass();
        content.getClass();
        title.getClass();
        $composer.startRestartGroup(-1488690173);
        // Each of the four checked parameters adds a changed or unchanged bit; the rest comes from
        // a constant mask.
        int dirty = $changed | ($composer.changed(selected) ? 4 : 2) | ($composer.changedInstance(onSelectedChange) ? 32 : 16)
                | ($composer.changed(content) ? 256 : 128) | ($composer.changed(title) ? 2048 : 1024) | 0x1b6000;
        if ($composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // The interaction source is created on first composition and then reused, so pressed
            // state survives recomposition.
            Object remembered = $composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                remembered = ItemRenderer.newInteractionSource();
                $composer.updateRememberedValue(remembered);
            }
            InvertingComposable interactionSource = (InvertingComposable) remembered;
            TransitionResult isPressed = StateUtils.pressedState(interactionSource, $composer);
            long textColor = ((Color) ((Theme) $composer.consume(ThemeLocals.LOCAL_THEME)).contentColor.getValue()).value;
            // Alpha depends on pressed and selected state: pressed and selected gives 0.5, pressed
            // and not selected 0.6, not pressed and not selected 0.4, and not pressed and selected
            // keeps the theme content color unchanged.
            if ((Boolean) isPressed.getValue()) {
                if (selected) {
                    textColor = Color.withAlpha(textColor, 0.5F);
                } else {
                    textColor = Color.withAlpha(textColor, 0.6F);
                }
            } else if (!selected) {
                textColor = Color.withAlpha(textColor, 0.4F);
            }
            RoundedCornerShape shape = RoundedCornerShape.of(4);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The same interaction source feeds selectable and pressedState, so the color above
            // reacts to presses on this item.
            Modifier clickableModifier = ButtonStyleSwitchMap.selectable(companion, selected, interactionSource, shape, onSelectedChange).then(companion);
            Alignment alignment = ComposableToken1.TOP_CENTER;
            MeasurePolicy measurePolicy = LayoutHelper.columnMeasurePolicy(Arrangements.TOP, alignment, $composer, 48);
            int hashCode = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositeKeyHash = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = AnimationParams2.materializeModifier($composer, clickableModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = TokenDefaults.CONSTRUCTOR;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Updater.set(TokenDefaults.surfaceScheme, $composer, measurePolicy);
            Updater.set(TokenDefaults.accentScheme, $composer, currentCompositeKeyHash);
            Integer hashValue = hashCode;
            Updater.set(TokenDefaults.tonalSurface, $composer, hashValue);
            Updater.setDefault(TokenDefaults.defaultShape, $composer);
            Updater.set(TokenDefaults.neutralScheme, $composer, materialized);
            Modifier contentPadding = CollectionUtils2.symmetricPadding(companion, 10.0F, 10.0F);
            // The block captures color, content and title for a composable lambda, which
            // FramedContent wraps in 10 dp symmetric padding.
            LabeledTextBlock block = new LabeledTextBlock();
            block.textColor = textColor;
            block.content = content;
            block.title = title;
            VarHandle.storeStoreFence();
            FramedContent(contentPadding, CollectionUtils2.composableLambda(-1836231499, block, $composer), $composer, 390);
            $composer.endNode();
            // After the body, modifier and is24Hour are set to the companion and true, and these
            // are what the restart object records.
            modifier = companion;
            is24Hour = true;
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            LabeledTextBlock2 restart = new LabeledTextBlock2();
            restart.selected = selected;
            restart.onSelectedChange = onSelectedChange;
            restart.content = content;
            restart.title = title;
            restart.modifier = modifier;
            restart.is24Hour = is24Hour;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }

    /**
     * Hands a fixed header lambda, the modifier and a body lambda wrapping shadowAlpha to
     * AnimationParams2.slotLayout.
     */
    public static final void FramedContent(Modifier modifier, Icon shadowAlpha, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1030598194);
        int dirty;
        // Each change check runs only when the caller's $changed leaves that parameter's bits at
        // 0; otherwise the caller's bits are used as given.
        if (($changed & 6) == 0) {
            dirty = ($composer.changedInstance(null) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(modifier) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer.changedInstance(shadowAlpha) ? 256 : 128;
        }
        // The body runs unless these dirty bits show no change and the composer allows skipping.
        if ($composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            FramedBlock header = new FramedBlock(19);
            VarHandle.storeStoreFence();
            Icon headerLambda = CollectionUtils2.composableLambda(479184454, header, $composer);
            FramedBlock2 body = new FramedBlock2(1);
            body.content = shadowAlpha;
            VarHandle.storeStoreFence();
            // dirty & 0x70 forwards the bits tracked for modifier; the rest is a constant.
            AnimationParams2.slotLayout(headerLambda, modifier, CollectionUtils2.composableLambda(-1884657208, body, $composer), $composer, dirty & 0x70 | 0x186);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps the caller's original $changed, not dirty.
            FramedBlock3 restart = new FramedBlock3(3);
            restart.modifier = modifier;
            restart.content = shadowAlpha;
            restart.changed = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
