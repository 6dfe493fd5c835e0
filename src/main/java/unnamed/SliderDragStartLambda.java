/*
 * Handles a drag start: run takes the touch x in pixels and stores it in the offset shared with
 * the drag lambda. It then sets the dragging state, converts the offset to a track fraction and
 * passes the transformed value to the current change callback. All inputs come through the
 * constructor and stay fixed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The slider's drag start: puts the shared offset at the touched position (pixels from the left edge), marks the
 * slider dragging and jumps the value there (the fraction is flipped when rtl).
 */
public final class SliderDragStartLambda implements SliderDragCallback {
    private final boolean rtl;
    private final UnaryLambda valueTransform;
    private final SliderDragState dragState;
    private final FloatSliderRange valueRange;
    private final float value;
    private final ComposeStateHandle dragging;
    private final MutableFloatRef offset;
    private final IntStateHandle widthPx;
    private final IntStateHandle heightPx;
    private final ComposeStateHandle onValueChange;

    public SliderDragStartLambda(boolean rtl, UnaryLambda valueTransform, SliderDragState dragState, FloatSliderRange valueRange, float value,
            ComposeStateHandle dragging, MutableFloatRef offset, IntStateHandle widthPx, IntStateHandle heightPx, ComposeStateHandle onValueChange, Object continuation) {
        this.rtl = rtl;
        this.valueTransform = valueTransform;
        this.dragState = dragState;
        this.valueRange = valueRange;
        this.value = value;
        this.dragging = dragging;
        this.offset = offset;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.onValueChange = onValueChange;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run(Object x) {
        // The argument must be a Float, as dragModifier passes the start position's x. offset is
        // written first because fractionOf reads it on the next line.
        offset.value = (Float) x;
        dragging.setValue(Boolean.TRUE);
        float fraction = SliderComposables.fractionOf(offset.value, widthPx.g(), heightPx.g());
        // In rtl the fraction is mirrored before the transform, so a touch at fraction 0.25 is
        // treated as 0.75.
        Object next = valueTransform.invoke(rtl ? 1.0f - fraction : fraction);
        ((Function1<Object, Object>) onValueChange.getValue()).invoke(next);
    }
}
