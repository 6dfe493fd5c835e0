/*
 * Shared stage that attaches, to the slot writer's current group, a paired action holding the
 * remember tracker and the writer itself.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StoreFenceStage extends Stage {
    public static final StoreFenceStage INSTANCE = new StoreFenceStage(0, 0, 3);

    @Override // unnamed.Stage
    public final void execute(StageContext context, NodeApplier applier, SlotWriter slotWriter, RememberTracker tracker, StageArgs args) {
        // Reads the current group before the action is built, so the action is attached to the
        // group active when the stage runs.
        int i = slotWriter.currentGroup;
        PairedAction action = new PairedAction(8);
        action.first = tracker;
        action.second = slotWriter;
        // Both fields are set after construction, and the fence makes them visible before the
        // action is attached.
        VarHandle.storeStoreFence();
        slotWriter.attach(i, action);
    }

    public StoreFenceStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
