/*
 * A suspended-call frame for SharedFlowImpl.collect; its L$ fields, result and label hold state
 * between suspensions of that call, and this$0 is the flow being collected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharedFlowSlot;

public final class FlowCollectorContinuation extends SceneSessionBase {
    public SharedFlowImpl L$0;
    public FlowCollector L$1;
    public SharedFlowSlot L$2;
    public Job L$3;
    public Object result;
    public int label;
    public final SharedFlowImpl this$0;

    public FlowCollectorContinuation(SharedFlowImpl settingsWriter, Continuation completion) {
        super(completion);
        this.this$0 = settingsWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resuming before collect is re-entered
        // with it.
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
