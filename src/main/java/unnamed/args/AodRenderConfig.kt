package unnamed.args

/**
 * [unnamed.AodRenderConfig]'s constructor under its parameter names, which the Kotlin callers name
 * (import it explicitly: it then takes precedence over the Java constructor of the same name).
 */
fun AodRenderConfig(
    aodEnabled: Boolean, lockscreenEnabled: Boolean, seamlessTransitionEnabled: Boolean,
    alignment: String, secondaryMode: String, overflowMode: String, metadataVisible: String,
    metadataAnchor: String, metadataLayout: String, weight: String, textSize: String, textSizeCustom: Int,
    fontFamily: String, animation: String, glow: String, adaptiveSectioning: Boolean, keepAwake: Boolean,
    keepAwakeUnsynced: Boolean, keepAwakeDurationMs: Long, experimentalPositionFollowing: Boolean,
    burnInPattern: String, burnInIntervalMs: Long, suppressStockAodContent: Boolean,
    aodRotateWithDevice: Boolean, aodRotationMode: String, aodCanvasAnchor: Float, aodRotationSettleMs: Long,
    aodCanvasAnchorLandscape: Float, aodLandscapeTextScale: Float, aodCanvasPaddingPortraitXPercent: Float,
    aodCanvasPaddingPortraitYPercent: Float, aodCanvasPaddingLandscapeXPercent: Float,
    aodCanvasPaddingLandscapeYPercent: Float, pauseLingerMs: Long, lockscreenKeepAwake: Boolean,
    raiseToAod: Boolean, suppressLockscreenEditorLongPress: Boolean, songChangeInfoEnabled: Boolean,
    songIntroDurationMs: Long, hideLauncherIcon: Boolean, hideFromRecents: Boolean, duetEnabled: Boolean,
    aodBrightnessOverride: Boolean, aodBrightnessLevel: Int,
): unnamed.AodRenderConfig = unnamed.AodRenderConfig(
    aodEnabled, lockscreenEnabled, seamlessTransitionEnabled, alignment, secondaryMode, overflowMode,
    metadataVisible, metadataAnchor, metadataLayout, weight, textSize, textSizeCustom, fontFamily, animation,
    glow, adaptiveSectioning, keepAwake, keepAwakeUnsynced, keepAwakeDurationMs, experimentalPositionFollowing,
    burnInPattern, burnInIntervalMs, suppressStockAodContent, aodRotateWithDevice, aodRotationMode,
    aodCanvasAnchor, aodRotationSettleMs, aodCanvasAnchorLandscape, aodLandscapeTextScale,
    aodCanvasPaddingPortraitXPercent, aodCanvasPaddingPortraitYPercent, aodCanvasPaddingLandscapeXPercent,
    aodCanvasPaddingLandscapeYPercent, pauseLingerMs, lockscreenKeepAwake, raiseToAod,
    suppressLockscreenEditorLongPress, songChangeInfoEnabled, songIntroDurationMs, hideLauncherIcon,
    hideFromRecents, duetEnabled, aodBrightnessOverride, aodBrightnessLevel,
)
