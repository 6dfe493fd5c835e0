/*
 * Base class for change-list operations. Each subclass fixes its int and object argument counts
 * and a kind tag at construction. apply carries out the operation against the context, cursor,
 * reader, writer and frame it receives.
 */
package unnamed;

/**
 * A change-list operation that moves a cursor, with its int and object argument counts.
 */
public abstract class SkipOpBase {
    public final int intCount;
    public final int objectCount;
    public final int kind;

    public SkipOpBase(int intCount, int objectCount, int kind) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.kind = kind;
    }

    public abstract void apply(OpContext ctx, Cursor cursor, ReaderState reader, WriterState writer, ExecFrame frame);
}
