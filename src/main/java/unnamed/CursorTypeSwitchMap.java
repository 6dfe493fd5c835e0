/*
 * Builds a switch lookup table sized by Handle's constant count, giving case numbers 1, 2 and 3 to
 * ordinals 0, 1 and 2.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

/**
 * Ordinal lookup table for switch statements over ne0.
 */
public abstract class CursorTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ne0;

    static {
        // Handle needs at least three constants, because the writes below index slots 0 to 2
        // directly.
        int[] map = new int[Handle.values().length];
        try {
            Handle handle = Handle.Cursor;
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Handle handle = Handle.Cursor;
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Handle handle = Handle.Cursor;
            map[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$ne0 = map;
    }
}
