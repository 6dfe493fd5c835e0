/*
 * Change operation whose execute queues the entry in object slot 0 onto the remember tracker's
 * pending list; DEFAULT declares no int arguments and one object argument.
 */
package unnamed;

public final class ConstantOp extends ChangeOperation {
    public static final ConstantOp DEFAULT = new ConstantOp(0, 1, 1);

    public ConstantOp(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberTracker, OperationContext context) {
        TrackedEntry entry = (TrackedEntry) args.getObject(0);
        rememberTracker.pendingEntries.add(entry);
    }
}
