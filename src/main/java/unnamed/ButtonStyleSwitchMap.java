package unnamed;

/**
 * Ordinal lookup table for switch statements over LabelMode and FloatingBarBottomMode.
 */
public abstract class ButtonStyleSwitchMap {
    /**
     * Holds the FloatingBarBottomMode-based table built below, so it is sized by FloatingBarBottomMode's constant count.
     */
    public static final int[] $SwitchMap$unnamed$LabelMode;

    static {
        int[] styleMap = new int[LabelMode.values().length];
        try {
            LabelMode style = LabelMode.IconAndText;
            styleMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            LabelMode style = LabelMode.IconAndText;
            styleMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        int[] modeMap = new int[FloatingBarBottomMode.values().length];
        try {
            FloatingBarBottomMode[] modes = FloatingBarBottomMode.$VALUES;
            // FloatingBarBottomMode needs at least two constants; ordinal 1 maps to case 1 and every other ordinal
            // stays 0.
            modeMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$LabelMode = modeMap;
    }
}
