package unnamed;

/** The failed result of a call (Kotlin's Result.Failure): holds what was thrown. */
public final class kj1 {
    public final Throwable exception;

    public kj1(Throwable exception) {
        this.exception = exception;
    }
}
