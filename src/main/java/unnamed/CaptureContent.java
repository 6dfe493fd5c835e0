/*
 * Draws three rows in a fixed order, then the level slider while the override is on and the
 * pattern picker while it is open, each branch in its own replace group. Every change handler is
 * an AodSettingChange of kind 0 to 3 bound to the saver in state. Whether the picker is open lives
 * in leadingContent: the pattern row sets it to true, and both picker exits set it back to false.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.eza.hyperglow.R;

import hyperwidgets.PreferenceWidgets;
import hyperwidgets.SwitchWidgets;
import hyperwidgets.Widgets;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * The AOD surface card's behaviour rows (the content DiagnosticCaptureComposable builds on every
 * run): keep the AOD awake while lyrics show ({@link #isExpanded}), the burn-in pattern
 * ({@link #label}, chosen in a picker that is open while {@link #leadingContent} holds true), the
 * brightness override ({@link #isSelected}) and, while it is on, the brightness level (10-255, read
 * from the render settings state in {@link #trailingContent}). The rows are enabled when
 * {@link #hasFocus} is set; each change is written to the render settings through
 * {@link AodSettingChange} and saved to {@code aod_render} by {@link #state}. The other fields are
 * carried as the card sets them; these rows do not read them.
 */
public final class CaptureContent implements TwoArgFunction {
    /** The burn-in patterns the AOD offers (those InternalUtilsKt.normalizeStaticPlacement keeps). */
    static final List<String> BURN_IN_PATTERNS =
            List.of("static_bottom", "static_top", "four_corner", "vertical_swap", "six_zone");

    /**
     * The keep-awake value shown by the first switch.
     */
    public boolean isExpanded;
    /**
     * The saver that every AodSettingChange writes through, read each time change() runs.
     */
    public SettingsAutoSaver state;
    /**
     * The enabled flag of the three rows; the slider and picker calls do not receive it.
     */
    public boolean hasFocus;
    public Context context;
    public long sessionId;
    public boolean isEnabled;
    public boolean isLoading;
    public boolean isDismissed;
    public boolean isSelected;
    public boolean isChecked;
    public boolean isPinned;
    /**
     * The current pattern name, shown as the burn-in row's summary and preselected in the picker.
     */
    public String label;
    public long timestamp;
    /**
     * Holds Boolean.TRUE while the picker is open; any other value keeps it closed.
     */
    public MutableValue leadingContent;
    /**
     * Must hold an AodRenderConfig, whose aodBrightnessLevel the slider reads on every
     * composition.
     */
    public MutableValue trailingContent;
    public MutableValue actionContent;
    public MutableValue supportingContent;

    @Override
    public Object invoke(Object composerObj, Object flagsObj) {
        Composer composer = (Composer) composerObj;
        // change(0) writes the keep-awake switch, through a new AodSettingChange built on every
        // composition.
        SwitchWidgets.SwitchPreference(context.getString(R.string.setting_keep_awake), null, isExpanded,
                change(0), hasFocus, composer, 0);
        String burnInTitle = context.getString(R.string.setting_burn_in_pattern);
        // Tapping the row only opens the picker; the pattern is written once an option is chosen.
        Widgets.BasicComponent(burnInTitle, label, null, true, (Function0<Unit>) () -> {
            leadingContent.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, hasFocus, composer, 0);
        SwitchWidgets.SwitchPreference(context.getString(R.string.setting_brightness_override), null, isSelected,
                change(1), hasFocus, composer, 0);
        if (isSelected) {
            // Distinct group keys for the two branches let the composer replace the slider's slot
            // when the override toggles, rather than matching old slot state against the other
            // branch.
            composer.startReplaceGroup(0x4a01);
            // Read from the state on every composition rather than kept in a field, so the slider
            // follows the saved settings.
            int level = ((AodRenderConfig) trailingContent.getValue()).aodBrightnessLevel;
            Function1 onLevel = change(2);
            // Example: a drag to 127.6 is rounded to 128 and handed to the kind 2 change; the
            // summary shows the current integer level.
            PreferenceWidgets.SliderPreference(context.getString(R.string.setting_brightness_level),
                    String.valueOf(level), level, RangesKt.rangeTo(10.0f, 255.0f), 0,
                    (Function1<Float, Unit>) position -> {
                        onLevel.invoke(Math.round(position));
                        return Unit.INSTANCE;
                    }, composer, 0);
            composer.endReplaceGroup();
        } else {
            // An empty group keeps the group structure parallel with the other branch.
            composer.startReplaceGroup(0x4a02);
            composer.endReplaceGroup();
        }
        // equals treats a null or non-Boolean value as closed.
        if (Boolean.TRUE.equals(leadingContent.getValue())) {
            composer.startReplaceGroup(0x4a03);
            Function1 onPattern = change(3);
            PreferenceWidgets.OptionPickerDialog(burnInTitle, BURN_IN_PATTERNS, label,
                    (Function1<String, String>) option -> option,
                    (Function1<String, Unit>) option -> {
                        // The picker is closed before the pattern is written, so the dialog is
                        // gone on the next composition whatever the write does.
                        leadingContent.setValue(Boolean.FALSE);
                        onPattern.invoke(option);
                        return Unit.INSTANCE;
                    },
                    (Function0<Unit>) () -> {
                        // Dismissing closes the picker without writing a change.
                        leadingContent.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    }, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(0x4a04);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /** The change callback of the given AodSettingChange kind, writing through the saver. */
    private Function1 change(int kind) {
        // Each call builds a fresh change bound to the current saver, so a replaced state is
        // picked up on the next composition.
        AodSettingChange change = new AodSettingChange(kind);
        change.saver = state;
        return change;
    }
}
