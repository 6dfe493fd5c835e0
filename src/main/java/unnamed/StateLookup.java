package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class StateLookup {
    private StateLookup() {
    }

    /** The wire envelope of a published AOD state, or null when nothing was published. */
    public static AodStateEnvelope snapshotOf(AodStatePublication publication) {
        return publication == null ? null : publication.envelope;
    }

    /** The empty stack trace that cheap cancellation exceptions install instead of capturing one. */
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
