/*
 * Turns a settings-row change into a config update. invoke either builds the burn-in setter (kind
 * 3) or passes a function that copies the current AodRenderConfig with one field replaced, and
 * hands the result to the saver. saver must be set before the first invoke, because the
 * constructor does not set it.
 */
package unnamed;

import kotlin.Unit;

/**
 * The change callbacks of the AOD behaviour rows (CaptureContent), picked by kind; each writes the new
 * value into the AOD render settings through {@link SettingsAutoSaver#updateSetting} (saved to
 * {@code aod_render}). Kinds: 0 keep the AOD awake while lyrics show, 1 brightness override, 2
 * brightness level (kept within 10-255, the range the settings load clamps it to), 3 burn-in pattern
 * (through ParamBinderFunction's burn-in setter, which also turns position following on).
 */
public final class AodSettingChange implements UnaryLambda {
    public final int kind;
    public SettingsAutoSaver saver;

    public AodSettingChange(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 3 goes through the shared setter so that its effect on position following applies;
        // value must be a String.
        if (kind == 3) {
            ParamBinderFunction setter = new ParamBinderFunction(18);
            setter.value = (String) value;
            saver.updateSetting(setter, true);
        } else {
            saver.updateSetting(config -> with((AodRenderConfig) config, value), true);
        }
        return Unit.INSTANCE;
    }

    /** The config with this kind's field set to value. */
    private AodRenderConfig with(AodRenderConfig c, Object value) {
        boolean keepAwake = c.keepAwake;
        boolean brightnessOverride = c.aodBrightnessOverride;
        int brightnessLevel = c.aodBrightnessLevel;
        switch (kind) {
            case 0:
                // value must be a Boolean here, or the cast throws.
                keepAwake = (Boolean) value;
                break;
            case 1:
                brightnessOverride = (Boolean) value;
                break;
            // Covers kind 2 and any kind other than 0, 1 and 3. Example: 300 becomes 255, 4
            // becomes 10, and 127.9 truncates to 127 before the clamp.
            default:
                brightnessLevel = Math.max(10, Math.min(255, ((Number) value).intValue()));
                break;
        }
        // Every field except the three locals is passed back unchanged, so a new AodRenderConfig
        // field must be added here in its position.
        return AodRenderConfig.copy$default(c, c.aodEnabled, c.lockscreenEnabled, c.alignment, c.secondaryMode,
                c.overflowMode, c.metadataVisible, c.metadataAnchor, c.metadataLayout, c.weight, c.textSize,
                c.textSizeCustom, c.fontFamily, c.animation, c.glow, c.adaptiveSectioning, keepAwake,
                c.keepAwakeUnsynced, c.keepAwakeDurationMs, c.experimentalPositionFollowing, c.burnInPattern,
                c.burnInIntervalMs, c.suppressStockAodContent, c.aodRotateWithDevice, c.aodRotationMode,
                c.aodCanvasAnchor, c.aodRotationSettleMs, c.aodCanvasAnchorLandscape, c.aodLandscapeTextScale,
                c.aodCanvasPaddingPortraitXPercent, c.aodCanvasPaddingPortraitYPercent,
                c.aodCanvasPaddingLandscapeXPercent, c.aodCanvasPaddingLandscapeYPercent, c.pauseLingerMs,
                c.lockscreenKeepAwake, c.raiseToAod, c.suppressLockscreenEditorLongPress, c.songChangeInfoEnabled,
                c.songIntroDurationMs, c.hideLauncherIcon, c.hideFromRecents, c.duetEnabled, brightnessOverride,
                brightnessLevel, 0, 0);
    }
}
