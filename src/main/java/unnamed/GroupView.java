/*
 * An immutable triple with no equals or hashCode override, so two views of the same group and
 * version compare by identity only.
 */
package unnamed;

import androidx.compose.runtime.composer.gapbuffer.SlotTable;

/** Own minimal copy of Compose's package-private SlotTableGroup: one group of a slot table, seen at a table version. */
public final class GroupView {
    public final SlotTable table;
    public final int group;
    public final int version;

    public GroupView(SlotTable table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }
}
