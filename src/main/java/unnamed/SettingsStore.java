package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings app's stores that {@link SettingsAutoSaver} loads and writes: the AOD render
 * settings ({@code aod_render}), the customization document ({@code surface_customization}) and
 * the diagnostic logging flag ({@code diagnostics}).
 */
public final class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The stored render settings (the defaults until SurfaceCustomizer.loadAodSettings is in the build). */
    public AodRenderConfig loadConfig() {
        return AodRenderConfig.DEFAULT;
    }

    /** The stored customization document, or the built-in one when none is stored or it does not parse. */
    public CustomizationDocument loadDocument() {
        String json = context.getSharedPreferences("surface_customization", 0).getString("document_json", null);
        CustomizationDocument document = json == null ? null : DefaultConfig.parse(json);
        return document != null ? document : DefaultConfig.fallback();
    }

    public boolean loadDiagnostic() {
        return context.getSharedPreferences("diagnostics", 0).getBoolean("diagnostic_logging", false);
    }

    public boolean writeDocument(CustomizationDocument document) {
        String json = DefaultConfig.json.encodeToString(CustomizationDocument.Companion.serializer(), document);
        return context.getSharedPreferences("surface_customization", 0).edit().putString("document_json", json).commit();
    }

    public boolean writeDiagnostic(boolean enabled) {
        return context.getSharedPreferences("diagnostics", 0).edit().putBoolean("diagnostic_logging", enabled).commit();
    }

    /** Applies a saved state: the render settings merged with the document reach {@code aod_render}. */
    public boolean apply(CustomizationDocument document, boolean diagnostic, AodRenderConfig config) {
        return writeConfig(config);
    }

    /**
     * Writes every render setting under the keys SurfaceCustomizer reads, then, once stored, shows or
     * hides the launcher icon and the recents entry as the settings say.
     */
    public boolean writeConfig(AodRenderConfig c) {
        SharedPreferences.Editor e = context.getSharedPreferences("aod_render", 0).edit();
        e.putBoolean("aod_enabled", c.aodEnabled).putBoolean("lockscreen_enabled", c.lockscreenEnabled)
                .putBoolean("seamless_transition_enabled", c.seamlessTransitionEnabled)
                .putString("alignment", c.alignment).putString("secondary", c.secondaryMode)
                .putString("overflow", c.overflowMode).putString("metadata_visible", c.metadataVisible)
                .putString("metadata_anchor", c.metadataAnchor).putString("metadata_layout", c.metadataLayout)
                .putString("weight", c.weight).putString("text_size", c.textSize)
                .putInt("text_size_custom", c.textSizeCustom).putString("font_family", c.fontFamily)
                .putString("animation", c.animation).putString("glow", c.glow)
                .putBoolean("adaptive_sectioning", c.adaptiveSectioning).putBoolean("keep_awake", c.keepAwake)
                .putBoolean("keep_awake_unsynced", c.keepAwakeUnsynced)
                .putLong("keep_awake_duration_ms", c.keepAwakeDurationMs)
                .putBoolean("experimental_position_following", c.experimentalPositionFollowing)
                .putString("burn_in_pattern", c.burnInPattern).putLong("burn_in_interval_ms", c.burnInIntervalMs)
                .putBoolean("suppress_stock_aod_content", c.suppressStockAodContent)
                .putBoolean("aod_rotate_with_device", c.aodRotateWithDevice)
                .putString("aod_rotation_mode", c.aodRotationMode).putFloat("aod_canvas_anchor", c.aodCanvasAnchor)
                .putLong("aod_rotation_settle_ms", c.aodRotationSettleMs)
                .putFloat("aod_canvas_anchor_landscape", c.aodCanvasAnchorLandscape)
                .putFloat("aod_landscape_text_scale", c.aodLandscapeTextScale)
                .putFloat("aod_canvas_padding_portrait_x_percent", c.aodCanvasPaddingPortraitXPercent)
                .putFloat("aod_canvas_padding_portrait_y_percent", c.aodCanvasPaddingPortraitYPercent)
                .putFloat("aod_canvas_padding_landscape_x_percent", c.aodCanvasPaddingLandscapeXPercent)
                .putFloat("aod_canvas_padding_landscape_y_percent", c.aodCanvasPaddingLandscapeYPercent)
                .putLong("pause_linger_ms", c.pauseLingerMs).putBoolean("lockscreen_keep_awake", c.lockscreenKeepAwake)
                .putBoolean("raise_to_aod", c.raiseToAod)
                .putBoolean("suppress_lockscreen_editor_long_press", c.suppressLockscreenEditorLongPress)
                .putBoolean("song_change_info_enabled", c.songChangeInfoEnabled)
                .putLong("song_intro_duration_ms", c.songIntroDurationMs)
                .putBoolean("hide_launcher_icon", c.hideLauncherIcon).putBoolean("hide_from_recents", c.hideFromRecents)
                .putBoolean("duet_enabled", c.duetEnabled).putBoolean("override_brightness", c.aodBrightnessOverride)
                .putInt("aod_brightness", c.aodBrightnessLevel);
        if (!e.commit()) {
            return false;
        }
        Logger.applyPrimaryToggle(context, c.hideLauncherIcon);
        Logger.applySecondaryToggle(context, c.hideFromRecents);
        return true;
    }
}
