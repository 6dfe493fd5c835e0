/*
 * Turns a settings row's new value into a change on the saver: invoke chooses a path by caseId,
 * either writing the diagnostic flow directly, passing an ArgumentMapper built by mapper, or
 * giving updateSetting a function that rebuilds the AodRenderConfig through with. saver must be
 * assigned before the first invoke, and every path returns Unit.
 */
package unnamed;

import kotlin.Unit;

/**
 * The change callbacks of the AOD canvas, diagnostics and advanced settings rows, picked by
 * caseId; each hands the new value to {@link #saver}. Cases: 0 canvas orientation, 3 diagnostic
 * logging, 10 hide launcher icon, 11 hide from recents, 14-22 canvas sliders (landscape Y padding,
 * landscape text size, width, height, anchor, landscape anchor, portrait X and Y padding, landscape
 * X padding; all but the anchors through the first commit's ArgumentMapper), 23 rotation settle time.
 */
public final class ValueChangeAction implements AnimationParams, UnaryLambda {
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
                // The flow write and the dirty mark happen under the saver's lock, and a disposed
                // saver drops the value, so no change lands after disposal.
                synchronized (saver.lock) {
                    if (!saver.disposed) {
                        saver.diagnosticFlow.setValue(value);
                        // Mask 3 marks only the diagnostic flag write.
                        SettingsAutoSaver.markDirty(saver, false, false, 3);
                    }
                }
                break;
            case 14:
            case 15:
            case 20:
            case 21:
            case 22:
                // Cases 14, 15 and 20 to 22 hand updateSetting a mapper; case 20 with 12.9f sends
                // mode 10 with offset 12.
                saver.updateSetting(mapper(value), true);
                break;
            case 16:
            case 17:
                // Width and height go through updateSettingFor under the "aod" key, without the
                // boolean flag that the other update paths pass.
                saver.updateSettingFor("aod", mapper(value));
                break;
            default:
                // Cases 0, 10, 11, 18, 19, 23 and any other id land here; the lambda copies
                // whichever config it is given, so the change applies to the config that
                // updateSetting supplies.
                saver.updateSetting(config -> with((AodRenderConfig) config, value), true);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The first commit's setter of this canvas slider's field (its ArgumentMapper mode), set to the
     * slider's whole value: 14 landscape Y padding, 15 landscape text size, 16 width, 17 height,
     * 20-22 portrait X, portrait Y and landscape X padding.
     */
    private ArgumentMapper mapper(Object value) {
        int mode;
        // Any id not listed, 22 among them, gets mode 7.
        switch (caseId) {
            case 14:
                mode = 13;
                break;
            case 15:
                mode = 11;
                break;
            case 16:
                mode = 12;
                break;
            case 17:
                mode = 9;
                break;
            case 20:
                mode = 10;
                break;
            case 21:
                mode = 5;
                break;
            default:
                mode = 7;
                break;
        }
        ArgumentMapper mapper = new ArgumentMapper(mode);
        // intValue truncates toward zero, so 12.9f gives 12 and -0.5f gives 0; a value that is not
        // a Number throws ClassCastException.
        mapper.offset = ((Number) value).intValue();
        return mapper;
    }

    /** The config with this case's field set to value. */
    private AodRenderConfig with(AodRenderConfig c, Object value) {
        // Starts from the current values so that only this case's own field changes.
        String rotationMode = c.aodRotationMode;
        long settleMs = c.aodRotationSettleMs;
        float anchor = c.aodCanvasAnchor;
        float anchorLandscape = c.aodCanvasAnchorLandscape;
        boolean hideIcon = c.hideLauncherIcon;
        boolean hideRecents = c.hideFromRecents;
        switch (caseId) {
            case 0:
                rotationMode = (String) value;
                break;
            case 10:
                // Unboxing a null Boolean throws NullPointerException.
                hideIcon = (Boolean) value;
                break;
            case 11:
                hideRecents = (Boolean) value;
                break;
            case 18:
                anchor = ((Number) value).floatValue();
                break;
            case 19:
                anchorLandscape = ((Number) value).floatValue();
                break;
            default:
                // The value is parsed from its text, so Integer 800, Long 800 and "800" all give
                // 800L, while a Float 800.0 gives "800.0" and throws NumberFormatException.
                settleMs = Long.parseLong(String.valueOf(value));
                break;
        }
        // The rotate-with-device flag follows the "auto" orientation mode.
        return AodRenderConfig.copy$default(c, c.aodEnabled, c.lockscreenEnabled, c.alignment, c.secondaryMode,
                c.overflowMode, c.metadataVisible, c.metadataAnchor, c.metadataLayout, c.weight, c.textSize,
                c.textSizeCustom, c.fontFamily, c.animation, c.glow, c.adaptiveSectioning, c.keepAwake,
                c.keepAwakeUnsynced, c.keepAwakeDurationMs, c.experimentalPositionFollowing, c.burnInPattern,
                c.burnInIntervalMs, c.suppressStockAodContent, "auto".equals(rotationMode), rotationMode, anchor,
                settleMs, anchorLandscape, c.aodLandscapeTextScale, c.aodCanvasPaddingPortraitXPercent,
                c.aodCanvasPaddingPortraitYPercent, c.aodCanvasPaddingLandscapeXPercent, c.aodCanvasPaddingLandscapeYPercent,
                c.pauseLingerMs, c.lockscreenKeepAwake, c.raiseToAod, c.suppressLockscreenEditorLongPress,
                c.songChangeInfoEnabled, c.songIntroDurationMs, hideIcon, hideRecents, c.duetEnabled,
                c.aodBrightnessOverride, c.aodBrightnessLevel, 0, 0);
    }
}
