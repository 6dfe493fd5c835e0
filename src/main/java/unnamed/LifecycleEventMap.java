package unnamed;

public abstract class LifecycleEventMap {
    // Maps lifecycle event ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$rr0;

    static {
        // The array is sized to the enum's runtime constants. Ordinals left unmapped stay 0, and 0
        // matches no case. Each store is guarded by NoSuchFieldError, so a constant that is absent
        // at runtime leaves only its own slot at 0 instead of failing class initialization.
        int[] map = new int[rr0.values().length];
        try {
            map[rr0.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[rr0.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[rr0.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[rr0.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[rr0.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[rr0.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[rr0.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$rr0 = map;
    }
}
