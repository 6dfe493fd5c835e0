/*
 * Child handle that runs once the job it is installed on starts cancelling and passes that job to
 * jobStatus.parentCancelled; cancellations reported by the child are forwarded to that job.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobNode;

public final class ExceptionHandlerJob extends JobNode implements ChildHandle {
    /**
     * Must be set before invoke runs.
     */
    public ChildJob jobStatus;

    @Override
    public final Job getParent() {
        return this.getJob();
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return this.getJob().childCancelled(cause);
    }

    @Override
    public final boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        this.jobStatus.parentCancelled(this.getJob());
    }
}
