package unnamed;

import java.util.List;
import kotlin.Unit;

// Collects layout states during a tree traversal, or stores the visited node.
public final class NodeCollector implements CurveFunctionsCallback {
    public SampleHolder sink;
    public final int variant;

    public NodeCollector(int i) {
        this.variant = i;
    }

    /**
     * Variant 0 appends the node's layout state to the sink's list and skips the subtree;
     * other variants store the node itself.
     */
    @Override
    public final Object invoke(Object node) {
        List asList;
        SampleHolder sink = this.sink;
        switch (this.variant) {
            case 0 -> {
                LazyLayoutState snapshot = ((NodeWrapper) node).layoutState;
                List existing = (List) sink.value;
                if (existing != null) {
                    existing.add(snapshot);
                    asList = existing;
                } else {
                    asList = DimenUtil.asList(new LazyLayoutState[]{snapshot});
                }
                sink.value = asList;
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            }
            default -> {
                sink.value = (NodeData) node;
                return Unit.INSTANCE;
            }
        }
    }
}
