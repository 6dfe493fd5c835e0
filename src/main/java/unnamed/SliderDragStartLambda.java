package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The slider's drag start: puts the shared offset at the touched position (pixels from the left edge), marks the
 * slider dragging and jumps the value there (the fraction is flipped when rtl).
 */
public final class SliderDragStartLambda implements vc0 {
    private final boolean rtl;
    private final qc0 valueTransform;
    private final wr1 dragState;
    private final bn valueRange;
    private final float value;
    private final n31 dragging;
    private final ya1 offset;
    private final za1 widthPx;
    private final za1 heightPx;
    private final n31 onValueChange;

    public SliderDragStartLambda(boolean rtl, qc0 valueTransform, wr1 dragState, bn valueRange, float value,
            n31 dragging, ya1 offset, za1 widthPx, za1 heightPx, n31 onValueChange, Object continuation) {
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
        offset.value = (Float) x;
        dragging.setValue(Boolean.TRUE);
        float fraction = SliderComposables.fractionOf(offset.value, widthPx.g(), heightPx.g());
        Object next = valueTransform.invoke(rtl ? 1.0f - fraction : fraction);
        ((Function1<Object, Object>) onValueChange.getValue()).invoke(next);
    }
}
