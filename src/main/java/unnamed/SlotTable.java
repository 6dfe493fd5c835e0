/*
 * Plain holder of an anchor, slot values, nodes and a count.
 */
package unnamed;

import androidx.compose.runtime.Anchor;

public final class SlotTable {
    public Anchor anchor;
    public Object[] values;
    public SlotNode[] nodes;
    public int count;
}
