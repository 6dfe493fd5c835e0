/*
 * Immutable pairing of a preference key with the function that reads its Float from a config.
 */
package unnamed;

import java.util.function.Function;

/** One {@code aod_render} preference of type Float: its key and the AodRenderConfig field it stores. */
public final class FloatPreference {
    public final String key;
    public final Function<AodRenderConfig, Float> getter;

    public FloatPreference(String key, Function<AodRenderConfig, Float> getter) {
        this.key = key;
        this.getter = getter;
    }
}
