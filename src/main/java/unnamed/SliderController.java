/*
 * Supplies density and font scale by asking the delegate for its current source on each call. It
 * also creates measurable holders and remembers the last one created.
 */
package unnamed;

public final class SliderController implements DensityProvider {
    public StateHolder state;
    public DensitySource delegate;
    public ModifierHolder current;

    public final ModifierHolder createMeasurable(AnimationParams coordinates) {
        // A new holder is made on every call, and only the latest is kept in current.
        ModifierHolder measurable = new ModifierHolder(15, false);
        measurable.measurable = coordinates;
        this.current = measurable;
        return measurable;
    }

    @Override
    public final float getDensity() {
        // Nothing is cached, so a change in the delegate's source shows up on the next call.
        return this.delegate.source().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.delegate.source().getFontScale();
    }
}
