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
        if (brightness != value) {
            brightness = value;
            ModuleLifecycle.refresh("brightness");
        }
    }
}
