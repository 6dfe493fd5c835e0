package unnamed;

import kotlin.Unit;

/**
 * The theme panel's "follow Xiaomi" row (ContentSettingsPage, case 12): closes the open picker.
 * What else it selects is not known from the first commit (see the report).
 */
public final class SelectAction implements NoArgFunction {
    public final int caseId;
    public SettingsAutoSaver viewModel;
    public n31 selectionState;

    public SelectAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        selectionState.setValue(null);
        return Unit.INSTANCE;
    }
}
