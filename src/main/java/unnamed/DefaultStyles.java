/*
 * Exposes one shared PersistentCompositionLocalHashMap constant, assigned once when the class
 * loads.
 */
package unnamed;

import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;

public abstract class DefaultStyles {
    public static final PersistentCompositionLocalHashMap defaultStyle;

    static {
        PersistentCompositionLocalHashMap persistentLyricMap = PersistentCompositionLocalHashMap.Companion.getEmpty();
        // The default is the shared empty composition-local map.
        defaultStyle = persistentLyricMap;
    }
}
