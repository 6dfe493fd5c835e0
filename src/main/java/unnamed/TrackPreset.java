/*
 * Compose modifier node holding a mutable TouchFilter state and reporting the shared KeyMapper
 * constant as its traverse key, so every instance uses one and the same key.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class TrackPreset extends Modifier.Node implements TraversableNode {
    public static final KeyMapper DEFAULT_CAPACITY = new KeyMapper(10);
    public TouchFilter state;

    @Override
    public final Object getTraverseKey() {
        return DEFAULT_CAPACITY;
    }
}
