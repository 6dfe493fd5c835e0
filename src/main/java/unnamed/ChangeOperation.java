/*
 * Base of composer change-list operations: each subclass fixes how many int and object arguments
 * it reads, and applies itself in execute.
 */
package unnamed;

/**
 * A composer change-list operation with its int and object argument counts.
 */
public abstract class ChangeOperation {
    public final int intCount;
    public final int objectCount;
    public final int kind;

    public ChangeOperation(int intCount, int objectCount, int kind) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.kind = kind;
    }

    public abstract void execute(OperationArgs args, NodeApplier applier, SlotTableWriter slots, RememberTracker rememberTracker, OperationContext context);
}
