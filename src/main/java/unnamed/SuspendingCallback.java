/*
 * Resumes a suspended capture check: invokeSuspend records the result and re-enters
 * runCaptureCheck with this object as its continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallback extends ContinuationImpl {
    public Context context;
    public DiagnosticCaptureSession sink;
    public Object result;
    public int label;
    public final SurfaceCustomizer body;

    public SuspendingCallback(SurfaceCustomizer body, ContinuationImpl continuation) {
        super(continuation);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its low bits, before passing this object back
        // with a null first argument.
        label |= 0x80000000;
        return this.body.runCaptureCheck(null, this);
    }
}
