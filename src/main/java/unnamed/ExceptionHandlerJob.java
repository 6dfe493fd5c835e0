package unnamed;

public final class ExceptionHandlerJob extends JobListener implements ChildLink {
    public JobStatus jobStatus;

    @Override
    public final boolean childCancelled(Throwable cause) {
        return this.job().childCancelled(cause);
    }

    @Override
    public final boolean runsOnCancelling() {
        // Returning true means invoke also runs while the job is still cancelling.
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        // The cause is not used. Only the job is passed on to jobStatus.
        this.jobStatus.parentCancelled(this.job());
    }
}
