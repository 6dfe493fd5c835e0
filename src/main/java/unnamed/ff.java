package unnamed;

/** Shared holder of small helpers called under this name (append members only). */
public final class ff {
    private ff() {
    }

    /** Marks a branch for a value of an unknown kind, which the caller then ignores (nothing to do). */
    public static void o() {
    }

    /** require() failure: throws IllegalArgumentException with the message. */
    public static void p(String message) {
        throw new IllegalArgumentException(message);
    }
}
