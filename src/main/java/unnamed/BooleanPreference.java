/*
 * Immutable pair of a preference key and a getter that reads the matching Boolean out of an
 * AodRenderConfig.
 */
package unnamed;

import java.util.function.Function;

/** One {@code aod_render} preference of type Boolean: its key and the AodRenderConfig field it stores. */
public final class BooleanPreference {
    public final String key;
    public final Function<AodRenderConfig, Boolean> getter;

    public BooleanPreference(String key, Function<AodRenderConfig, Boolean> getter) {
        this.key = key;
        this.getter = getter;
    }
}
