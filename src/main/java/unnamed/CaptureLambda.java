package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Actions of the settings dialogs, chosen by kind, with their captured values in first, second and
 * third.
 * <ul>
 * <li>0 (a Function1): stores its argument in the state held by target.</li>
 * <li>8, the Restart button of the "restart SystemUI" confirmation: closes the dialog (second),
 * restarts SystemUI through root on a background thread and hands the outcome (true when the
 * command succeeded) to third on the main thread. first is the screen's coroutine scope.</li>
 * <li>9, one entry of the theme choice (second, a ThemeMode): makes it the app's theme and closes the
 * dialog (third). first is the context.</li>
 * </ul>
 */
public final class CaptureLambda implements AnimationEndListener, AnimationParams {
    /** The root command that restarts SystemUI (the system starts it again at once). */
    static final String RESTART_SYSTEMUI = "killall com.android.systemui";

    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object target;

    public CaptureLambda(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object arg) {
        ((MutableState<Object>) target).setValue(arg);
        return Unit.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        switch (kind) {
            case 8: {
                ((MutableState<Boolean>) second).setValue(Boolean.FALSE);
                AnimationParams onResult = (AnimationParams) third;
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    SuBinaryProbe probe = new SuBinaryProbe(0);
                    probe.command = RESTART_SYSTEMUI;
                    probe.timeout = 10000L;
                    RootCheckResult result = (RootCheckResult) probe.probe("su");
                    boolean restarted = result != null && result.exitCode == 0;
                    main.post(() -> onResult.invoke(restarted));
                }, "restart-systemui").start();
                return Unit.INSTANCE;
            }
            case 9:
                ThemeController.select((Context) first, (ThemeMode) second);
                ((MutableState<Boolean>) third).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("no CaptureLambda of kind " + kind);
        }
    }
}
