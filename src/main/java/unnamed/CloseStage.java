/*
 * Shared stateless stage whose only action is to close the node applier; it ignores the context,
 * slot writer, tracker and arguments.
 */
package unnamed;

public final class CloseStage extends Stage {
    public static final CloseStage INSTANCE = new CloseStage(0, 0, 3);

    @Override // unnamed.Stage
    public final void execute(StageContext context, NodeApplier applier, SlotWriter slotWriter, RememberTracker tracker, StageArgs args) {
        applier.close();
    }

    public CloseStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
