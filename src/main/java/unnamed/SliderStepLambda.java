/*
 * Kind 0 maps a drag fraction to a value and kind 1 writes semantics; both read public fields set
 * before invoke, and payload is a float array for kind 0 but a state handle for kind 1.
 */
package unnamed;

import kotlin.Unit;

/**
 * The slider's step lambdas. Kind 0, the value transform: maps a track fraction to a value in {@code range};
 * with steps it snaps to the nearest fraction in {@code payload} (the tick fractions), without steps a fraction
 * within {@code amount} of an end snaps to that end. Kind 1, the semantics: publishes {@code amount} (the value)
 * in {@code range} with {@code steps}, and setProgress calls the change callback {@code payload} holds.
 */
public final class SliderStepLambda implements UnaryLambda {
    public final int kind;
    public FloatSliderRange range;
    public int steps;
    public Object payload;
    public float amount;

    public SliderStepLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 1) {
            SliderSupport.sliderSemantics(argument, amount, range, steps, (ComposeStateHandle) payload);
            return Unit.INSTANCE;
        }
        float fraction = (Float) argument;
        float[] ticks = (float[]) payload;
        // Snapping to ticks needs both steps above zero and a non-empty payload; with no ticks it
        // falls back to the end snap below.
        if (steps > 0 && ticks.length > 0) {
            float nearest = ticks[0];
            for (float tick : ticks) {
                // Strict less-than keeps the earlier tick on a tie; with ticks 0, 0.25, 0.5, 0.75
                // and 1, a fraction of 0.6 snaps to 0.5.
                if (Math.abs(tick - fraction) < Math.abs(nearest - fraction)) {
                    nearest = tick;
                }
            }
            fraction = nearest;
        } else if (fraction < amount) {
            fraction = 0.0f;
        } else if (fraction > 1.0f - amount) {
            fraction = 1.0f;
        }
        // A linear map from fraction to range.d..range.e: with 0..10, fraction 0.5 gives 5.
        return range.d + fraction * (range.e - range.d);
    }
}
