/*
 * Produces an edited surface profile: invoke casts its argument to Dimensions and returns
 * copy$default with value as the first field, leaving the others as they were. value is read at
 * call time and starts false until assigned.
 */
package unnamed;

/**
 * A surface profile edit for SettingsAutoSaver.updateSettingFor: kind 20 switches the surface on or
 * off ({@link #value}), keeping every other field.
 */
public final class SettingUpdate implements UnaryLambda {
    public final int kind;
    public boolean value;

    public SettingUpdate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object profile) {
        // Mask -2 replaces only bit 0, the enabled flag.
        return Dimensions.copy$default((Dimensions) profile, value, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -2);
    }
}
