/*
 * Toggle callback that records a boolean setting only while enabled is true. Kind 0 updates "aod",
 * and any other kind updates "lockscreen". Each accepted call builds a SettingUpdate carrying the
 * checked value and hands it to recorder; when enabled is false the input is ignored.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ScreenEventTracker implements AnimationParams {
    public boolean enabled;
    public SettingsAutoSaver recorder;
    public final int kind;

    public ScreenEventTracker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final boolean enabled = this.enabled;
                final SettingsAutoSaver recorder = this.recorder;
                boolean checked = (Boolean) input;
                if (enabled) {
                    // recorder must be non-null whenever enabled is true; otherwise this check
                    // throws NullPointerException.
                    recorder.getClass();
                    SettingUpdate settingUpdate = new SettingUpdate(20);
                    settingUpdate.value = checked;
                    // The fence makes the value written to the update visible before the update is
                    // passed to the recorder.
                    VarHandle.storeStoreFence();
                    recorder.updateSettingFor("aod", settingUpdate);
                }

                return unit;
            }
            // Every kind other than 0 lands here, so any nonzero kind targets "lockscreen".
            default: {
                final boolean enabled = this.enabled;
                final SettingsAutoSaver recorder = this.recorder;
                boolean checked = (Boolean) input;
                if (enabled) {
                    recorder.getClass();
                    SettingUpdate settingUpdate = new SettingUpdate(20);
                    settingUpdate.value = checked;
                    VarHandle.storeStoreFence();
                    recorder.updateSettingFor("lockscreen", settingUpdate);
                }

                return unit;
            }
        }
    }
}
