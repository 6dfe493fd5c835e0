package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * The theme panel's "follow Xiaomi" row (ContentSettingsPage, case 12): drops the theme (the lyric
 * colour, palette key "primaryText") of the surface that {@link #selectionState} holds, so the
 * surface follows Xiaomi's colours again.
 */
public final class SelectAction implements NoArgFunction {
    public final int caseId;
    public SettingsAutoSaver viewModel;
    public ComposeStateHandle selectionState;

    public SelectAction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public Object invoke() {
        viewModel.updateSettingFor((String) selectionState.getValue(), profile -> {
            Dimensions d = (Dimensions) profile;
            Map<String, String> palette = new LinkedHashMap<>();
            if (d.colorValues != null) {
                palette.putAll(d.colorValues);
            }
            palette.remove("primaryText");
            return Dimensions.copy(d, false, null, 0f, 0f, 0f, null, null, null, null, null, false, 0, false, null, null, 0, 0, false, null, 0, null, null, null, null, null, false, false, palette, null, null, 0f, 0xEFFFFFFF);
        });
        return Unit.INSTANCE;
    }
}
