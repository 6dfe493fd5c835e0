/*
 * Runs one of several click actions, chosen by kind, when invoked as a Kotlin Function0, and
 * returns Unit from every branch. The public context field is not set by the constructor, so
 * callers must assign it before invoke(). Kinds 0 and 1 both call Icons.launch, kinds 2 to 4 each
 * open a fixed web page through Links.openUrl, and any other kind starts an app by package name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.eza.hyperglow.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0<Object>, AnimationEndListener {
    public Context context;
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit result = Unit.INSTANCE;
        Context context = this.context;
        switch (kind) {
            case 0:
                Icons.launch(context);
                return result;
            case 1:
                Icons.launch(context);
                return result;
            case 2:
                Links.openUrl(context, "https://git.example/dev/hyperglow");
                return result;
            case 3:
                Links.openUrl(context, "https://git.example/dev/hyperglow/releases/latest");
                return result;
            case 4:
                Links.openUrl(context, "https://git.example/dev/spicy-ex/releases");
                return result;
            default:
                // Any kind above 4, or below 0, looks up the launch intent for one fixed package;
                // a null intent is taken to mean the app is missing, so a long toast (length 1) is
                // shown instead.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.spotify.music");
                if (launchIntent != null) {
                    context.startActivity(launchIntent);
                } else {
                    Toast.makeText(context, context.getString(R.string.toast_spotify_not_installed), 1).show();
                }

                return result;
        }
    }
}
