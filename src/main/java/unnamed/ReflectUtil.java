package unnamed;

/**
 * Shared holder of small helpers that several files call under this name. Append members only.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** An insertion-ordered, read-only set of the values. */
    public static java.util.Set setOf(Object[] values) {
        return kotlin.collections.SetsKt.setOf(values);
    }
}
