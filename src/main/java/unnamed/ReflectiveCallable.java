/*
 * Implementers supply their reflected form through reflect.
 */
package unnamed;

/** A callable in its reflected form (Kotlin's KCallable); without kotlin-reflect a reference is its own. */
public interface ReflectiveCallable {
    ReflectiveCallable reflect();
}
