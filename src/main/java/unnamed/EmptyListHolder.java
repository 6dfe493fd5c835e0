/*
 * Gathers static helpers used by the settings screens: shared empty lists, a palette edit on
 * Dimensions, HSV-to-hex colour conversion, theme labels, and thin composable wrappers around
 * widget rows and sliders. The composable helpers either forward the caller's composer and change
 * flags or pass 0. Several of them cast untyped arguments to Kotlin function types, so callers
 * must pass lambdas of the matching arity.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

/** The shared empty list, the colour picker's helpers and the theme choice labels. */
public final class EmptyListHolder {
    /** The shared empty, read-only list (Kotlin's EmptyList). */
    public static final List EMPTY = EmptyList.INSTANCE;

    private EmptyListHolder() {
    }

    /** The same shared empty list as {@link #EMPTY}. */
    public static final List INSTANCE = EmptyList.INSTANCE;

    /**
     * A copy of dimensions whose palette maps key to color; every other field is kept (mask
     * 0xEFFFFFFF replaces only the palette, bit 28).
     */
    public static Dimensions withColor(Dimensions dimensions, String key, String color) {
        // A new LinkedHashMap keeps the existing palette's key order and leaves the original map
        // untouched; a null palette starts empty.
        java.util.Map<String, String> palette = new java.util.LinkedHashMap<>();
        if (dimensions.colorValues != null) {
            palette.putAll(dimensions.colorValues);
        }
        // put replaces an existing key in place, so re-colouring an existing key keeps its
        // position while a new key goes last.
        palette.put(key, color);
        // Every argument except the palette is a placeholder that copy ignores because its mask
        // bit is set. Only bit 28 is clear, so copy takes the new palette and keeps all other
        // fields.
        return Dimensions.copy$default(dimensions, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, palette, null, null, 0.0f, 0xEFFFFFFF);
    }

    /** The empty list that the colour picker's drag handlers read (kotlin's emptyList()). */
    public static final List items = EmptyList.INSTANCE;

    /**
     * Hands the colour of the picker's hue (degrees), saturation and brightness states (0..1) to
     * onColorChange as an upper-case "#RRGGBB" string.
     */
    public static void notifyColorChange(kotlin.jvm.functions.Function1 onColorChange,
            ComposeStateHandle hue, ComposeStateHandle saturation, ComposeStateHandle brightness) {
        float[] hsv = {((Number) hue.getValue()).floatValue(), ((Number) saturation.getValue()).floatValue(),
                ((Number) brightness.getValue()).floatValue()};
        // HSVToColor yields an opaque ARGB int, and masking off alpha leaves exactly six hex
        // digits: hue 0, saturation 1 and brightness 1 give "#FF0000".
        int rgb = android.graphics.Color.HSVToColor(hsv) & 0xFFFFFF;
        // Locale.ROOT keeps the hex digits ASCII whatever the device locale.
        onColorChange.invoke(String.format(java.util.Locale.ROOT, "#%06X", rgb));
    }

    /** The label of a theme choice: follow the system, light or dark. */
    public static String displayName(android.content.Context context, ThemeMode mode) {
        switch (mode) {
            case LIGHT:
                return context.getString(com.eza.hyperglow.R.string.theme_light);
            case DARK:
                return context.getString(com.eza.hyperglow.R.string.theme_dark);
            // Any mode other than LIGHT or DARK falls back to the system label; a null mode throws
            // NullPointerException in the switch.
            default:
                return context.getString(com.eza.hyperglow.R.string.theme_system);
        }
    }

    /** A clickable row with the title (ScreenContentLambda case 5 restarts it). */
    public static void b(TypefaceHolder holder, String title, AnimationEndListener onClick,
            androidx.compose.runtime.Composer composer, int changed) {
        // onClick must also be a Kotlin Function0 at runtime, and the row is always enabled.
        hyperwidgets.Widgets.BasicComponent(title, null, null, false, (kotlin.jvm.functions.Function0) onClick, true, composer, 0);
    }

    /** The AOD canvas orientations that the orientation picker offers. */
    public static final List ORIENTATION_VALUES = java.util.List.of("portrait", "landscape", "landscape_reverse", "auto");

    /** The rotation settle times (ms) offered while the canvas follows the device ("auto"). */
    public static final Iterable ROTATION_SETTLE_VALUES = java.util.List.of(250L, 500L, 1000L, 1500L, 2000L, 3000L);

    /** An option row of the AOD canvas section: the setting's title and its value; a click opens its picker. */
    public static void settingItem(SettingKey key, String value, NoArgCallback onClick, ComposerHandle composer, int changed) {
        // Forwards everything unchanged to SettingsWidgets, including the caller's change flags.
        SettingsWidgets.optionRow(key, value, onClick, composer, changed);
    }

    /** A whole-percent slider row of the AOD canvas section (see SettingsWidgets.intSlider). */
    public static void sliderItem(String title, int value, IntSliderRange range, UnaryLambda onChange, int step, ComposerHandle composer, int changed) {
        SettingsWidgets.intSlider(title, value, range, onChange, step, composer, changed);
    }

    /** The canvas anchor row: a 0-1 slider (see SettingsWidgets.floatSlider). */
    public static void anchorItem(String title, float value, UnaryLambda onChange, ComposerHandle composer, int changed) {
        SettingsWidgets.floatSlider(title, value, onChange, composer, changed);
    }

    /**
     * A surface card's body: the surface's on/off switch (key "aod" or "lockscreen", checked, enabled,
     * onCheckedChange), its content (a composable (Composer, Int) lambda) and a row that resets the
     * surface's settings to their defaults (onReset).
     */
    public static void renderTagged(SettingsAutoSaver saver, String key, boolean checked, boolean enabled,
            AnimationParams onCheckedChange, AnimationEndListener onReset, Object content, ComposerHandle composer, int changed) {
        // Any key other than "aod" gets the lockscreen title.
        int title = "aod".equals(key) ? com.eza.hyperglow.R.string.setting_aod_lyrics
                : com.eza.hyperglow.R.string.setting_lockscreen_lyrics;
        // The switch, then the content, then the reset row are emitted into the same composer in
        // that order; the reset row is enabled exactly when the switch is.
        hyperwidgets.SwitchWidgets.SwitchPreference(StringResourceHelpers.stringResource(title, composer), null, checked,
                (kotlin.jvm.functions.Function1) onCheckedChange, enabled, composer.composer, 0);
        ((kotlin.jvm.functions.Function2) content).invoke(composer.composer, 0);
        hyperwidgets.Widgets.BasicComponent(StringResourceHelpers.stringResource(com.eza.hyperglow.R.string.action_reset_surface, composer), null, null,
                false, (kotlin.jvm.functions.Function0) onReset, enabled, composer.composer, 0);
    }

    /**
     * The diagnostics result panel's content holder: the panel's rows (a composable lambda taking the
     * composer and change flags) emitted in place, in the card column that holds the panel.
     */
    @SuppressWarnings("unchecked")
    public static void renderBox(androidx.compose.ui.Modifier modifier, Object content, ComposerHandle composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer.composer, 0);
    }
}
