/*
 * Stores every argument of one Slider call in public fields and replays that call when invoked
 * with a composer, passing the stored changed flags. Each field must be set before the first
 * invoke; the second argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes {@link SliderComposables#Slider} with the values it stored. */
public final class SliderRestartLambda implements Function2<Object, Object, Object> {
    public float value;
    public UnaryLambda onValueChange;
    public ModifierHandle modifier;
    public boolean enabled;
    public FloatSliderRange valueRange;
    public int steps;
    public float trackHeight;
    public SliderPalette colors;
    public ThumbStyle thumb;
    public float snapThreshold;
    public int changed;

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer argument must be a ComposerHandle, not a raw Composer, or the cast fails.
        SliderComposables.Slider(value, onValueChange, modifier, enabled, valueRange, steps, trackHeight, colors, thumb,
                snapThreshold, (ComposerHandle) composer, changed);
        return Unit.INSTANCE;
    }
}
