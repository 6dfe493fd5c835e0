/*
 * Launches an external viewer for a URL through an implicit ACTION_VIEW intent, and swallows the
 * case where no app can handle it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opens web links in the browser. */
public final class Links {
    private Links() {
    }

    /**
     * Starts a view intent for url. From a non-activity context the intent gets a new task. When no
     * app can open it, the failure is logged and nothing else happens.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // because there is no task to join.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only ActivityNotFoundException is caught; other exceptions from startActivity, such as a
        // security refusal, reach the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("HyperGlow", "No app opens " + url, e);
        }
    }
}
