/*
 * An object told apart only by the int kind passed to its constructor, which never changes
 * afterwards.
 */
package unnamed;

/**
 * An object merged by R8 from several singleton classes: kind says which one an instance stands
 * for. InternalUtilsKt keeps an instance as a field.
 */
public final class LambdaSet {
    public final int kind;

    public LambdaSet(int kind) {
        this.kind = kind;
    }
}
