/*
 * Gives static composition-local semantics by overriding how a provided value is wrapped.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

/**
 * A static composition-local key (Compose's staticCompositionLocalOf).
 */
public class LocalValueKey extends ProvidableCompositionLocal {
    /**
     * Compose calls this factory for the value that is read when no provider sits above the
     * reader.
     */
    public LocalValueKey(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public ProvidedValue defaultProvidedValue$runtime(Object value) {
        // Static: the third argument is true only for a null value.
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
