/*
 * Creates one SharedStateStore at class load, fills in its resolver and cache, then publishes it
 * after a store-store fence.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class StateHolder {
    public static final SharedStateStore sharedState;

    static {
        SharedStateStore store = new SharedStateStore(2);
        store.resolver = new ProfileResolver(11);
        store.cache = new Cache(16);
        VarHandle.storeStoreFence();
        sharedState = store;
        new Cache(16);
        long[] palette = Palette.values;
        new Registry();
    }
}
