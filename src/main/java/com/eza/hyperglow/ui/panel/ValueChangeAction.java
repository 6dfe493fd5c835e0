/*
 * Turns a panel control's new value into an update of one profile in the saver's document. invoke
 * chooses by caseId. Width and height go to updateSettingFor as an ArgumentMapper that holds the
 * value as a whole number. Every other case goes as a function that copies the profile and sets
 * one field. caseId is fixed at construction, while viewModel and key must be set before the first
 * invoke.
 */
package com.eza.hyperglow.ui.panel;

import kotlin.Unit;

import unnamed.ArgumentMapper;
import unnamed.Dimensions;
import unnamed.SettingsAutoSaver;
import unnamed.SingleArgFunction;

/**
 * The change callbacks of the surface panels' switches and sliders (ContentSettingsPage), picked by
 * caseId; each writes the new value into the profile {@link #key} of {@link #viewModel}'s document.
 * Cases: 9 keep phrases together, 10 bright secondary text, 11 duet display, 12 furigana, 18 glow
 * (on as "On", off as "Off"), 19 width and 21 height (whole percents stored as fractions by the first
 * commit's ArgumentMapper), 20 vertical position (0-1).
 */
public final class ValueChangeAction implements SingleArgFunction {
    public final int caseId;
    public SettingsAutoSaver viewModel;
    public String key;

    public ValueChangeAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object value) {
        if (caseId == 19 || caseId == 21) {
            // Width and height: the first commit's ArgumentMapper modes 6 and 4 (percent / 100).
            ArgumentMapper mapper = new ArgumentMapper(caseId == 19 ? 6 : 4);
            // intValue truncates, so a slider value of 80.7 is stored as offset 80; value must be
            // a Number.
            mapper.offset = ((Number) value).intValue();
            viewModel.updateSettingFor(key, mapper);
            return Unit.INSTANCE;
        }
        // The copy is made inside the function, so it works on whatever profile the saver passes
        // in when it applies the update, and an unknown caseId throws only then.
        viewModel.updateSettingFor(key, profile -> with((Dimensions) profile, value));
        return Unit.INSTANCE;
    }

    /** A copy of profile with this case's field set to value. */
    private Dimensions with(Dimensions profile, Object value) {
        // Mask -1 keeps every field; the one field of this case is then set on the copy.
        Dimensions copy = Dimensions.copy$default(profile, false, null, 0.0f, 0.0f, 0.0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, null, null, null, 0.0f, -1);
        // Cases 9 to 12 and 18 need a Boolean value and case 20 a Number; a value of another type
        // fails the cast.
        switch (caseId) {
            case 9:
                copy.adaptiveSectioning = (Boolean) value;
                break;
            case 10:
                copy.secondaryTextBright = (Boolean) value;
                break;
            case 11:
                copy.duetEnabled = (Boolean) value;
                break;
            case 12:
                copy.rubyVisible = (Boolean) value;
                break;
            case 18:
                // Glow is held as a string, so true is stored as "On" and false as "Off".
                copy.glow = (Boolean) value ? "On" : "Off";
                break;
            case 20:
                // Stored as given; no clamping to 0-1 happens here.
                copy.verticalBias = ((Number) value).floatValue();
                break;
            default:
                // Reached only for cases other than 9 to 12, 18 and 20, since 19 and 21 return
                // before with() is used.
                throw new IllegalArgumentException("no panel value of case " + caseId);
        }
        return copy;
    }
}
