/*
 * Each subclass fixes its argument counts and kind at construction and implements execute, which
 * receives the context, node applier, slot writer, remember tracker and arguments in a single
 * call.
 */
package unnamed;

/**
 * A composer change-list operation (Compose's changelist Operation): how many int and object
 * arguments it takes, and execute, which applies it.
 */
public abstract class Stage {
    public final int intCount;
    public final int objectCount;
    public final int kind;

    public Stage(int intCount, int objectCount, int kind) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.kind = kind;
    }

    public abstract void execute(StageContext context, NodeApplier applier, SlotWriter slotWriter, RememberTracker tracker, StageArgs args);
}
