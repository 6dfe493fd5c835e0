/*
 * Selects one AodRenderConfig field by kind and returns it boxed, for backup code that reads
 * settings through a generic callback.
 */
package unnamed;

/** Reads one AOD setting of an AodRenderConfig for the backup; kind picks the field (see RenderConfig). */
public final class AodSettingReader implements CurveFunctionsCallback {
    public final int kind;

    public AodSettingReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        AodRenderConfig config = (AodRenderConfig) value;
        // Only kinds 20 to 29 are handled and any other kind throws, so every kind number in use
        // must appear here. Example: kind 21 returns the portrait canvas anchor as a Float, and
        // kind 29 returns the keep-awake duration as a Long.
        switch (kind) {
            case 20:
                return config.aodEnabled;
            case 21:
                return config.aodCanvasAnchor;
            case 22:
                return config.lockscreenEnabled;
            case 23:
                return config.aodCanvasAnchorLandscape;
            case 24:
                return config.aodLandscapeTextScale;
            case 25:
                return config.aodCanvasPaddingPortraitXPercent;
            case 26:
                return config.aodCanvasPaddingPortraitYPercent;
            case 27:
                return config.aodCanvasPaddingLandscapeXPercent;
            case 28:
                return config.aodCanvasPaddingLandscapeYPercent;
            case 29:
                return config.keepAwakeDurationMs;
            default:
                throw new IllegalArgumentException("AodSettingReader kind " + kind);
        }
    }
}
