/*
 * Static holder mixing UI constants with one merge rule for pending state; the icon fields are
 * read once, when the class initializes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.eza.hyperglow.ui.AppIcons;

/**
 * Shared holder: the settings app's icons and the diagnostic data policy
 * link.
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
        // Opens a fixed policy address through Links.openUrl with the caller's context.
        Links.openUrl(context, "https://git.example/dev/hyperglow/blob/main/PRIVACY.md");
    }

    /**
     * Folds a keepalive into the state still pending delivery: a pending keepalive of the same
     * revision gives way to the newer one. Null when there is nothing to fold into.
     */
    public static StateSnapshot2 mergeKeepalive(StateSnapshot2 pending, ResetStateEvent keepalive) {
        // Only a pending keepalive can be replaced, and only by one of the same revision whose
        // stamp is not older: pending stamp 5 with a new stamp 7 gives the new one, pending 9
        // gives null. A null pending also gives null.
        if (pending instanceof ResetStateEvent && pending.revision() == keepalive.revision()
                && ((ResetStateEvent) pending).stamp <= keepalive.stamp) {
            return keepalive;
        }
        return null;
    }
}
