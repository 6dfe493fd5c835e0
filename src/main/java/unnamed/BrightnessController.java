/*
 * Static tracker of brightness and display state. update and onDisplayState store the new value
 * and call ModuleLifecycle.refresh only on a relevant change, while post and submit queue work on
 * the main thread. apply and publish are further entry points into onDisplayState and update.
 */
package unnamed;

/**
 * The screen brightness SystemUI last set (seen by the brightness hook), for the AOD surface,
 * which dims its lyrics to match.
 */
public final class BrightnessController {
    public static final BrightnessController INSTANCE = new BrightnessController();

    /** The last brightness set; -1 before any. */
    public static volatile int brightness = -1;

    private BrightnessController() {
    }

    /** Records a brightness SystemUI set and redraws the AOD surface when it changed. */
    public static void update(int value) {
        // Repeating the current value causes no refresh.
        if (brightness != value) {
            brightness = value;
            ModuleLifecycle.refresh("brightness");
        }
    }

    /** The state of the AOD's display (android.view.Display STATE_*) as last reported. */
    public static volatile int displayState;

    /**
     * The AOD display changed state: on entering a doze state the surface is redrawn, so the lyrics
     * take the brightness that state shows.
     */
    public static void onDisplayState(int state) {
        int previous = displayState;
        displayState = state;
        // Only a change into STATE_DOZE or STATE_DOZE_SUSPEND triggers a redraw; leaving doze, or
        // repeating the same state, is only recorded.
        if (previous != state && (state == android.view.Display.STATE_DOZE
                || state == android.view.Display.STATE_DOZE_SUSPEND)) {
            ModuleLifecycle.refresh("display-state");
        }
    }

    /**
     * A main-looper handler of its own, separate from Bootstrap's.
     */
    private static final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** The AOD display's state as read on a frame (see onDisplayState). */
    public static void apply(int state) {
        onDisplayState(state);
    }

    /** Runs the task on the main thread, after the work already queued there. */
    public static void post(Runnable task) {
        handler.post(task);
    }

    /** Runs the callback on the main thread, after the work already queued there. */
    public static void post(NoArgCallback task) {
        // The method reference wraps the callback in a Runnable, and the callback's return value
        // is dropped.
        handler.post(task::invoke);
    }

    /** Queues a surface task on the main thread (as post). */
    public static void submit(Runnable task) {
        handler.post(task);
    }

    /** Publishes a brightness handed on as a state (as update). */
    public static void publish(BrightnessState state) {
        // The long value is narrowed to int before update compares it.
        update((int) state.value);
    }
}
