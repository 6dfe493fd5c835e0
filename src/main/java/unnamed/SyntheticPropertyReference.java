/*
 * A property reference to TextFormatter with no bound receiver, whose invocation never returns a
 * value. i first runs checkReflectionSupport and then throws a NullPointerException through throw
 * null. The check throws UnsupportedOperationException when j is set and throws kv when g()
 * returns this reference itself. Otherwise it repeats on the reference that g() returns.
 */
package unnamed;

public final class SyntheticPropertyReference extends tg1 implements TextStyleSpan, AnimationParams {
    public SyntheticPropertyReference(final String name, final String signature) {
        super(NoReceiver.d, TextFormatter.class, name, signature, 1);
    }

    @Override
    public final ReflectiveCallable d() {
        ReflectionHolder.a.getClass();
        return (ReflectiveCallable)this;
    }

    @Override
    public final Object i(final Object o) {
        this.checkReflectionSupport();
        throw null;
    }

    public final void checkReflectionSupport() {
        if (j) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        final ReflectiveCallable g = this.g();
        if (g == this) {
            throw new kv("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
        ((SyntheticPropertyReference)g).checkReflectionSupport();
    }
}
