/*
 * For each value that was read, keeps either the single SampleSource that read it or a set, once
 * two distinct sources have read it. record only grows an entry and never removes one. pending is
 * only declared here; nothing in this code adds to it.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.MutableScatterSet;

/**
 * Which SampleSources read which values. registry maps a value to the one source that read it or
 * to a MutableScatterSet of them; pending collects the sources of changed values.
 */
public final class DependencyTracker {
    public final MutableScatterMap<Object, Object> registry = new MutableScatterMap<>(6);
    public final MutableScatterSet<SampleSource> pending = new MutableScatterSet<>(6);

    /** Records that source read value. */
    public void record(SampleSource source, Object value) {
        Object present = registry.get(value);
        if (present == null) {
            registry.set(value, source);
        } else if (present instanceof MutableScatterSet) {
            ((MutableScatterSet<Object>) present).add(source);
        } else if (present != source) {
            MutableScatterSet<Object> sources = new MutableScatterSet<>(6);
            sources.add(present);
            sources.add(source);
            registry.set(value, sources);
        }
    }
}
