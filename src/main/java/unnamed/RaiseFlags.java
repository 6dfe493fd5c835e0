/*
 * Holds the raise setting as one static volatile flag, so a write on one thread is seen by the
 * pick-up hook's reads on other threads.
 */
package unnamed;

/**
 * The "raise to AOD" setting as SystemUI received it from the app; the pick-up wake hook acts only
 * while it is on.
 */
public final class RaiseFlags {
    public static volatile boolean enabled;

    private RaiseFlags() {
    }

    /** The receiver of the function reference that sets the flag (DispatchLambda). */
    public static final RaiseFlags INSTANCE = new RaiseFlags();
}
