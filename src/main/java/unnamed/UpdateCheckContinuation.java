/*
 * Holds checkForUpdate's suspended state: the checker keeps context, the cached update and now in
 * this frame across its suspension, and invokeSuspend later calls it again with the same frame.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Frame of UpdateChecker.checkForUpdate: keeps its locals across the fetch and re-enters it on
 * resume with the high bit of label set.
 */
public final class UpdateCheckContinuation extends ContinuationImpl {
    public final UpdateChecker checker;
    public int label;
    public Object result;
    public Context context;
    public VersionInfo cachedUpdate;
    public long now;

    public UpdateCheckContinuation(UpdateChecker checker, Continuation completion) {
        super(completion);
        this.checker = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outcome of the suspended step is kept here for checkForUpdate to read on re-entry.
        this.result = result;
        // Set before re-entry so the call sees a resumed frame rather than a new caller's
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes this frame back, together with the context and now from the first call.
        return checker.checkForUpdate(context, now, this);
    }
}
