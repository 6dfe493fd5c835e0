/*
 * A mutable long holder; publish narrows value to int.
 */
package unnamed;

/** A brightness handed to BrightnessController.publish. */
public final class BrightnessState {
    public long value;
}
