package unnamed;

/**
 * Holds a shared default map.
 */
public abstract class DefaultStyles {
    public static final PersistentLyricMap defaultStyle;

    static {
        PersistentLyricMap persistentLyricMap = PersistentLyricMap.EMPTY2;
        // The default is the shared PersistentLyricMap.EMPTY2 instance.
        defaultStyle = persistentLyricMap;
    }
}
