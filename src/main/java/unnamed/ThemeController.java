/*
 * Keeps the app-wide theme choice as Compose state and turns it into window settings. select
 * stores a choice and, when given the main activity, runs DispatchRunnable 8 at once. applyTheme
 * reads the stored choice through isDark and sets the bar icons. Because mode is snapshot state,
 * composables that read it recompose after select.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.eza.hyperglow.ui.MainActivity;

/** The settings app's light or dark theme and the system bars that go with it. */
public final class ThemeController {
    private ThemeController() {
    }

    /**
     * The theme the settings app shows (the Settings page's theme choice; the system's at first). A
     * Compose state, so the screen shows a new choice at once.
     */
    public static final MutableState<ThemeMode> mode = SnapshotStateKt.mutableStateOf(ThemeMode.SYSTEM,
            SnapshotStateKt.structuralEqualityPolicy());

    /** Whether mode means dark for this context: SYSTEM reads the night bit of its configuration. */
    public static boolean isDark(Context context, ThemeMode mode) {
        switch (mode) {
            case LIGHT:
                return false;
            case DARK:
                return true;
            default:
                // For example, a configuration whose night bits equal UI_MODE_NIGHT_YES gives
                // dark, while UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED gives light.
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
        boolean dark = isDark(activity, mode.getValue());
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        // A bar with the light appearance draws dark icons, so each flag is the opposite of dark.
        controller.setAppearanceLightStatusBars(!dark);
        controller.setAppearanceLightNavigationBars(!dark);
    }

    /**
     * Makes mode the app's theme: the screen recomposes in it and DispatchRunnable 8 applies it to
     * the activity's system bars.
     */
    public static void select(Context context, ThemeMode mode) {
        // Under structural equality, setting the mode that is already stored does not notify the
        // state's readers.
        ThemeController.mode.setValue(mode);
        // Any other context only updates the state; its system bars stay as they are until
        // applyTheme runs.
        if (context instanceof MainActivity) {
            DispatchRunnable apply = new DispatchRunnable(8);
            apply.target = context;
            apply.run();
        }
    }
}
