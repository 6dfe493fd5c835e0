/*
 * Adds a two-argument addInt to FlatBufferBuilder that always passes 0 as the default, so a field
 * whose value is 0 is left out of the table.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.FlatBufferBuilder;

/**
 * The FlatBuffers builder a query node writes itself into (startTable, addInt, endTable, finish).
 */
public class TableBuilder extends FlatBufferBuilder {
    /** Adds {@code value} as field {@code field} of the open table (0 is the field's default). */
    public void addInt(int field, int value) {
        addInt(field, value, 0);
    }
}
