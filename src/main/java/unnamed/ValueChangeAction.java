package unnamed;

import kotlin.Unit;

/**
 * The change callbacks of the AOD canvas, diagnostics and advanced settings rows, picked by
 * caseId; each hands the new value to {@link #saver}. Cases: 0 canvas orientation, 3 diagnostic
 * logging, 10 hide launcher icon, 11 hide from recents, 14-22 canvas sliders (landscape Y padding,
 * landscape text size, width, height, anchor, landscape anchor, portrait X and Y padding, landscape
 * X padding), 23 rotation settle time.
 */
public final class ValueChangeAction implements AnimationParams, qc0 {
    public final int caseId;
    public SettingsAutoSaver saver;

    public ValueChangeAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsAutoSaver saver = this.saver;
        switch (caseId) {
            case 3:
                synchronized (saver.lock) {
                    if (!saver.disposed) {
                        saver.diagnosticFlow.setValue(value);
                        // Mask 3 marks only the diagnostic flag write.
                        SettingsAutoSaver.markDirty(saver, false, false, 3);
                    }
                }
                break;
            case 16:
            case 17: {
                float fraction = ((Number) value).floatValue() / 100.0F;
                boolean width = caseId == 16;
                saver.updateSettingFor("aod", dims -> {
                    Dimensions d = (Dimensions) dims;
                    return Dimensions.copy(d, false, null, fraction, fraction, 0F, null, null, null, null, null, false,
                            0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false,
                            null, null, null, 0F, width ? ~0x4 : ~0x8);
                });
                break;
            }
            default:
                saver.updateSetting(config -> with((AodRenderConfig) config, value), true);
                break;
        }
        return Unit.INSTANCE;
    }

    /** The config with this case's field set to value. */
    private AodRenderConfig with(AodRenderConfig c, Object value) {
        String rotationMode = c.aodRotationMode;
        long settleMs = c.aodRotationSettleMs;
        float anchor = c.aodCanvasAnchor;
        float anchorLandscape = c.aodCanvasAnchorLandscape;
        float landscapeScale = c.aodLandscapeTextScale;
        float padPortraitX = c.aodCanvasPaddingPortraitXPercent;
        float padPortraitY = c.aodCanvasPaddingPortraitYPercent;
        float padLandscapeX = c.aodCanvasPaddingLandscapeXPercent;
        float padLandscapeY = c.aodCanvasPaddingLandscapeYPercent;
        boolean hideIcon = c.hideLauncherIcon;
        boolean hideRecents = c.hideFromRecents;
        switch (caseId) {
            case 0:
                rotationMode = (String) value;
                break;
            case 10:
                hideIcon = (Boolean) value;
                break;
            case 11:
                hideRecents = (Boolean) value;
                break;
            case 14:
                padLandscapeY = ((Number) value).floatValue();
                break;
            case 15:
                landscapeScale = ((Number) value).floatValue() / 100.0F;
                break;
            case 18:
                anchor = ((Number) value).floatValue();
                break;
            case 19:
                anchorLandscape = ((Number) value).floatValue();
                break;
            case 20:
                padPortraitX = ((Number) value).floatValue();
                break;
            case 21:
                padPortraitY = ((Number) value).floatValue();
                break;
            case 22:
                padLandscapeX = ((Number) value).floatValue();
                break;
            default:
                settleMs = Long.parseLong(String.valueOf(value));
                break;
        }
        // The rotate-with-device flag follows the "auto" orientation mode.
        return AodRenderConfig.copy$default(c, c.aodEnabled, c.lockscreenEnabled, c.alignment, c.secondaryMode,
                c.overflowMode, c.metadataVisible, c.metadataAnchor, c.metadataLayout, c.weight, c.textSize,
                c.textSizeCustom, c.fontFamily, c.animation, c.glow, c.adaptiveSectioning, c.keepAwake,
                c.keepAwakeUnsynced, c.keepAwakeDurationMs, c.experimentalPositionFollowing, c.burnInPattern,
                c.burnInIntervalMs, c.suppressStockAodContent, "auto".equals(rotationMode), rotationMode, anchor,
                settleMs, anchorLandscape, landscapeScale, padPortraitX, padPortraitY, padLandscapeX, padLandscapeY,
                c.pauseLingerMs, c.lockscreenKeepAwake, c.raiseToAod, c.suppressLockscreenEditorLongPress,
                c.songChangeInfoEnabled, c.songIntroDurationMs, hideIcon, hideRecents, c.duetEnabled,
                c.aodBrightnessOverride, c.aodBrightnessLevel, 0, 0);
    }
}
