/*
 * Shared operation that reads a count from slot 0 of the OpContext and advances the Cursor that
 * many times; a count of zero or less advances nothing.
 */
package unnamed;

public final class RepeatSkipOp extends SkipOpBase {
    public static final RepeatSkipOp INSTANCE = new RepeatSkipOp(1, 0, 2);

    @Override
    public final void apply(OpContext ctx, Cursor cursor, ReaderState reader, WriterState writer, ExecFrame frame) {
        int count = ctx.readInt(0);
        for (int i = 0; i < count; i++) {
            cursor.advance();
        }
    }

    public RepeatSkipOp(int i, int j, int k) {
        super(i, j, k);
    }
}
