/*
 * Holds shared static UI state: the default display style, light and dark palettes taken from
 * their holder classes, and a connection-state cell that starts as DISCONNECTED.
 */
package unnamed;

public final class ConnectionColors {
    public static final ConnectionColors INSTANCE = new ConnectionColors();
    public static final DisplayStyle DEFAULT_STYLE = DisplayStyle.SPICY;
    public static final StateMutex paletteLight = LightPaletteHolder.palette;
    public static final StateMutex paletteDark = DarkPaletteHolder.palette;
    public static final StateCell connectionState = StateCells.create(ConnectionState.DISCONNECTED);
    /**
     * Built from connectionState, so the cell declared on the line above must already exist;
     * static fields initialize in declaration order, which guarantees it does.
     */
    public static final StateMutex connectionStateFlow = new StateMutex(ConnectionColors.connectionState);
}
