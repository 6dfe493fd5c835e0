package unnamed;

public final class NonRetryableJob extends ScopedJob {
    /**
     * Never retries: every Throwable ends the job.
     */
    @Override
    public final boolean shouldRetry(Throwable th) {
        return false;
    }

    public NonRetryableJob(Completion completion, ScopeContinuation continuation) {
        super(completion, continuation);
    }
}
