/*
 * Static builders for settings rows that turn a value and a callback into a call on the widget
 * library, resolving titles from string resources when given a key. The slider builders convert
 * between the library's float position and the int or float values that callers keep. unitSlider
 * does the snapping and clamping for every int slider, and intSlider only fixes its unit.
 */
package unnamed;

import android.content.Context;

import hyperwidgets.PreferenceWidgets;
import hyperwidgets.Widgets;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * The settings rows that the AOD canvas section and the surface panels draw, handed on to the widget
 * library (the stand-in in stubs/hyperwidgets): option rows, sliders and the lyric size stepper.
 */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /** The theme presets listed after "follow Xiaomi" in the theme panel: the first commit's theme names. */
    @SuppressWarnings("unchecked")
    public static final List<String> themeOptions = java.util.List.copyOf((java.util.Set<String>) ThemeUtils.validThemeNames);

    /** An option row: the setting's title with the current value below it; a click opens its picker. */
    public static void optionRow(SettingKey key, String value, Function0 onClick, ComposerHandle composer, int changed) {
        String title = StringResourceHelpers.stringResource(key.titleRes, composer);
        Widgets.BasicComponent(title, value, null, true, onClick, true, composer.composer, 0);
    }

    /**
     * A slider over the whole percents of range that snaps to multiples of step and shows the value
     * with "%"; onChange gets the new value as an Integer.
     */
    public static void intSlider(String title, int value, IndexRange range, Function1 onChange, int step, ComposerHandle composer,
            int changed) {
        unitSlider(title, value, range, step, "%", onChange, composer, changed, 0);
    }

    /** A slider over range in steps of step, showing the value followed by unit; onChange gets an Integer. */
    public static void unitSlider(String title, int value, IndexRange range, int step, String unit, Function1 onChange,
            ComposerHandle composer, int changed, int defaults) {
        int first = range.first;
        int last = range.last;
        // Whole-unit sliders run continuously (the value is rounded); coarser steps show their stops.
        int stops = step <= 1 ? 0 : Math.max(0, (last - first) / step - 1);
        PreferenceWidgets.SliderPreference(title, value + unit, value, RangesKt.rangeTo(first, last), stops,
                (Function1<Float, Unit>) position -> {
                    // Snaps the float position to the nearest multiple of step counted from first:
                    // with first 0 and step 10, position 37 gives round(3.7) = 4, so 40.
                    int snapped = first + Math.round((position - first) / step) * step;
                    // Clamping is needed when the range is not a multiple of step: with 0..95 and
                    // step 10, position 95 rounds to 100 and becomes 95.
                    int next = Math.max(first, Math.min(last, snapped));
                    // Compares with the value captured when the row was built, so onChange fires
                    // only when the snapped value differs, not on every movement within one stop.
                    if (next != value) {
                        onChange.invoke(next);
                    }
                    return Unit.INSTANCE;
                }, composer.composer, 0);
    }

    /** A continuous 0-1 slider that shows the value as a whole percent; onChange gets a Float. */
    public static void floatSlider(String title, float value, Function1 onChange, ComposerHandle composer, int changed) {
        // The label rounds to a whole percent, so 0.456 shows as 46%, while onChange gets the raw
        // float position.
        PreferenceWidgets.SliderPreference(title, Math.round(value * 100.0f) + "%", value, RangesKt.rangeTo(0.0f, 1.0f), 0,
                (Function1<Float, Unit>) position -> {
                    onChange.invoke(position);
                    return Unit.INSTANCE;
                }, composer.composer, 0);
    }

    /** The lyric size stepper: the size in percent with minus and plus, up to max. */
    public static void stepper(String title, int value, int max, Function0 onDecrease, Function0 onIncrease,
            ComposerHandle composer, int changed) {
        // The stepper's lower bound is fixed at 50.
        PreferenceWidgets.StepperPreference(title, value, 50, max, onDecrease, onIncrease, composer.composer, 0);
    }

    /** The profile's lyric size in percent: its custom size (DefaultConfig keeps it within 50-300). */
    public static int lyricSize(Dimensions profile) {
        return profile.textSizeCustom;
    }

    /** The label of a theme preset in the theme panel. */
    public static String optionLabel(Context context, String option) {
        return option;
    }
}
