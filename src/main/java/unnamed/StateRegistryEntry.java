/*
 * Groups the saveable state of a lazy layout: a registry built from the restored values, the
 * holder of each item's state and the set of keys composed now. The constructor makes the registry
 * ask the parent whether a value can be saved.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import java.util.Map;

/**
 * Saveable state of a lazy layout's items: a registry restored from the saved values, ahead of
 * the parent registry, plus the holder that keeps each item's own state. retainedKeys are the keys
 * of the items composed right now.
 */
public final class StateRegistryEntry {
    public final SaveableStateRegistry registry;
    public final SaveableStateHolder holder;
    /**
     * Starts empty with initial capacity 0, so the first key added allocates storage.
     */
    public final MutableScatterSet<Object> retainedKeys = new MutableScatterSet<>(0);

    public StateRegistryEntry(SaveableStateRegistry parent, Map restored, SaveableStateHolder holder) {
        this.holder = holder;
        // Anything the parent can save can be saved here; without a parent nothing can.
        this.registry = SaveableStateRegistryKt.SaveableStateRegistry(restored,
                value -> parent != null && parent.canBeSaved(value));
    }
}
