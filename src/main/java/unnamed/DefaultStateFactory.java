/*
 * A Compose composition local whose default comes from the factory passed to the constructor;
 * defaultProvidedValue wraps a value so it can be provided to a composition.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

public final class DefaultStateFactory extends ProvidableCompositionLocal {
    @Override
    public final ProvidedValue defaultProvidedValue$runtime(Object value) {
        // Sets explicitNull when value is null, so a provided null can be told apart from no
        // value. No mutation policy, state or compute lambda is attached, and the value is not
        // dynamic.
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }

    public DefaultStateFactory(AnimationEndListener factory) {
        super(factory);
    }
}
