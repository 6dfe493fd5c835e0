/*
 * Writes its optional child first, then a two-slot table holding the child's offset in slot 1 (0
 * without a child) and 0 in slot 0, finishes the builder at that table and returns the table's
 * offset.
 */
package unnamed;

public final class LayoutNode extends SerializableNode {
    public ChildNode child;

    @Override
    public final int measure(TableBuilder builder) {
        ChildNode node = this.child;
        int childOffset = node != null ? node.write(builder) : 0;
        builder.startTable(2);
        builder.addInt(1, childOffset);
        builder.addInt(0, 0);
        int offset = builder.endTable();
        builder.finish(offset);
        return offset;
    }
}
