/*
 * A one-method interface whose only member hands out an AnimationParams value.
 */
package unnamed;

/**
 * The result of measuring a layout (Compose's MeasureResult); getAnimationParams returns the
 * block that is given the touch state, or null.
 */
public interface PlaybackController {
    AnimationParams getAnimationParams();
}
