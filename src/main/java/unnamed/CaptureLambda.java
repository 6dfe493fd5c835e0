/*
 * Runs one of two dialog actions, picked by the kind fixed at construction. The caller must fill
 * first, second and third before invoke, and their types depend on kind. Kind 8 closes its dialog
 * and then runs the root command on the IO dispatcher. It then starts a second launch in the same
 * scope to hand the boolean outcome to the callback. Kind 9 applies the chosen theme and then
 * closes its dialog, all in the calling thread.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Actions of the settings dialogs, chosen by kind, with their captured values in first, second and
 * third.
 * <ul>
 * <li>8, the Restart button of the "restart SystemUI" confirmation: closes the dialog (second),
 * restarts SystemUI through root on the IO dispatcher in the screen's coroutine scope (first, a
 * ScopeProvider) and hands the outcome (true when the command succeeded) to third in that scope.</li>
 * <li>9, one entry of the theme choice (second, a ThemeMode): makes it the app's theme and closes the
 * dialog (third). first is the context.</li>
 * </ul>
 */
public final class CaptureLambda implements AnimationEndListener {
    /** The root command that restarts SystemUI (the system starts it again at once). */
    static final String RESTART_SYSTEMUI = "killall com.android.systemui";

    /**
     * Fixed at construction; any value other than 8 or 9 makes invoke throw IllegalStateException.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public CaptureLambda(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 8: {
                ((MutableState<Boolean>) second).setValue(Boolean.FALSE);
                AnimationParams onResult = (AnimationParams) third;
                // kotlinx's CoroutineScope(context) builds a scope on the provider's context and
                // adds a new Job only when that context has none.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(((ScopeProvider) first).getScope());
                Coroutines.launch(scope, Dispatchers.getIO(), (Function2<Object, Object, Object>) (io, continuation) -> {
                    SuBinaryProbe probe = new SuBinaryProbe(0);
                    probe.command = RESTART_SYSTEMUI;
                    probe.timeout = 10000L;
                    RootCheckResult result = (RootCheckResult) probe.probe("su");
                    // A null result counts as a failed restart; only exit code 0 reports true.
                    boolean restarted = result != null && result.exitCode == 0;
                    // The outcome is handed on in the scope's own context (the screen's main thread).
                    return Coroutines.launch(scope, null, (Function2<Object, Object, Object>) (main, next) ->
                            onResult.invoke(restarted), 1);
                }, 0);
                return Unit.INSTANCE;
            }
            case 9:
                // The theme is applied before the dialog closes, and both happen synchronously
                // within this invoke.
                ThemeController.select((Context) first, (ThemeMode) second);
                ((MutableState<Boolean>) third).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no CaptureLambda of kind " + kind);
        }
    }
}
