/*
 * Keeps the float in a public field and also implements get and set from MutableFloatValue. Both
 * paths touch the same field, so direct and interface access always agree.
 */
package unnamed;

/** A float the slider's drag lambdas share (the drag position in pixels from the track's left edge). */
public final class MutableFloatRef implements MutableFloatValue {
    public float value;

    public MutableFloatRef(float value) {
        this.value = value;
    }

    @Override
    public float get() {
        return value;
    }

    @Override
    public void set(float value) {
        this.value = value;
    }
}
