/*
 * A holder that cannot be instantiated, with one static method that hands the property name to
 * Kotlin's Intrinsics to raise the uninitialized-property exception.
 */
package unnamed;

/** Shared holder: Kotlin's null and lateinit checks. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Kotlin's "lateinit property ... has not been initialized" error (always throws). */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
