/*
 * Interface whose default transform returns the font weight unchanged. Initializing the static
 * flag runs initialize, which touches PlatformResolveInterceptor.Companion and always returns
 * true.
 */
package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public interface Transformable {
    public static final boolean started = initialize();

    // reading the library interceptor's companion forces its class initialization
    static boolean initialize() {
        PlatformResolveInterceptor.Companion mode = PlatformResolveInterceptor.Companion;
        return true;
    }

    /**
     * Identity by default; implementations override this to change the weight.
     */
    default FontWeight transform(FontWeight fontWeight) {
        return fontWeight;
    }
}
