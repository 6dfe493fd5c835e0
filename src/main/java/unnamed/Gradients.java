/*
 * d, the only member, draws the Cancel/OK pair through ScreenSlotsKt.ButtonPair, with both labels
 * resolved by Logger.T.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.eza.hyperglow.R;

/** The dialog button row. */
public final class Gradients {
    private Gradients() {
    }

    /**
     * A row of two text buttons, Cancel (onDismiss) and OK (onConfirm), as at the foot of a
     * dialog (ScreenContentLambda case 7 restarts it).
     */
    public static void d(DefaultSpec spec, AnimationEndListener onDismiss, AnimationEndListener onConfirm,
            Composer composer, int changed) {
        // Cancel comes from the app's resources and OK from the platform's. Each listener is cast
        // to Function0, so a listener that is not one fails with ClassCastException.
        ScreenSlotsKt.ButtonPair(Logger.T(R.string.action_cancel, composer), (kotlin.jvm.functions.Function0) onDismiss,
                Logger.T(android.R.string.ok, composer), (kotlin.jvm.functions.Function0) onConfirm, composer, 0);
    }
}
