/*
 * Maps each aod_render preference key to the AodRenderConfig field that holds its value, with one
 * list per value type, so a caller can walk each list and read the matching value from a config.
 * The key strings are what sits in storage, so renaming one leaves previously saved values unread.
 * Renaming a field only touches its lambda.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The {@code aod_render} keys, by type, with the AodRenderConfig field each one stores (the keys
 * SurfaceCustomizer.loadAodSettings reads back).
 */
public final class AodRenderKeys {
    private AodRenderKeys() {
    }

    /**
     * Arrays.asList gives fixed-size lists, so entries cannot be added or removed at run time.
     * Several keys differ from their field names: override_brightness holds aodBrightnessOverride,
     * while aod_brightness below holds aodBrightnessLevel.
     */
    public static final List<BooleanPreference> booleanEntries = Arrays.asList(
            new BooleanPreference("aod_enabled", c -> c.aodEnabled),
            new BooleanPreference("lockscreen_enabled", c -> c.lockscreenEnabled),
            new BooleanPreference("seamless_transition_enabled", c -> c.seamlessTransitionEnabled),
            new BooleanPreference("adaptive_sectioning", c -> c.adaptiveSectioning),
            new BooleanPreference("keep_awake", c -> c.keepAwake),
            new BooleanPreference("keep_awake_unsynced", c -> c.keepAwakeUnsynced),
            new BooleanPreference("experimental_position_following", c -> c.experimentalPositionFollowing),
            new BooleanPreference("suppress_stock_aod_content", c -> c.suppressStockAodContent),
            new BooleanPreference("aod_rotate_with_device", c -> c.aodRotateWithDevice),
            new BooleanPreference("lockscreen_keep_awake", c -> c.lockscreenKeepAwake),
            new BooleanPreference("raise_to_aod", c -> c.raiseToAod),
            new BooleanPreference("suppress_lockscreen_editor_long_press", c -> c.suppressLockscreenEditorLongPress),
            new BooleanPreference("song_change_info_enabled", c -> c.songChangeInfoEnabled),
            new BooleanPreference("hide_launcher_icon", c -> c.hideLauncherIcon),
            new BooleanPreference("hide_from_recents", c -> c.hideFromRecents),
            new BooleanPreference("duet_enabled", c -> c.duetEnabled),
            new BooleanPreference("override_brightness", c -> c.aodBrightnessOverride));

    /**
     * Both are plain ints here. Nothing in this list enforces the 10-255 range that the brightness
     * level is kept in by AodSettingChange and the settings load.
     */
    public static final List<IntPreference> intEntries = Arrays.asList(
            new IntPreference("text_size_custom", c -> c.textSizeCustom),
            new IntPreference("aod_brightness", c -> c.aodBrightnessLevel));

    /**
     * Canvas anchors, the landscape text scale and four padding percentages. The padding keys pair
     * by their portrait/landscape and x/y parts, so each of the four is a separate stored value.
     */
    public static final List<FloatPreference> floatEntries = Arrays.asList(
            new FloatPreference("aod_canvas_anchor", c -> c.aodCanvasAnchor),
            new FloatPreference("aod_canvas_anchor_landscape", c -> c.aodCanvasAnchorLandscape),
            new FloatPreference("aod_landscape_text_scale", c -> c.aodLandscapeTextScale),
            new FloatPreference("aod_canvas_padding_portrait_x_percent", c -> c.aodCanvasPaddingPortraitXPercent),
            new FloatPreference("aod_canvas_padding_portrait_y_percent", c -> c.aodCanvasPaddingPortraitYPercent),
            new FloatPreference("aod_canvas_padding_landscape_x_percent", c -> c.aodCanvasPaddingLandscapeXPercent),
            new FloatPreference("aod_canvas_padding_landscape_y_percent", c -> c.aodCanvasPaddingLandscapeYPercent));

    /**
     * Durations and intervals in milliseconds, stored as long.
     */
    public static final List<LongPreference> longEntries = Arrays.asList(
            new LongPreference("keep_awake_duration_ms", c -> c.keepAwakeDurationMs),
            new LongPreference("burn_in_interval_ms", c -> c.burnInIntervalMs),
            new LongPreference("aod_rotation_settle_ms", c -> c.aodRotationSettleMs),
            new LongPreference("pause_linger_ms", c -> c.pauseLingerMs),
            new LongPreference("song_intro_duration_ms", c -> c.songIntroDurationMs));

    /**
     * Mode choices stored as strings, so a value that is not recognised is only caught by whatever
     * parses it. The keys secondary and overflow hold secondaryMode and overflowMode.
     */
    public static final List<StringPreference> stringEntries = Arrays.asList(
            new StringPreference("alignment", c -> c.alignment),
            new StringPreference("secondary", c -> c.secondaryMode),
            new StringPreference("overflow", c -> c.overflowMode),
            new StringPreference("metadata_visible", c -> c.metadataVisible),
            new StringPreference("metadata_anchor", c -> c.metadataAnchor),
            new StringPreference("metadata_layout", c -> c.metadataLayout),
            new StringPreference("weight", c -> c.weight),
            new StringPreference("text_size", c -> c.textSize),
            new StringPreference("font_family", c -> c.fontFamily),
            new StringPreference("animation", c -> c.animation),
            new StringPreference("glow", c -> c.glow),
            new StringPreference("burn_in_pattern", c -> c.burnInPattern),
            new StringPreference("aod_rotation_mode", c -> c.aodRotationMode));
}
