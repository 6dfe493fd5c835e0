/*
 * Keeps one process-wide on/off flag in a volatile static, so hooks on any thread see the latest
 * write.
 */
package unnamed;

/**
 * The "suppress lockscreen editor long-press" setting as SystemUI received it from the app; the
 * editor hooks act only while it is on.
 */
public final class EditorGestureFlags {
    /**
     * Starts as false, so the hooks stay inactive until a value arrives.
     */
    public static volatile boolean enabled;

    private EditorGestureFlags() {
    }

    /** The receiver of the function reference that sets the flag (DispatchLambda). */
    public static final EditorGestureFlags INSTANCE = new EditorGestureFlags();
}
