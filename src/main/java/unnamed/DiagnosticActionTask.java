/*
 * A no-argument callback whose kind picks one of two diagnostic-draft actions. Kind 0 discards a
 * pending report: it deletes the cached pending JSON file, clears the diagnostic_draft
 * preferences, resets the draft and pending states and posts the localized discarded status. Any
 * other kind stores a submission's content as the draft and launches the ActivityResultLauncher
 * with "HyperGlow-<reportId>.json". If that launch fails, the draft is reset and a toast is shown.
 * pendingFlag and statusHolder hold different types depending on kind, so they must be filled to
 * match kind before invoke.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;

import com.eza.hyperglow.R;

import java.io.File;
import kotlin.Unit;

public final class DiagnosticActionTask implements AnimationEndListener {
    public final int kind;
    /**
     * For kind 0 this is the ComposeStateHandle of the pending flag; for other kinds it is the
     * SubmissionResult to save.
     */
    public Object pendingFlag;
    /**
     * For kind 0 this is the status-text state; for other kinds it is the ActivityResultLauncher.
     */
    public Object statusHolder;
    public ComposeStateHandle draftState;
    public Context appContext;

    public DiagnosticActionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default: {
                final SubmissionResult submission = (SubmissionResult)this.pendingFlag;
                final ComposeStateHandle draftState = this.draftState;
                final ActivityResultLauncher launcher = (ActivityResultLauncher)this.statusHolder;
                final Context context = this.appContext;
                // The draft is set before launching, so the failure path below can undo it by
                // setting it back to null.
                draftState.setValue(submission.content);
                Object outcome;
                try {
                    launcher.launch("HyperGlow-" + submission.receipt.reportId + ".json");
                    outcome = unit;
                }
                catch (Throwable error) {
                    // outcome is unit on success; otherwise it is whatever MathUtils.w returns for
                    // the error, which NullCheckUtils.a tests next.
                    outcome = MathUtils.w(error);
                }
                if (NullCheckUtils.a(outcome) != null) {
                    draftState.setValue(null);
                    Toast.makeText(context, (CharSequence)context.getString(R.string.diagnostic_json_save_failed), 1).show();
                }
                break;
            }
            case 0: {
                final Context context = this.appContext;
                final ComposeStateHandle draftState = this.draftState;
                final ComposeStateHandle pendingFlag = (ComposeStateHandle)this.pendingFlag;
                final ComposeStateHandle status = (ComposeStateHandle)this.statusHolder;
                context.getClass();
                try {
                    // A failed delete is swallowed, so the preferences and states are still reset.
                    new File(context.getCacheDir(), "diagnostic-report-pending.json").delete();
                }
                catch (Throwable error) {
                    MathUtils.w(error);
                }
                // commit() writes the cleared preferences synchronously before the states change.
                context.getSharedPreferences("diagnostic_draft", 0).edit().clear().commit();
                draftState.setValue(null);
                pendingFlag.setValue(false);
                final String string = context.getString(R.string.diagnostic_status_discarded);
                string.getClass();
                status.setValue(string);
                break;
            }
        }
        return unit;
    }
}
