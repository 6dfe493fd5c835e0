/*
 * A singleton marker: INSTANCE and d are the same object, so either name matches by reference.
 */
package unnamed;

/** The receiver of an unbound callable reference (Kotlin's CallableReference.NO_RECEIVER). */
public final class NoReceiver {
    public static final NoReceiver INSTANCE = new NoReceiver();
    public static final NoReceiver d = INSTANCE;

    private NoReceiver() {
    }
}
