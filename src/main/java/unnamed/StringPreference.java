/*
 * Pairs a preference key with a function that extracts its String value from an AodRenderConfig.
 * Both are fixed at construction.
 */
package unnamed;

import java.util.function.Function;

/** One {@code aod_render} preference of type String: its key and the AodRenderConfig field it stores. */
public final class StringPreference {
    public final String key;
    public final Function<AodRenderConfig, String> getter;

    public StringPreference(String key, Function<AodRenderConfig, String> getter) {
        this.key = key;
        this.getter = getter;
    }
}
