/*
 * Process-wide singleton that remembers which class loaders were already handled, so work is done
 * once per loader.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The class loaders of the SystemUI process that the module has seen (weakly held).
 */
public final class ClassLoaderTracker {
    public static final ClassLoaderTracker INSTANCE = new ClassLoaderTracker();

    /**
     * Weak keys let an unloaded loader be collected; synchronized attach guards the WeakHashMap,
     * which is not thread-safe itself.
     */
    private final Set<ClassLoader> loaders = Collections.newSetFromMap(new WeakHashMap<>());

    private ClassLoaderTracker() {
    }

    /** Returns true when the loader was not seen before. */
    public synchronized boolean attach(ClassLoader loader) {
        return loaders.add(loader);
    }
}
