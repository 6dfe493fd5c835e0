package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.eza.hyperglow.ui.AppIcons;

/**
 * Shared holder called under this name: the settings app's icons and the diagnostic data policy
 * link (several helpers add members here).
 */
public final class Icons {
    private Icons() {
    }

    /** Icon of the "Download Spicy EX" row. */
    public static final ImageVector download = AppIcons.download;

    /** Icon of the project link row. */
    public static final ImageVector github = AppIcons.github;

    /** Opens the diagnostic data policy, kept beside the project's sources. */
    public static void launch(Context context) {
        Links.openUrl(context, "https://git.example/dev/hyperglow/blob/main/PRIVACY.md");
    }
}
