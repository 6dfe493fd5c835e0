/*
 * Passes each drag delta to one ProgressAnimation body, first copying all of its own public fields
 * onto that body, so values the slider assigns between calls are seen by the next call.
 */
package unnamed;

/**
 * The slider's drag: the first commit's drag body ({@link ProgressAnimation}) under the field names the slider
 * sets; each call hands the fields on to it and runs it.
 */
public final class SliderDragLambda implements UnaryLambda {
    /**
     * One body instance is kept for the lambda's lifetime, so any state the body holds between
     * calls carries over.
     */
    private final ProgressAnimation body = new ProgressAnimation();
    public boolean rtl;
    public UnaryLambda valueTransform;
    public SliderDragState dragState;
    public FloatSliderRange valueRange;
    public ThumbStyle thumb;
    public ViewHaptics haptics;
    public float[] tickFractions;
    public IntStateHandle widthPx;
    public IntStateHandle heightPx;
    public ComposeStateHandle onValueChange;
    public MutableFloatRef offset;

    @Override
    public Object invoke(Object delta) {
        body.reversed = rtl;
        body.easing = valueTransform::invoke;
        body.state = dragState;
        body.bounds = valueRange;
        body.mode = thumb;
        body.hapticFeedback = haptics;
        body.samples = tickFractions;
        body.progress = offset;
        // The body's minValue and maxValue slots receive the measured width and height handles.
        body.minValue = widthPx;
        body.maxValue = heightPx;
        body.valueState = onValueChange;
        return body.invoke(delta);
    }
}
