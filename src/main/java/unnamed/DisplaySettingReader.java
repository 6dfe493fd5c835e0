/*
 * Reads one AodRenderConfig field chosen by a fixed kind code, so one class serves as several
 * field getters.
 */
package unnamed;

/** Reads one display setting of an AodRenderConfig for the backup; kind picks the field (see RenderConfig). */
public final class DisplaySettingReader implements CurveFunctionsCallback {
    public final int kind;

    public DisplaySettingReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be an AodRenderConfig, or the cast throws ClassCastException.
        AodRenderConfig config = (AodRenderConfig) value;
        // Kinds 0 to 3 map to fields. Any other kind fails only when invoke is called, not at
        // construction: kind 4 throws on the first invoke.
        switch (kind) {
            case 0:
                return config.hideFromRecents;
            case 1:
                return config.aodBrightnessOverride;
            case 2:
                return config.textSizeCustom;
            case 3:
                return config.aodBrightnessLevel;
            default:
                throw new IllegalArgumentException("DisplaySettingReader kind " + kind);
        }
    }
}
