package unnamed;

/** Thrown where a sealed type has a case that no branch handles (Kotlin's NoWhenBranchMatchedException). */
public final class UnmatchedCaseException extends kotlin.NoWhenBranchMatchedException {
}
