package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.eza.hyperglow.ui.MainActivity;

/** The settings app's light or dark theme and the system bars that go with it. */
public final class ThemeController {
    private ThemeController() {
    }

    /** The theme the settings app shows; the app offers no choice yet, so it follows the system. */
    public static volatile ThemeMode mode = ThemeMode.SYSTEM;

    /** Whether mode means dark for this context: SYSTEM reads the night bit of its configuration. */
    public static boolean isDark(Context context, ThemeMode mode) {
        switch (mode) {
            case LIGHT:
                return false;
            case DARK:
                return true;
            default:
                int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                return night == Configuration.UI_MODE_NIGHT_YES;
        }
    }

    /**
     * Draws the activity edge to edge and gives the status and navigation bars dark icons on the
     * light theme and light icons on the dark one.
     */
    public static void applyTheme(MainActivity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        boolean dark = isDark(activity, mode);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(!dark);
        controller.setAppearanceLightNavigationBars(!dark);
    }

    /** Makes mode the app's theme; an activity is recreated so that it shows the new theme. */
    public static void select(Context context, ThemeMode mode) {
        ThemeController.mode = mode;
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).recreate();
        }
    }
}
