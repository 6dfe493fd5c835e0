/*
 * Handles drag deltas for a slider. Each call adds the delta to an accumulated progress and
 * converts it to a fraction between minValue and maxValue with SliderComposables.fractionOf. It
 * optionally reverses the fraction, passes it through easing and gives the result to the callback
 * stored in valueState. It then plays haptics according to mode: None plays nothing, every other
 * mode plays once when the value reaches a bound, and Step also plays whenever the value changes
 * between the bounds. HapticTracker keeps atBound and lastValue between calls, so one instance
 * must be reused across a drag.
 */
package unnamed;

import kotlin.Unit;

public final class ProgressAnimation implements AnimationParams {
    public boolean reversed;
    public AnimationParams easing;
    public HapticTracker state;
    public FloatBounds bounds;
    public HapticMode mode;
    public HapticPerformer hapticFeedback;
    public float[] samples;
    public MutableFloatValue progress;
    public FloatValue minValue;
    public FloatValue maxValue;
    public ComposeStateHandle valueState;

    @Override
    public final Object invoke(Object input) {
        float delta = (Float) input;
        final boolean reversed = this.reversed;
        final AnimationParams easing = this.easing;
        final HapticTracker state = this.state;
        final FloatBounds bounds = this.bounds;
        final HapticMode mode = this.mode;
        final HapticPerformer hapticFeedback = this.hapticFeedback;
        final float[] samples = this.samples;
        final MutableFloatValue progress = this.progress;
        final FloatValue minValue = this.minValue;
        final FloatValue maxValue = this.maxValue;
        final BooleanState valueState = this.valueState;
        progress.set(progress.get() + delta);
        float fraction = SliderComposables.fractionOf(progress.get(), minValue.get(), maxValue.get());
        float easedInput = fraction;
        if (reversed) {
            // Example: fraction 0.3 with reversed set feeds 0.7 to easing.
            easedInput = 1.0F - fraction;
        }

        float value = ((Number)easing.invoke(Float.valueOf(easedInput))).floatValue();
        ((AnimationParams)valueState.getValue()).invoke(Float.valueOf(value));
        // Each of these throws NullPointerException when the field is null, before any haptic work
        // begins.
        state.getClass();
        mode.getClass();
        hapticFeedback.getClass();
        samples.getClass();
        if (mode != HapticMode.None) {
            float end = bounds.end;
            float start = bounds.start;
            boolean betweenBounds = false;
            boolean atBound;
            // Uses exact float equality, so the value counts as at a bound only when it equals
            // start or end exactly.
            if (value != start && value != end) {
                atBound = false;
            } else {
                atBound = true;
            }

            // One feedback when the value first reaches either bound
            if (atBound && !state.atBound) {
                ((PlatformHaptics)hapticFeedback).perform(23);
                // atBound stays true until the value leaves both bounds, so holding at a bound
                // does not repeat feedback 23.
                state.atBound = true;
            } else if (!atBound) {
                state.atBound = false;
            }

            // Example in Step mode: the values 0.2 and then 0.4 between the bounds each trigger
            // feedback 9, while a repeated 0.4 does not.
            if (mode == HapticMode.Step) {
                if (value != start && value != end) {
                    betweenBounds = true;
                }

                if (!betweenBounds) {
                    // lastValue is still recorded at a bound, so moving off the bound to any other
                    // value triggers a step tick.
                    state.lastValue = value;
                } else if (value != state.lastValue && betweenBounds) {
                    ((PlatformHaptics)hapticFeedback).perform(9);
                    state.lastValue = value;
                }
            }
        }

        return Unit.INSTANCE;
    }
}
