/*
 * Pairs a preference key with a function that reads the matching Long from a configuration, so the
 * value for a key is obtained by applying getter.
 */
package unnamed;

import java.util.function.Function;

/** One {@code aod_render} preference of type Long: its key and the AodRenderConfig field it stores. */
public final class LongPreference {
    public final String key;
    public final Function<AodRenderConfig, Long> getter;

    public LongPreference(String key, Function<AodRenderConfig, Long> getter) {
        this.key = key;
        this.getter = getter;
    }
}
