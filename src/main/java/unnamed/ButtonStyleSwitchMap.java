package unnamed;

/**
 * Ordinal lookup table for switch statements over b41 and ed1.
 */
public abstract class ButtonStyleSwitchMap {
    /**
     * Holds the ed1-based table built below, so it is sized by ed1's constant count.
     */
    public static final int[] $SwitchMap$unnamed$b41;

    static {
        int[] styleMap = new int[b41.values().length];
        try {
            b41 style = b41.IconAndText;
            styleMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            b41 style = b41.IconAndText;
            styleMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] modeMap = new int[ed1.values().length];
        try {
            ed1[] modes = ed1.$VALUES;
            // ed1 needs at least two constants; ordinal 1 maps to case 1 and every other ordinal
            // stays 0.
            modeMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$b41 = modeMap;
    }
}
