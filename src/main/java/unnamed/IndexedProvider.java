/*
 * Tag object whose int kind, fixed at construction, tells one instance's role from another's.
 */
package unnamed;

/**
 * An object merged by R8 from several singleton classes: kind says which one an instance stands
 * for. CoroutineUtils keeps an instance as a field.
 */
public final class IndexedProvider {
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }
}
