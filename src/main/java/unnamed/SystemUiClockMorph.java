/*
 * Two volatile static slots that a capture hook writes and other threads read. The flag starts
 * false. The view slot is a weak reference, empty until a view is captured, so holding it never
 * keeps the view alive.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * SystemUI's clock morph (the clock moving between its AOD and lockscreen places) as
 * {@link ClockMorphCaptureHook} captured it: whether a morph runs, and the view it moves.
 */
public final class SystemUiClockMorph {
    public static volatile Boolean active = Boolean.FALSE;
    public static volatile WeakReference<View> capturedView = new WeakReference<>(null);

    private SystemUiClockMorph() {
    }
}
