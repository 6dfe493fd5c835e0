/*
 * Carries one option picker's state to the picker UI as four final fields that the constructor
 * sets once. The options list is stored as passed, not copied, so the picker shows it in the
 * caller's order.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * An open option picker: the setting, its options in the order shown, the current value (as one of
 * the options' strings, or none of them) and the callback that applies the chosen option.
 */
public final class SettingValue {
    public final SettingKey key;
    public final List<String> options;
    public final String current;
    public final Function1 onSelect;

    /**
     * The raw List parameter is assigned to a List<String> field, so element types are not checked
     * here.
     */
    @SuppressWarnings("unchecked")
    public SettingValue(SettingKey key, List options, String current, Function1 onSelect) {
        this.key = key;
        this.options = options;
        this.current = current;
        this.onSelect = onSelect;
    }
}
