/*
 * Pairs a preference key with a getter that reads the stored Integer from a config; both are fixed
 * at construction.
 */
package unnamed;

import java.util.function.Function;

/** One {@code aod_render} preference of type Integer: its key and the AodRenderConfig field it stores. */
public final class IntPreference {
    public final String key;
    public final Function<AodRenderConfig, Integer> getter;

    public IntPreference(String key, Function<AodRenderConfig, Integer> getter) {
        this.key = key;
        this.getter = getter;
    }
}
