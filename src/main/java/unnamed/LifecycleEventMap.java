/*
 * Builds a table from Lifecycle.Event ordinals to the numbers 1 to 7, so a switch can branch on
 * events by table lookup.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    // Maps lifecycle event ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$rr0;

    static {
        // Slots for events not listed stay 0, which falls to the default case.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            // Each store catches NoSuchFieldError, so an event constant absent from the runtime
            // Lifecycle library leaves its slot 0 instead of failing class setup.
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$rr0 = map;
    }
}
