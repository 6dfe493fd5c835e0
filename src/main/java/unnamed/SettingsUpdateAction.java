/*
 * Builds a SettingValue from a setting key, its allowed options, the current option read from the
 * render config, and a ValueChangeAction bound to the auto-saver, then stores it in resultState.
 * Index 0 builds the canvas orientation choice, and any other index builds the rotation settle
 * time choice. rootState, settingsState and resultState must be set before invoke.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class SettingsUpdateAction implements AnimationEndListener, NoArgCallback {
    public final int $idx;
    public SettingsAutoSaver rootState;
    public MutableValue settingsState;
    public MutableValue resultState;

    public SettingsUpdateAction(int i) {
        $idx = i;
    }

    @Override
    public final Object invoke() {
        if ($idx != 0) {
            MutableValue settings = settingsState;
            SettingsAutoSaver root = rootState;
            MutableValue state = resultState;

            SettingKey key = SettingKey.ROTATION_SETTLE;
            Iterable values = EmptyListHolder.ROTATION_SETTLE_VALUES;

            // Each numeric option becomes the decimal string of its long value, the same text form
            // used for the current value read below.
            ArrayList list = new ArrayList(ArrayUtils.sizeOrDefault(values, 10));
            for (Number number : (Iterable<Number>) values) {
                list.add(String.valueOf(number.longValue()));
            }

            String current = String.valueOf(((AodRenderConfig) settings.getValue()).aodRotationSettleMs);

            ValueChangeAction action = new ValueChangeAction(23);
            action.saver = root;
            // The fence orders the saver assignment before the action is handed on inside the
            // SettingValue.
            VarHandle.storeStoreFence();

            SettingValue value = new SettingValue(key, list, current, action);
            state.setValue(value);
        } else {
            MutableValue settings = settingsState;
            SettingsAutoSaver root = rootState;
            MutableValue state = resultState;

            SettingKey key = SettingKey.CANVAS_ORIENTATION;
            List values = EmptyListHolder.ORIENTATION_VALUES;

            String current = ((AodRenderConfig) settings.getValue()).aodRotationMode;

            ValueChangeAction action = new ValueChangeAction(0);
            action.saver = root;
            VarHandle.storeStoreFence();

            SettingValue value = new SettingValue(key, values, current, action);
            state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
