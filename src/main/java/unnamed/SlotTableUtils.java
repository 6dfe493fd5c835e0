/*
 * Forwards to Compose's slot-table helper and reads a group's size directly out of the packed
 * groups array.
 */
package unnamed;

import androidx.compose.runtime.composer.gapbuffer.SlotTableKt;

/** Compose's slot-table helpers (androidx.compose.runtime.composer.gapbuffer.SlotTableKt) under the names IndexIterator calls. */
public final class SlotTableUtils {
    private SlotTableUtils() {
    }

    public static void throwConcurrentModification() {
        SlotTableKt.throwConcurrentModificationException();
    }

    /** The size of the group at address: SlotTable packs five ints a group, the size at offset 3 (private there). */
    public static int groupSize(int[] groups, int address) {
        // Example: address 2 reads groups[13]; an address beyond the array throws
        // ArrayIndexOutOfBoundsException.
        return groups[address * 5 + 3];
    }
}
