/*
 * Stateless helper; missingLocal never returns normally, so any code after a call to it is
 * unreachable.
 */
package unnamed;

/** Errors of CompositionLocals read where no value was provided. */
public final class LocalErrors {
    private LocalErrors() {
    }

    /** Throws for a CompositionLocal named {@code name} that has no provided value. */
    public static void missingLocal(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
