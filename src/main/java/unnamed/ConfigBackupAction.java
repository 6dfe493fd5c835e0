/*
 * Runs the stored ActivityResultLauncher when invoked: caseId 0 launches it with a suggested
 * backup file name, and any other caseId launches it with an array holding the JSON MIME type.
 * handler must be set before invoke, which returns Unit.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;

public final class ConfigBackupAction implements AnimationEndListener {
    public final int caseId;
    public ActivityResultLauncher handler;

    public ConfigBackupAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        ActivityResultLauncher handler = this.handler;
        switch (caseId) {
            case 0:
                handler.launch("hyperglow-config-backup.json");
                break;
            default:
                handler.launch(new String[]{"application/json"});
                break;
        }
        return unit;
    }
}
