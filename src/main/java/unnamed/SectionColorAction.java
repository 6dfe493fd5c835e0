package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * Opens the colour editor (the HSV picker dialog of the Customize page) for one colour of a
 * surface: kind 0 the card colour, 1 the lyric (primary text) colour, 2 the metadata colour. It
 * puts the colour's group into {@link #thirdState}, its current value into {@link #secondState}
 * (the editor's "#RRGGBB" text; white when none is set) and its key into {@link #firstState},
 * which makes the dialog show. The dialog applies the edit to {@link #autoSaver} under the surface
 * key {@link #settingsKey}.
 */
public final class SectionColorAction implements AnimationEndListener {
    public final int kind;
    public Dimensions settings;
    public MutableState firstState;
    public MutableState secondState;
    public MutableState thirdState;
    public SettingsAutoSaver autoSaver;
    public String settingsKey;

    public SectionColorAction(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        SettingGroup group = kind == 0 ? SettingGroup.CARD_COLOR : kind == 1 ? SettingGroup.LYRIC_COLOR : SettingGroup.METADATA_COLOR;
        String current = kind == 0 ? settings.cardColor : settings.colorValues != null ? settings.colorValues.get(group.key) : null;
        thirdState.setValue(group);
        secondState.setValue(current != null ? current : "#FFFFFF");
        firstState.setValue(group.key);
        return Unit.INSTANCE;
    }
}
