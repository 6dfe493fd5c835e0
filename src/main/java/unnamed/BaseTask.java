/*
 * Abstract traversable Compose modifier node that shares one KeyMapper built with the argument 7.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public abstract class BaseTask extends Modifier.Node implements TraversableNode {
    public static final KeyMapper DEFAULT_PARAMS = new KeyMapper(7);
}
