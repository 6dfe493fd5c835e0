/*
 * Invoking it reads the surface name held in the state and has the view model rewrite that
 * surface's profile colour.
 */
package unnamed;

import kotlin.Unit;

/**
 * A theme row of the theme panel (ContentSettingsPage, case 10): makes {@link #option} the theme
 * (the lyric colour, palette key "primaryText") of the surface that {@link #selectionState} holds.
 */
public final class ChoiceAction implements NoArgFunction {
    public final int caseId;
    public SettingsAutoSaver viewModel;
    public String option;
    public ComposeStateHandle selectionState;

    public ChoiceAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        // Copied to a local so the update function keeps the option read at this invoke, even if
        // the field changes before the function runs.
        String option = this.option;
        viewModel.updateSettingFor((String) selectionState.getValue(),
                profile -> EmptyListHolder.withColor((Dimensions) profile, "primaryText", option));
        return Unit.INSTANCE;
    }
}
