/*
 * Renders a slider whose shown value springs toward the input clamped into valueRange. Slider
 * resolves default colors and thumb, checks steps and the range, and keeps drag, touch, size,
 * offset and interaction state in remembered slots. From steps it builds tick fractions and a
 * snapping transform, and when enabled it chains size, pointer, focus, drag and hover modifiers,
 * then emits a box whose child SliderTrack paints a fading halo and a canvas track. Both
 * composables end by storing a lambda holding their arguments into the scope from composer.r(),
 * when that scope is non-null. fractionOf turns a pointer position into a 0..1 fraction of the
 * thumb-inset track.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import kotlin.ranges.RangesKt;

public abstract class SliderComposables {
    /**
     * Spring for the thumb-scale animation in Slider; one instance is built with the class and
     * used by every call.
     */
    public static final FloatAnimationSpecHandle defaultSpring = ComposeAndStdlibHelpers.springSpec(0.6f, 987.0f, null, 4);

    /**
     * The input value is clamped into valueRange before it is animated, used to start a drag or
     * exposed through semantics, so an out-of-range value only ever pins the thumb to an end. The
     * drag, drag-start and semantics lambdas receive onValueChange through a remembered handle,
     * and that handle is what their rebuild checks compare.
     */
    public static final void Slider(float value, UnaryLambda onValueChange, ModifierHandle modifier, boolean enabled, FloatSliderRange valueRange, int steps, float trackHeight, SliderPalette colors, ThumbStyle thumb, float snapThreshold, ComposerHandle composer, int changed) {
        composer.X(1805770979);
        // Bit flags recording which arguments changed since the last composition.
        int flags = changed | (composer.c(value) ? 4 : 2) | (composer.h(onValueChange) ? 32 : 16) | 0xc00 | (composer.f(valueRange) ? 16384 : 8192);
        // Steps add their own changed or unchanged bit only when the caller left that slot of
        // changed at zero; the trailing constant is ORed in on every call.
        int dirty = ((changed & 0x30000) == 0 ? flags | (composer.d(steps) ? 131072 : 65536) : flags) | 0x16d80000;
        ThumbStyle resolvedThumb;
        SliderPalette resolvedColors;
        // The body runs only when composer.O returns true for the low bit and for whether any
        // masked dirty bit differs from the compared pattern; otherwise the else branch at the end
        // keeps the caller's colors and thumb.
        if (composer.O(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.T();
            EmptySlotMarker empty = EmptySlotHolder.a;
            int resolvedDirty;
            // This branch is taken only when bit 1 of changed is set and composer.y() is false; it
            // keeps the caller's thumb and colors, and resolvedDirty drops the same top bits on
            // both branches.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                resolvedThumb = thumb;
                resolvedDirty = dirty & 0x8fffffff;
                resolvedColors = colors;
            } else {
                // On this branch colors come from the current color scheme and the thumb from
                // ThumbStyles.standard, while snapThreshold, trackHeight and enabled are set to
                // 0.02, 28 and true whatever the caller passed.
                ThumbStyle defaultThumb = ThumbStyles.standard;
                CompositionLocalHandle localColorScheme = ColorSchemeLocals.colorScheme;
                long activeTrack = ((ColorSchemeHandle) composer.j(localColorScheme)).f();
                long disabledActiveTrack = ((PackedColorValue) ((ColorSchemeHandle) composer.j(localColorScheme)).m.getValue()).a;
                long halo = ((PackedColorValue) ((ColorSchemeHandle) composer.j(localColorScheme)).a0.getValue()).a;
                long disabledHalo = ((PackedColorValue) ((ColorSchemeHandle) composer.j(localColorScheme)).t.getValue()).a;
                long inactiveTrack = ((ColorSchemeHandle) composer.j(localColorScheme)).c();
                long disabledInactiveTrack = ((PackedColorValue) ((ColorSchemeHandle) composer.j(localColorScheme)).j.getValue()).a;
                long activeTick = ((PackedColorValue) ((ColorSchemeHandle) composer.j(localColorScheme)).Y.getValue()).a;
                long inactiveTick = ((PackedColorValue) ((ColorSchemeHandle) composer.j(localColorScheme)).Z.getValue()).a;
                // Each of the eight scheme colors goes through composer.e, and a new SliderPalette
                // is built only when one of those calls returns true or the slot read back is the
                // empty marker; otherwise the palette from an earlier pass is reused.
                boolean colorsChanged = composer.e(activeTrack) | composer.e(disabledActiveTrack) | composer.e(halo) | composer.e(disabledHalo) | composer.e(inactiveTrack) | composer.e(disabledInactiveTrack) | composer.e(activeTick) | composer.e(inactiveTick);
                Object cachedColors = composer.L();
                if (colorsChanged || cachedColors == empty) {
                    SliderPalette palette = new SliderPalette();
                    cachedColors = palette;
                    palette.activeTrackColor = activeTrack;
                    palette.disabledActiveTrackColor = disabledActiveTrack;
                    palette.haloColor = halo;
                    palette.disabledHaloColor = disabledHalo;
                    palette.inactiveTrackColor = inactiveTrack;
                    palette.disabledInactiveTrackColor = disabledInactiveTrack;
                    palette.activeTickColor = activeTick;
                    palette.inactiveTickColor = inactiveTick;
                    // The fence keeps the palette's field stores ordered before the store that
                    // hands it to g0. The same fence guards every lambda object built below.
                    VarHandle.storeStoreFence();
                    composer.g0(cachedColors);
                }
                resolvedColors = (SliderPalette) cachedColors;
                resolvedThumb = defaultThumb;
                snapThreshold = 0.02f;
                trackHeight = 28.0f;
                resolvedDirty = dirty & 0x8fffffff;
                enabled = true;
            }
            composer.q();
            // Validation runs after defaults are chosen; a negative steps count goes to
            // throwIllegalArgument, and the return that follows leaves without emitting a node.
            if (steps < 0) {
                PreconditionHelpers.throwIllegalArgument("steps should be >= 0");
                return;
            }
            float end = valueRange.e;
            float start = valueRange.d;
            // The negated test also rejects equal ends and NaN bounds, so a range of 5..5 fails
            // here just as 10..5 does.
            if (!(start < end)) {
                PreconditionHelpers.throwIllegalArgument("valueRange start should be less than end");
                return;
            }
            ViewHaptics haptics = (ViewHaptics) composer.j(PlatformLocals.haptics);
            // The layout direction is resolved once per pass and used as a key by the pointer
            // handler, the drag lambdas and the track drawing.
            boolean isRtl = ((LayoutDirectionValue) composer.j(PlatformLocals.layoutDirection)) == LayoutDirectionValue.Rtl;
            ComposeStateHandle currentOnValueChange = ComposeStateHelpers.rememberUpdatedStateHandle(onValueChange, composer);
            ComposeStateHandle currentOnValueChangeFinished = ComposeStateHelpers.rememberUpdatedStateHandle(null, composer);
            // This slot and the five below it (dragging flag, touching flag, width, height, drag
            // state, interaction source) are created only on a pass where L returns the empty
            // marker, then reused, so one set of state objects serves the slider for as long as it
            // stays in the composition.
            Object cachedOffset = composer.L();
            if (cachedOffset == empty) {
                cachedOffset = new MutableFloatRef(0.0f);
                composer.g0(cachedOffset);
            }
            MutableFloatRef offset = (MutableFloatRef) cachedOffset;
            Object cachedDragging = composer.L();
            if (cachedDragging == empty) {
                cachedDragging = ComposeStateHelpers.mutableStateHandle(Boolean.FALSE);
                composer.g0(cachedDragging);
            }
            ComposeStateHandle isDragging = (ComposeStateHandle) cachedDragging;
            Object cachedTouching = composer.L();
            if (cachedTouching == empty) {
                cachedTouching = ComposeStateHelpers.mutableStateHandle(Boolean.FALSE);
                composer.g0(cachedTouching);
            }
            ComposeStateHandle isTouching = (ComposeStateHandle) cachedTouching;
            Object cachedWidth = composer.L();
            if (cachedWidth == empty) {
                // Width and height handles both start at 0 until a size change is recorded by the
                // lambda given to onSizeChangedModifier.
                cachedWidth = new IntStateHandle(0);
                composer.g0(cachedWidth);
            }
            IntStateHandle widthPx = (IntStateHandle) cachedWidth;
            Object cachedHeight = composer.L();
            if (cachedHeight == empty) {
                cachedHeight = new IntStateHandle(0);
                composer.g0(cachedHeight);
            }
            IntStateHandle heightPx = (IntStateHandle) cachedHeight;
            Object cachedDragState = composer.L();
            if (cachedDragState == empty) {
                cachedDragState = new SliderDragState();
                composer.g0(cachedDragState);
            }
            SliderDragState dragState = (SliderDragState) cachedDragState;
            Object cachedInteractionSource = composer.L();
            if (cachedInteractionSource == empty) {
                cachedInteractionSource = InteractionSourceFactory.create();
                composer.g0(cachedInteractionSource);
            }
            InteractionSourceHandle interactionSource = (InteractionSourceHandle) cachedInteractionSource;
            // The pressed state comes from the same interaction source that is later passed to
            // focusable and hoverable.
            ReadOnlyStateHandle isPressed = ComposeStateHelpers.collectIsPressedState(interactionSource, composer);
            // Example with range 0..10: an input of 12 becomes 10 and -3 becomes 0; only this
            // clamped number is animated and keyed.
            float coercedValue = RangesKt.coerceIn(value, start, end);
            // The spring object is rebuilt whenever the dragging flag flips: spring (0.9, 1755) is
            // used while dragging and spring (0.96, 322) otherwise, and the animated value follows
            // whichever one is current.
            boolean draggingChanged = composer.g((Boolean) isDragging.getValue());
            Object cachedSpring = composer.L();
            if (draggingChanged || cachedSpring == empty) {
                if ((Boolean) isDragging.getValue()) {
                    cachedSpring = ComposeAndStdlibHelpers.springSpec(0.9f, 1755.0f, null, 4);
                } else {
                    cachedSpring = ComposeAndStdlibHelpers.springSpec(0.96f, 322.0f, null, 4);
                }
                composer.g0(cachedSpring);
            }
            ReadOnlyStateHandle animatedValue = FloatStateAnimations.b(coercedValue, (FloatAnimationSpecHandle) cachedSpring, composer, 0, 28);
            // Target scale is 1.127 if the slider is pressed, dragging or touched, and 1.0 only
            // when all three flags are false.
            ReadOnlyStateHandle thumbScale = FloatStateAnimations.b(!((Boolean) isPressed.getValue()).booleanValue() && !((Boolean) isDragging.getValue()).booleanValue()
                    && !((Boolean) isTouching.getValue()).booleanValue() ? 1.0f : 1.127f, defaultSpring, composer, 48, 28);
            // stepsChanged is true only when the steps slot of resolvedDirty holds the bit set
            // when composer.d(steps) returned true.
            int stepsBits = 0x70000 & resolvedDirty;
            boolean stepsChanged = stepsBits == 131072;
            Object cachedTicks = composer.L();
            if (stepsChanged || cachedTicks == empty) {
                // Evenly spaced tick positions in [0, 1]; none when there are no steps.
                if (steps == 0) {
                    cachedTicks = new float[0];
                } else {
                    // The fractions include both ends: steps = 3 gives count 5 and the values 0,
                    // 0.25, 0.5, 0.75 and 1.
                    int count = steps + 2;
                    float[] fractions = new float[count];
                    for (int index = 0; index < count; index++) {
                        fractions[index] = (float) index / (steps + 1);
                    }
                    cachedTicks = fractions;
                }
                composer.g0(cachedTicks);
            }
            float[] tickFractions = (float[]) cachedTicks;
            boolean ticksChanged = composer.f(tickFractions);
            // valueRange counts as changed either when its slot of resolvedDirty equals 16384, or
            // when rangeBits is above 16384 and composer.f(valueRange) returns true. This test is
            // repeated in front of every cached object keyed on the range, so each such key asks
            // composer.f about the range on its own.
            int rangeBits = (resolvedDirty & 0xe000) ^ 0x6000;
            boolean rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
            Object cachedDrawnTicks = composer.L();
            if ((ticksChanged | rangeChanged) || cachedDrawnTicks == empty) {
                float[] noTicks = new float[0];
                composer.g0(noTicks);
                cachedDrawnTicks = noTicks;
            }
            float[] drawnTicks = (float[]) cachedDrawnTicks;
            boolean snapTicksChanged = composer.f(tickFractions);
            rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
            Object cachedSnapTicks = composer.L();
            if ((snapTicksChanged | rangeChanged) || cachedSnapTicks == empty) {
                // Snap points are the tick fractions themselves, or an empty array when steps is
                // 0.
                if (tickFractions.length == 0) {
                    cachedSnapTicks = new float[0];
                } else {
                    cachedSnapTicks = tickFractions;
                }
                composer.g0(cachedSnapTicks);
            }
            float[] snapTicks = (float[]) cachedSnapTicks;
            rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
            // The value transform holds the range, steps, snap fractions and snapThreshold, and it
            // is rebuilt when the range, steps, tick array or snap array changes. The drag and
            // drag-start lambdas share this one instance, so both apply the same snapping.
            boolean transformChanged = rangeChanged | stepsBits == 131072 | composer.f(tickFractions) | composer.f(snapTicks);
            Object cachedTransform = composer.L();
            if (transformChanged || cachedTransform == empty) {
                SliderStepLambda transform = new SliderStepLambda(0);
                cachedTransform = transform;
                transform.range = valueRange;
                transform.steps = steps;
                transform.payload = snapTicks;
                transform.amount = snapThreshold;
                VarHandle.storeStoreFence();
                composer.g0(cachedTransform);
            }
            UnaryLambda valueTransform = (UnaryLambda) cachedTransform;
            // Both measured sizes are read on every pass because they key the pointer handler
            // below; before any size is recorded both are 0.
            int width = widthPx.g();
            int height = heightPx.g();
            // When enabled is false this stays the empty modifier, so the slider gets no size
            // tracking, pointer, focus, drag or hover handling.
            ModifierHandle gestureModifier = EmptyModifierHandle.instance;
            if (enabled) {
                composer.W(1261155886);
                Object cachedSizeLambda = composer.L();
                if (cachedSizeLambda == empty) {
                    // The size lambda refers only to the two remembered handles, so it is built
                    // once and never rebuilt.
                    StateUpdateLambda sizeLambda = new StateUpdateLambda(5);
                    cachedSizeLambda = sizeLambda;
                    sizeLambda.first = widthPx;
                    sizeLambda.second = heightPx;
                    VarHandle.storeStoreFence();
                    composer.g0(cachedSizeLambda);
                }
                ModifierHandle sized = SharedHelpers.onSizeChangedModifier(gestureModifier, (UnaryLambda) cachedSizeLambda);
                Boolean rtlKey = isRtl;
                boolean sizeOrValueChanged = composer.d(height) | composer.d(width) | composer.f(animatedValue);
                rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
                // The pointer handler is rebuilt when the height, width, animated-value handle,
                // range or direction changes. It also gets the isTouching state that feeds the
                // thumb-scale target.
                boolean handlerChanged = sizeOrValueChanged | rangeChanged | composer.g(isRtl);
                Object cachedHandler = composer.L();
                if (handlerChanged || cachedHandler == empty) {
                    SliderPointerHandler pointerHandler = new SliderPointerHandler();
                    cachedHandler = pointerHandler;
                    pointerHandler.heightPx = height;
                    pointerHandler.widthPx = width;
                    pointerHandler.animatedValue = animatedValue;
                    pointerHandler.valueRange = valueRange;
                    pointerHandler.rtl = isRtl;
                    pointerHandler.touching = isTouching;
                    VarHandle.storeStoreFence();
                    composer.g0(cachedHandler);
                }
                PointerInputEventHandler pointerInputEventHandler = (PointerInputEventHandler) cachedHandler;
                SliderPointerKey pointerKey = SliderPointerKeyHolder.instance;
                // The pointer input is keyed on the direction and valueRange, and focusable
                // receives the shared interaction source and the enabled flag.
                ModifierHandle focusModifier = SharedUiHelpers.focusable(sized.c(new KeyedPointerInputModifier(rtlKey, valueRange, pointerInputEventHandler, 4)), interactionSource, enabled);
                DragOrientation orientation = DragOrientation.Vertical;
                boolean dragKeysChanged = composer.g(isRtl) | composer.f(valueTransform) | composer.f(currentOnValueChange);
                rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
                // The drag lambda is rebuilt when the direction, transform, callback handle,
                // range, haptics or snap array changes. It gets the same offset, size handles and
                // dragState as the drag-start lambda, so both work on one drag position.
                boolean dragChanged = rangeChanged | dragKeysChanged | composer.h(haptics) | composer.h(snapTicks);
                Object cachedDrag = composer.L();
                if (dragChanged || cachedDrag == empty) {
                    SliderDragLambda drag = new SliderDragLambda();
                    cachedDrag = drag;
                    drag.rtl = isRtl;
                    drag.valueTransform = valueTransform;
                    drag.dragState = dragState;
                    drag.valueRange = valueRange;
                    drag.thumb = resolvedThumb;
                    drag.haptics = haptics;
                    drag.tickFractions = snapTicks;
                    drag.offset = offset;
                    drag.widthPx = widthPx;
                    drag.heightPx = heightPx;
                    drag.onValueChange = currentOnValueChange;
                    VarHandle.storeStoreFence();
                    composer.g0(cachedDrag);
                }
                DraggableStateHandle draggableState = SliderDraggable.rememberDragState((UnaryLambda) cachedDrag, composer);
                boolean startKeysChanged = composer.g(isRtl) | composer.f(valueTransform) | composer.f(currentOnValueChange);
                rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
                // The drag-start lambda is also keyed on coercedValue, so it is rebuilt with the
                // current clamped value whenever that value moves.
                boolean startChanged = startKeysChanged | rangeChanged | composer.c(coercedValue);
                Object cachedStart = composer.L();
                if (startChanged || cachedStart == empty) {
                    cachedStart = new SliderDragStartLambda(isRtl, valueTransform, dragState, valueRange, coercedValue, isDragging, offset, widthPx, heightPx, currentOnValueChange, null);
                    composer.g0(cachedStart);
                }
                SliderDragCallback onDragStarted = (SliderDragCallback) cachedStart;
                boolean finishedChanged = composer.f(currentOnValueChangeFinished);
                Object cachedStop = composer.L();
                // The stop lambda holds only isDragging and the finished-callback handle, so it is
                // rebuilt only when that handle changes.
                if (finishedChanged || cachedStop == empty) {
                    cachedStop = new SliderDragStopLambda(isDragging, currentOnValueChangeFinished, null);
                    composer.g0(cachedStop);
                }
                // Wrapping order is size change, keyed pointer input, focus, horizontal drag, then
                // hover on the outside; the caller's modifier is put in front of the whole chain
                // below.
                gestureModifier = HoverableModifiers.hoverable(SliderDraggable.horizontalDraggable(focusModifier, draggableState, onDragStarted, (SliderDragCallback) cachedStop), interactionSource, null);
                composer.p(false);
            } else {
                composer.W(1265331183);
                composer.p(false);
            }
            ModifierHandle combined = modifier.c(gestureModifier);
            boolean coercedChanged = composer.c(coercedValue);
            rangeChanged = (rangeBits > 16384 && composer.f(valueRange)) || (resolvedDirty & 0x6000) == 16384;
            // The semantics lambda carries the clamped value, range, steps and callback handle,
            // and is rebuilt when any of these changes.
            boolean semanticsChanged = coercedChanged | rangeChanged | stepsBits == 131072 | composer.f(currentOnValueChange);
            Object cachedSemantics = composer.L();
            if (semanticsChanged || cachedSemantics == empty) {
                SliderStepLambda semantics = new SliderStepLambda(1);
                cachedSemantics = semantics;
                semantics.amount = coercedValue;
                semantics.range = valueRange;
                semantics.steps = steps;
                semantics.payload = currentOnValueChange;
                VarHandle.storeStoreFence();
                composer.g0(cachedSemantics);
            }
            ModifierHandle semanticsModifier = SemanticsModifierFactory.semantics(combined, (UnaryLambda) cachedSemantics);
            // The slider emits one box node aligned top-start. nodeFactory is passed to k only
            // when composer.S() is true, otherwise j0 is called, and the setters then apply the
            // measure policy, locals, key hash and modifier.
            BoxMeasurePolicyHandle measurePolicy = BoxLayouts.boxMeasurePolicy(AlignmentConstants.topStart, false);
            int compoundKeyHash = Long.hashCode(composer.T());
            androidx.compose.runtime.CompositionLocalMap localMap = composer.l();
            ModifierHandle materialized = ComposeAndStdlibHelpers.materializeModifier(composer, semanticsModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            LayoutNodeFactory nodeFactory = LayoutNodeSetters.nodeConstructor;
            composer.Z();
            if (composer.S()) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            UpdaterHelpers.setIfChanged(LayoutNodeSetters.setMeasurePolicy, composer, measurePolicy);
            UpdaterHelpers.setIfChanged(LayoutNodeSetters.setResolvedCompositionLocals, composer, localMap);
            Integer keyHash = compoundKeyHash;
            UpdaterHelpers.setIfChanged(LayoutNodeSetters.setCompositeKeyHash, composer, keyHash);
            UpdaterHelpers.reconcile(LayoutNodeSetters.applyOnDeactivatedNodeAssertion, composer);
            UpdaterHelpers.setIfChanged(LayoutNodeSetters.setModifier, composer, materialized);
            // The halo and both track colors switch to their disabled forms when enabled is false;
            // the two tick colors are passed unchanged.
            long haloColor = enabled ? resolvedColors.haloColor : resolvedColors.disabledHaloColor;
            long activeColor = enabled ? resolvedColors.activeTrackColor : resolvedColors.disabledActiveTrackColor;
            long inactiveColor = enabled ? resolvedColors.inactiveTrackColor : resolvedColors.disabledInactiveTrackColor;
            long activeTickColor = resolvedColors.activeTickColor;
            long inactiveTickColor = resolvedColors.inactiveTickColor;
            boolean valueProviderChanged = composer.f(animatedValue);
            Object cachedValueProvider = composer.L();
            // The track reads the animated value and the thumb scale through these reader lambdas,
            // which are rebuilt only when the state handle objects change, not on every frame of
            // the animation.
            if (valueProviderChanged || cachedValueProvider == empty) {
                StateReadLambda valueReader = new StateReadLambda(1);
                cachedValueProvider = valueReader;
                valueReader.state = animatedValue;
                VarHandle.storeStoreFence();
                composer.g0(cachedValueProvider);
            }
            NoArgCallback valueProvider = (NoArgCallback) cachedValueProvider;
            boolean dragging = (Boolean) isDragging.getValue();
            boolean scaleProviderChanged = composer.f(thumbScale);
            Object cachedScaleProvider = composer.L();
            if (scaleProviderChanged || cachedScaleProvider == empty) {
                StateReadLambda scaleReader = new StateReadLambda(2);
                cachedScaleProvider = scaleReader;
                scaleReader.state = thumbScale;
                VarHandle.storeStoreFence();
                composer.g0(cachedScaleProvider);
            }
            // The track fills the width at a fixed height of trackHeight, which is 28 whenever the
            // default branch ran.
            SliderTrack(haloColor, activeColor, inactiveColor, activeTickColor, inactiveTickColor, valueProvider, valueRange, dragging, drawnTicks, (NoArgCallback) cachedScaleProvider, isRtl, SizeModifierHelpers.fixedHeight(SizeModifierHelpers.fullWidth, trackHeight), composer,
                    0x380000 & resolvedDirty << 6 | 0x36000000);
            composer.p(true);
        } else {
            composer.R();
            resolvedColors = colors;
            resolvedThumb = thumb;
        }
        // Stored enabled, trackHeight and snapThreshold are the values as they stand after the
        // default branch may have replaced them, and colors and thumb are the resolved ones.
        RestartScopeHandle scope = composer.r();
        if (scope != null) {
            SliderRestartLambda block = new SliderRestartLambda();
            block.value = value;
            block.onValueChange = onValueChange;
            block.modifier = modifier;
            block.enabled = enabled;
            block.valueRange = valueRange;
            block.steps = steps;
            block.trackHeight = trackHeight;
            block.colors = resolvedColors;
            block.thumb = resolvedThumb;
            block.snapThreshold = snapThreshold;
            block.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = block;
        }
    }

    /**
     * Draws a halo behind a circle-clipped modifier and a canvas for the track. The canvas lambda
     * gets the value and scale providers, range, direction and the active and inactive colors.
     */
    public static final void SliderTrack(long haloColor, long activeColor, long inactiveColor, long activeTickColor, long inactiveTickColor, NoArgCallback valueProvider, FloatSliderRange valueRange, boolean dragging, float[] tickFractions, NoArgCallback scaleProvider, boolean rtl, ModifierHandle modifier, ComposerHandle composer, int changed) {
        composer.X(557925728);
        int dirty;
        // Each argument gets its changed or unchanged bit only when the caller left its slot of
        // changed at zero; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.e(haloColor) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.e(activeColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.e(inactiveColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.e(activeTickColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.e(inactiveTickColor) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.h(valueProvider) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(valueRange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.g(dragging) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(false) ? 67108864 : 33554432;
        }
        int dirtyLow = (changed & 0x30000000) == 0 ? dirty | (composer.g(false) ? 536870912 : 268435456) : dirty;
        // The last four arguments get their bits in a second word, dirtyHigh, which is computed on
        // every call whatever changed holds.
        int dirtyHigh = (composer.h(tickFractions) ? 4 : 2) | (composer.h(scaleProvider) ? 32 : 16) | (composer.g(rtl) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024);
        if (composer.O(dirtyLow & 1, (0x12492493 & dirtyLow) != 306783378 || (dirtyHigh & 0x493) != 1170)) {
            // The halo alpha moves to 0.044 while dragging and back to 0 otherwise, using a tween
            // of 150.
            ReadOnlyStateHandle haloAlpha = FloatStateAnimations.b(dragging ? 0.044f : 0.0f, ComposeAndStdlibHelpers.tweenSpec(150, null, 6), composer, 3120, 20);
            ModifierHandle clipped = SettingsUiHelpers.clip(modifier, RoundedShapes.circle);
            // The halo lambda is rebuilt when the haloColor slot shows a change or the alpha
            // handle object changes.
            boolean haloChanged = (dirtyLow & 0xe) == 4 | composer.f(haloAlpha);
            Object cachedHalo = composer.L();
            EmptySlotMarker empty = EmptySlotHolder.a;
            if (haloChanged || cachedHalo == empty) {
                ColorDrawLambda halo = new ColorDrawLambda(1);
                cachedHalo = halo;
                halo.color = haloColor;
                halo.alphaState = haloAlpha;
                VarHandle.storeStoreFence();
                composer.g0(cachedHalo);
            }
            ModifierHandle withHalo = DrawModifiers.drawBehind(clipped, (UnaryLambda) cachedHalo);
            // The track lambda is rebuilt when any of these dirty slots shows a change or when
            // composer.h reports a new tick array; otherwise the earlier lambda is reused.
            boolean trackChanged = (0x70000 & dirtyLow) == 131072 | (dirtyHigh & 0x70) == 32 | (0x380000 & dirtyLow) == 1048576
                    | (0xe000000 & dirtyLow) == 67108864 | (dirtyHigh & 0x380) == 256 | (dirtyLow & 0x70) == 32
                    | (0x70000000 & dirtyLow) == 536870912 | composer.h(tickFractions) | (0xe000 & dirtyLow) == 16384 | (dirtyLow & 0x1c00) == 2048
                    | (dirtyLow & 0x380) == 256;
            Object cachedTrack = composer.L();
            if (trackChanged || cachedTrack == empty) {
                TrackDrawLambda track = new TrackDrawLambda();
                cachedTrack = track;
                track.valueProvider = valueProvider;
                track.scaleProvider = scaleProvider;
                track.valueRange = valueRange;
                track.rtl = rtl;
                track.activeColor = activeColor;
                track.inactiveColor = inactiveColor;
                VarHandle.storeStoreFence();
                composer.g0(cachedTrack);
            }
            SharedUiHelpers.canvas(withHalo, (UnaryLambda) cachedTrack, composer, 0);
        } else {
            composer.R();
        }
        RestartScopeHandle scope = composer.r();
        if (scope != null) {
            SliderTrackRestartLambda block = new SliderTrackRestartLambda(0);
            block.haloColor = haloColor;
            block.activeColor = activeColor;
            block.inactiveColor = inactiveColor;
            block.activeTickColor = activeTickColor;
            block.inactiveTickColor = inactiveTickColor;
            block.valueProvider = valueProvider;
            block.valueRange = valueRange;
            block.dragging = dragging;
            block.tickFractions = tickFractions;
            block.scaleProvider = scaleProvider;
            block.rtl = rtl;
            block.modifier = modifier;
            block.changed = changed;
            VarHandle.storeStoreFence();
            scope.d = block;
        }
    }

    /**
     * Example: size 200 and thumbSize 40 give halfThumb 20 and usable 160, so position 100 gives
     * (100 - 20) / 160 = 0.5, and position 10 gives a negative ratio that is clamped to 0.
     */
    public static final float fractionOf(float position, int size, int thumbSize) {
        float halfThumb = thumbSize / 2.0f;
        float usable = size - (2.0f * halfThumb);
        // A thumb wider than size would make usable negative; it is clamped to 0 so the zero check
        // below catches it.
        if (usable < 0.0f) {
            usable = 0.0f;
        }
        // With no usable width every position maps to 0 rather than dividing by zero.
        if (usable == 0.0f) {
            return 0.0f;
        }
        return RangesKt.coerceIn((position - halfThumb) / usable, 0.0f, 1.0f);
    }
}
