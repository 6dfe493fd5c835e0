/*
 * Plain holder of two Compose boolean states; the fields are public and may be reassigned to other
 * State objects at any time.
 */
package unnamed;

import androidx.compose.runtime.State;

/**
 * Draw-over highlight of a component: its overlay is painted while either flag (for example
 * pressed or focused) is true.
 */
public final class HighlightNode {
    public State<Boolean> primaryFlag;
    public State<Boolean> secondaryFlag;
}
