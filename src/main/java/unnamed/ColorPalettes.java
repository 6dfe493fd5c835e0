/*
 * Holds two separate ServiceRegistry instances, one for light and one for dark colors, created at
 * class load.
 */
package unnamed;

public abstract class ColorPalettes {
    public static final ServiceRegistry lightColors;
    public static final ServiceRegistry darkColors;
    
    static {
        lightColors = new ServiceRegistry();
        darkColors = new ServiceRegistry();
    }
}
