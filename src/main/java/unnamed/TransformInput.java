package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

/**
 * Window insets as handed through an insets-consuming modifier node.
 */
public interface TransformInput extends WindowInsets {
}
