package unnamed;

import kotlin.Unit;

/**
 * A theme row of the theme panel (ContentSettingsPage, case 10) for {@link #option}: closes the open
 * picker. What else it selects is not known from the first commit (see the report).
 */
public final class ChoiceAction implements NoArgFunction {
    public final int caseId;
    public SettingsAutoSaver viewModel;
    public String option;
    public n31 selectionState;

    public ChoiceAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        selectionState.setValue(null);
        return Unit.INSTANCE;
    }
}
