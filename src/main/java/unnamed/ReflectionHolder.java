/*
 * One shared instance reachable under two names: a holds the same object as INSTANCE, and the
 * private constructor allows no other.
 */
package unnamed;

/** Kotlin's Reflection factory holder: without kotlin-reflect, references reflect to themselves. */
public final class ReflectionHolder {
    public static final ReflectionHolder INSTANCE = new ReflectionHolder();
    public static final ReflectionHolder a = INSTANCE;

    private ReflectionHolder() {
    }
}
