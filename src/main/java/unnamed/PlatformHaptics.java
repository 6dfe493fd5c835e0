/*
 * Adds to HapticPerformer one method that takes an int feedback constant.
 */
package unnamed;

/** Haptic feedback by Android feedback constant (View.performHapticFeedback). */
public interface PlatformHaptics extends HapticPerformer {
    void perform(int feedbackConstant);
}
