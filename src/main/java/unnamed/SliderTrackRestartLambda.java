/*
 * Stores every argument of a SliderTrack call in public fields and replays that call when invoked
 * with a composer, returning Unit. The second invoke argument is ignored, and kind is set once at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes {@link SliderComposables#SliderTrack} with the values it stored. */
public final class SliderTrackRestartLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public long haloColor;
    public long activeColor;
    public long inactiveColor;
    public long activeTickColor;
    public long inactiveTickColor;
    public NoArgCallback valueProvider;
    public FloatSliderRange valueRange;
    public boolean dragging;
    public float[] tickFractions;
    public NoArgCallback scaleProvider;
    public boolean rtl;
    public ModifierHandle modifier;
    public int changed;

    public SliderTrackRestartLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The composer must be a ComposerHandle or the cast throws ClassCastException; changed is
        // passed on exactly as stored.
        SliderComposables.SliderTrack(haloColor, activeColor, inactiveColor, activeTickColor, inactiveTickColor,
                valueProvider, valueRange, dragging, tickFractions, scaleProvider, rtl, modifier, (ComposerHandle) composer,
                changed);
        return Unit.INSTANCE;
    }
}
