/*
 * Action behind the lyric size stepper. invoke changes the profile under key through the view
 * model's updateSettingFor, clamps the new size and switches the profile to custom size. viewModel
 * and key must be set before invoke.
 */
package unnamed;

import kotlin.Unit;

/**
 * The lyric size stepper's buttons (ContentSettingsPage): case 0 makes the text of profile
 * {@link #key} one step smaller, case 1 one step larger. The size becomes the custom size, in steps of
 * 10 percent within 50-300 (the bounds DefaultConfig keeps it in).
 */
public final class StepAction implements NoArgFunction {
    public final int caseId;
    public SettingsAutoSaver viewModel;
    public String key;

    public StepAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        // Any case other than 0 counts as the larger step. For example, 295 plus 10 gives 305,
        // which is clamped to 300, and 55 minus 10 gives 45, which is clamped to 50.
        int delta = caseId == 0 ? -10 : 10;
        viewModel.updateSettingFor(key, profile -> {
            Dimensions d = (Dimensions) profile;
            int size = Math.max(50, Math.min(300, SettingsWidgets.lyricSize(d) + delta));
            // Mask ~(1 << 20) replaces only textSizeCustom; withTextSize then sets the size mode.
            return Dimensions.copy$default(d, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, size, null, null, null, null, null, false, false, null, null, null, 0.0f, ~(1 << 20)).withTextSize("custom");
        });
        return Unit.INSTANCE;
    }
}
