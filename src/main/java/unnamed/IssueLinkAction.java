/*
 * Callback for the result card's two buttons; context and result must be assigned before invoke
 * runs, or it throws.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/**
 * The diagnostic result card's buttons: kind 0 copies the report id of {@link #result} to the
 * clipboard, kind 1 opens the result's issue link.
 */
public final class IssueLinkAction implements AnimationEndListener {
    public final int kind;
    public Context context;
    public SubmissionResult result;

    public IssueLinkAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the link branch, not just 1.
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("report id", result.receipt.reportId));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.issueUrl));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity, such as the application context.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return Unit.INSTANCE;
    }
}
